/*
 * Declares the component that supplies a presenter to the three study-tool activities; its Builder
 * collects the app component and a MassageView before build() returns the component.
 */
package com.app.common.di.component;

import app.ui.user.mvp.MassageView;
import com.app.hongxinglin.ui.tool.activity.ToolDetailActivity;
import com.app.hongxinglin.ui.tool.activity.ZhuanTiDetailActivity;
import com.app.hongxinglin.ui.tool.activity.ZhuanYeBanActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects the study-tool screens.
 */
public interface FindComponent {
    void inject(ZhuanTiDetailActivity zhuanTiDetailActivity);

    void inject(ZhuanYeBanActivity zhuanYeBanActivity);

    void inject(ToolDetailActivity toolDetailActivity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * The same view object is passed to the presenter of every activity this component
         * injects.
         */
        Builder view(MassageView view);

        FindComponent build();
    }
}
