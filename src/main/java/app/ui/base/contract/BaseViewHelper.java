/*
 * Static entry points that take the target BaseView2 first; showMessage is what
 * BaseView2.showToast forwards to.
 */
package app.ui.base.contract;

import android.view.View;

public final class BaseViewHelper {
    public static void addView(BaseView2 baseView2, View view) {
    }

    public static void showMessage(BaseView2 baseView2, String str) {
    }
}
