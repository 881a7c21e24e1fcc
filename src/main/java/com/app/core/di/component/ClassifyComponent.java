package com.app.core.di.component;

import app.ui.user.mvp.ClassifyView;
import com.app.hongxinglin.ui.curriculum.activity.ClassifyListActivity;
import com.app.hongxinglin.ui.curriculum.fragment.ShopFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects the category course list and the course list of a shop's category.
 */
public interface ClassifyComponent {
    void inject(ClassifyListActivity classifyListActivity);

    void inject(ShopFragment shopFragment);

    /**
     * Set appComponent and activity before build.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * Takes the ClassifyView that the presenter reports to, whatever screen it is.
         */
        Builder activity(ClassifyView view);

        ClassifyComponent build();
    }
}
