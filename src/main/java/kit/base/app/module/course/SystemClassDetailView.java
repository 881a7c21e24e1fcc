/*
 * Callbacks that deliver loaded curriculum info, a loading state and errors to the screen, added
 * to the framework's IView contract.
 */
package kit.base.app.module.course;

import com.app.hongxinglin.ui.model.LoadingMenu;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.jess.arms.mvp.IView;

/**
 * View contract of the image-text lesson.
 */
public interface SystemClassDetailView extends IView {
    void onCurriculumInfoLoaded(CurriculumInfosBean curriculumInfosBean);

    void showLoading2(LoadingMenu loadingMenu);

    void onError(Throwable throwable);
}
