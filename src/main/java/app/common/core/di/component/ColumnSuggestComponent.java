/*
 * Declares the component that supplies a presenter to VideoContentActivity and
 * ColumnMyEvaluateActivity; its Builder takes the app component and a LivePlayerView, and build()
 * returns the component that performs both injections.
 */
package app.common.core.di.component;

import app.ui.user.mvp.LivePlayerView;
import com.app.hongxinglin.ui.curriculum.activity.ColumnMyEvaluateActivity;
import com.app.hongxinglin.ui.curriculum.activity.VideoContentActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects the video lesson and the my-evaluation screen.
 */
public interface ColumnSuggestComponent {
    void inject(VideoContentActivity videoContentActivity);

    void inject(ColumnMyEvaluateActivity columnMyEvaluateActivity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(LivePlayerView view);

        ColumnSuggestComponent build();
    }
}
