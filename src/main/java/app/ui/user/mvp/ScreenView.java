/*
 * List view contract with a result callback that carries data plus an integer status, a dialog
 * dismissal, and an Activity accessor.
 */
package app.ui.user.mvp;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import app.ui.base.contract.AdapterListView;

public interface ScreenView extends IView, AdapterListView {
    void onResult(Object data, int stutas);

    void dismissDialog();

    @Override
    Activity getActivity();
}
