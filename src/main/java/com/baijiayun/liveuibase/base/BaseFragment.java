/*
 * A base fragment that builds its root view from a layout id, or from getContentView() when the id
 * is 0. It wraps that view in a QueryPlus helper and then calls init(). A presenter is subscribed
 * only if setBasePresenter ran before onCreateView. It is unsubscribed, destroyed and released in
 * onDestroy.
 */
package com.baijiayun.liveuibase.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baijiayun.livecore.utils.ToastCompat;

public abstract class BaseFragment extends Fragment {

    public QueryPlus $;
    private final String TAG = BaseFragment.class.getCanonicalName();
    public View view;
    private BasePresenter basePresenter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // A layout id of 0 means the subclass supplies the view itself through getContentView().
        if (layoutId == 0) {
            view = getContentView();
        } else
            view = inflater.inflate(layoutId, container, false);
        $ = QueryPlus.with(view);
        // init runs after $ exists, so subclasses can query views there, and it can still set the
        // presenter in time for the subscribe below.
        init(savedInstanceState);
        if (basePresenter != null)
            basePresenter.subscribe();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (basePresenter != null) {
            basePresenter.unSubscribe();
            basePresenter.destroy();
            basePresenter = null;
        }
        // Clearing $ means subclass code must not use it after onDestroy.
        $ = null;
    }

    public void init(Bundle savedInstanceState) {
    }

    public void setBasePresenter(BasePresenter presenter) {
        this.basePresenter = presenter;
    }


    public View getContentView() {
        return null;
    }

    public abstract int getLayoutId();

    public void showToast(String msg) {
        // Uses the application context, and skips the toast when the fragment is detached or its
        // activity has been destroyed.
        if (getActivity() != null && !getActivity().isDestroyed())
            ToastCompat.showToastCenter(getActivity().getApplicationContext(), msg, Toast.LENGTH_SHORT);
    }
}
