/*
 * Keeps at most one loading dialog in a static field. Each showLoading first closes the previous
 * dialog, then builds an untitled dialog from the loading layout with the given message.
 * stopLoading dismisses the dialog and forgets it.
 */
package com.app.hongxinglin.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.app.hongxinglin.R;

/**
 * The loading dialog: one at a time, shown over a screen until stopLoading.
 */
public class MyDialog {
    private static Dialog dialog;

    public static void showLoading(Activity activity) {
        showLoading(activity, "加载中...");
    }

    public static void showLoading(Activity activity, String message) {
        stopLoading();
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_loading_dialog);
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(message);
        dialog.show();
    }

    public static void stopLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the field never keeps a closed dialog.
        dialog = null;
    }
}
