/*
 * Declares the injector for the two logistics activities, and the builder that creates it from the
 * app component and the view the presenter reports to.
 */
package core.app.base.di.component;

import app.ui.user.mvp.ToolDataView;
import com.app.hongxinglin.ui.user.activity.LogisticFindedActivity;
import com.app.hongxinglin.ui.user.activity.LogisticsActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects the logistics screens.
 */
public interface UserComponent {
    void inject(LogisticFindedActivity logisticFindedActivity);

    void inject(LogisticsActivity logisticsActivity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder activity(ToolDataView view);

        UserComponent build();
    }
}
