package app.ui.base.contract;

import com.app.hongxinglin.ui.model.LoadingMenu;

import com.jess.arms.mvp.IView;

/**
 * A view that can report an error and show a loading state described by a LoadingMenu.
 */
public interface LoadingView extends IView {
    void onError(Throwable th);

    void showLoading2(LoadingMenu loadingMenu);
}
