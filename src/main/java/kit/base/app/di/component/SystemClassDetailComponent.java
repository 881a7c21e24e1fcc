package kit.base.app.di.component;

import com.app.hongxinglin.ui.curriculum.activity.ImgTxtContentActivity;
import com.jess.arms.di.component.AppComponent;
import kit.base.app.module.course.SystemClassDetailView;

/**
 * Injects the image-text lesson.
 */
public interface SystemClassDetailComponent {
    void inject(ImgTxtContentActivity imgTxtContentActivity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(SystemClassDetailView view);

        SystemClassDetailComponent build();
    }
}
