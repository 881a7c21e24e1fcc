package com.app.core.di.component;

import app.ui.user.mvp.LivePlayerView;
import com.app.hongxinglin.ui.curriculum.activity.ColumnMyEvaluateActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects the my-evaluation screen.
 */
public interface MyEvaluateComponent {
    void inject(ColumnMyEvaluateActivity columnMyEvaluateActivity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder activity(LivePlayerView view);

        MyEvaluateComponent build();
    }
}
