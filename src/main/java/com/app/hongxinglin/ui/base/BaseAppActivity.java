package com.app.hongxinglin.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

/**
 * The app's screens: after the layout is set, readParams gets the intent's extras, then initView
 * gets the content view. Messages show as toasts.
 */
public abstract class BaseAppActivity<P extends IPresenter> extends BaseActivity<P> implements IView {

    /** Reads what the screen was started with: the intent's extras, or null. */
    public void readParams(@Nullable Bundle arguments) {
    }

    public void initView(View view) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        readParams(getIntent().getExtras());
        initView(findViewById(android.R.id.content));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public BaseAppActivity getActivity() {
        return this;
    }
}
