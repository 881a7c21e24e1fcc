/*
 * Gives any IView default error and loading hooks, which pass the view and their argument
 * unchanged to LoadingViewHelper.
 */
package app.ui.base.contract;

import com.app.hongxinglin.ui.model.LoadingMenu;

import com.jess.arms.mvp.IView;

public interface LoadingView extends IView {
    default void onError(Throwable th) {
        LoadingViewHelper.handleError(this, th);
    }

    default void showLoading2(LoadingMenu loadingMenu) {
        LoadingViewHelper.showLoadingMenu(this, loadingMenu);
    }
}
