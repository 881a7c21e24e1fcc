/*
 * Injector contract for the image-text lesson and curriculum detail activities. Its builder takes
 * the app component and the SystemClassDetailView the injected presenter reports to, and build
 * returns the finished component.
 */
package kit.base.app.di.component;

import com.app.hongxinglin.ui.curriculum.activity.CurriculumDetailActivity;
import com.app.hongxinglin.ui.curriculum.activity.ImgTxtContentActivity;
import com.jess.arms.di.component.AppComponent;
import kit.base.app.module.course.SystemClassDetailView;

/**
 * Injects the image-text lesson and the curriculum screens.
 */
public interface SystemClassDetailComponent {
    void inject(ImgTxtContentActivity imgTxtContentActivity);

    void inject(CurriculumDetailActivity curriculumDetailActivity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(SystemClassDetailView view);

        SystemClassDetailComponent build();
    }
}
