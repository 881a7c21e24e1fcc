/*
 * Full-screen translucent dialog base: when created, it inserts a GaussianBlurView into the
 * window's root view and keeps the existing content drawn above it. dismiss() swallows framework
 * exceptions, so subclasses and callers can dismiss without guarding the call.
 */
package com.baijiayun.liveuibase.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.widgets.GaussianBlurView;

public class BaseDialog extends Dialog {
    public BaseDialog(@NonNull Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    public BaseDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * No Exception thrown by Dialog.dismiss escapes this override. A failed dismiss is silently
     * ignored.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        // Without a window there is no decor view to attach the blur to, so setup stops here.
        if (window == null) {
            return;
        }
        DisplayUtils.hideBottomUIMenu(window);
        GaussianBlurView gaussianBlurView = new GaussianBlurView(getContext());
        ViewGroup decorView = (ViewGroup) window.getDecorView().getRootView();
        // addView appends the blur as the last child, which is the one drawn on top.
        decorView.addView(gaussianBlurView);
        // Bringing the child at index 0 to the front moves it after the blur in drawing order, so
        // the blur ends up behind it. Index 0 is the child that was already present before the
        // blur was added.
        decorView.getChildAt(0).bringToFront();
    }
}
