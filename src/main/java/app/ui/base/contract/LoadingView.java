package app.ui.base.contract;

import com.app.hongxinglin.ui.model.LoadingMenu;

import k.p.a.e.d;

/**
 * A view that can report an error and show a loading state described by a LoadingMenu.
 */
public interface LoadingView extends d {
    void onError(Throwable th);

    void showLoading2(LoadingMenu loadingMenu);
}
