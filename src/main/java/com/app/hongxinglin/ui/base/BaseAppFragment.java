/*
 * Base of the app's fragments, running one setup order. onAttach stores the context and calls
 * injectComponent with the application component. onCreateView delegates to createContentView, and
 * onViewCreated then calls initView and initData. The presenter field is released in onDestroy.
 */
package com.app.hongxinglin.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;

/**
 * The app's fragments: the component injects the presenter, createContentView makes the view,
 * then initView and initData run on it. statusBarView is the view the status-bar colour is set on.
 */
public abstract class BaseAppFragment<P extends IPresenter> extends Fragment implements IView {
    protected P mPresenter;
    protected Context mContext;
    /**
     * Points at the whole content view, the same view createContentView returned, and is null if
     * that returned null.
     */
    protected View statusBarView;

    public abstract void injectComponent(@NonNull AppComponent appComponent);

    @Nullable
    public abstract View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public void initView(@Nullable View view) {
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // Injection runs at attach time, before any view exists, so whatever it injects is ready
        // before createContentView, initView and initData.
        injectComponent(ArmsUtils.obtainAppComponentFromContext(context));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createContentView(inflater, container, savedInstanceState);
        statusBarView = view;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initData, so data code can rely on the views being set up.
        initView(view);
        initData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released when the fragment itself is destroyed, not when only its view
        // is, and the field is cleared afterwards.
        if (mPresenter != null) mPresenter.onDestroy();
        mPresenter = null;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Uses the context stored in onAttach as the toast's context.
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
