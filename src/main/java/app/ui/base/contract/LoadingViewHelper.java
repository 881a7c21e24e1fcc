/*
 * Static targets of LoadingView's two default methods, each receiving the calling view first.
 */
package app.ui.base.contract;

import com.app.hongxinglin.ui.model.LoadingMenu;

public final class LoadingViewHelper {
    public static void handleError(LoadingView loadingView, Throwable th) {
    }

    public static void showLoadingMenu(LoadingView loadingView, LoadingMenu loadingMenu) {
    }
}
