package com.app.hongxinglin.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;

import app.core.base.util.RxUtils;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The app's screens: after the layout is set, readParams gets the intent's extras, initView gets
 * the content view, then requestData asks for the data. Messages show as toasts.
 */
public abstract class BaseAppActivity<P extends IPresenter> extends BaseActivity<P> implements IView, View.OnClickListener {

    /** Reads what the screen was started with: the intent's extras, or null. */
    public void readParams(@Nullable Bundle arguments) {
    }

    public void initView(View view) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: params first so initView can use them, then the views, and requestData
        // last so answers have views to fill.
        readParams(getIntent().getExtras());
        // This is the frame the content view sits in, not the layout's own root.
        initView(findViewById(android.R.id.content));
        requestData();
    }

    /** Asks for what the screen shows, once its views are set up. */
    public void requestData() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** The views a screen sets this as their click listener on; the screen takes the clicks it needs. */
    @Override
    public void onClick(View view) {
    }

    /** Runs a request of a screen without a presenter: its answer goes to onSuccess, a refusal shows the server's message. */
    public <T extends BaseResponse> void request(Observable<T> call, Consumer<T> onSuccess) {
        call.compose(RxUtils.applySchedulers(this, false))
                .subscribe(new ErrorHandleSubscriber<T>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(T response) {
                        // A refusal ends here: onSuccess is not called and the server's message is
                        // shown.
                        if (!response.isCodeSuccess()) {
                            showMessage(response.getMsg());
                            return;
                        }
                        try {
                            onSuccess.accept(response);
                        } catch (Exception e) {
                            // Exceptions thrown by onSuccess go down the subscriber's error path,
                            // and so to the app's rxErrorHandler.
                            onError(e);
                        }
                    }
                });
    }

    /**
     * Returns this screen itself, typed as the base.
     */
    public BaseAppActivity getActivity() {
        return this;
    }
}
