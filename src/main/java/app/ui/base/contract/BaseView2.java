package app.ui.base.contract;

import android.app.Activity;

import k.p.a.e.d;

/**
 * Base view contract that also exposes the host Activity and a toast.
 */
public interface BaseView2 extends d {
    Activity getActivity();

    void showToast(String str);
}
