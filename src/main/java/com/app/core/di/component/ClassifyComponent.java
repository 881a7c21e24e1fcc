package com.app.core.di.component;

import app.ui.user.mvp.ClassifyView;
import com.app.hongxinglin.ui.curriculum.activity.ClassifyListActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects the category course list.
 */
public interface ClassifyComponent {
    void inject(ClassifyListActivity classifyListActivity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder activity(ClassifyView view);

        ClassifyComponent build();
    }
}
