package core.base.common.util;

import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import com.jess.arms.integration.AppManager;

/**
 * Sizes and colours for code that has no Context at hand.
 */
public class UiUtils {
    public static int dp2px(float dp) {
        // Uses the system's display metrics, not a Context's. For example, 10 dp at density 2.75
        // gives 27.5, which rounds to 28 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getColor(int colorRes) {
        // Needs AppManager's application to be set.
        return ContextCompat.getColor(AppManager.getAppManager().getApplication(), colorRes);
    }
}
