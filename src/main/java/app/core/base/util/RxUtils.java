package app.core.base.util;

import com.jess.arms.mvp.IView;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request off the main thread and delivers on it, showing the view's loading state while it
 * runs when asked to.
 */
public class RxUtils {
    public static <T> ObservableTransformer<T, T> applySchedulers(final IView view, final boolean showLoading) {
        // The order matters. The first subscribeOn puts the request on io. The later one puts
        // doOnSubscribe, and so showLoading, on the main thread.
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> {
                    if (showLoading) view.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // This runs on completion, error or dispose, so each showLoading gets its
                    // hideLoading.
                    if (showLoading) view.hideLoading();
                });
    }

    public static <T> ObservableTransformer<T, T> applyTypedSchedulers(IView view, boolean showLoading) {
        // This is the same transformer under a second name.
        return applySchedulers(view, showLoading);
    }
}
