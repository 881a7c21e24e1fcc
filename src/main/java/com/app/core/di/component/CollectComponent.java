/*
 * Declares the injector for CollectInfoActivity and its builder, which takes the app component and
 * a CollectionView2 before build creates the component.
 */
package com.app.core.di.component;

import app.ui.user.mvp.CollectionView2;
import com.app.hongxinglin.ui.curriculum.activity.CollectInfoActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects the information-collection form.
 */
public interface CollectComponent {
    void inject(CollectInfoActivity collectInfoActivity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder activity(CollectionView2 view);

        CollectComponent build();
    }
}
