/*
 * Adds an Activity accessor to IView and sends toast text to BaseViewHelper.showMessage by
 * default.
 */
package app.ui.base.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;

public interface BaseView2 extends IView {
    Activity getActivity();

    default void showToast(String str) {
        BaseViewHelper.showMessage(this, str);
    }
}
