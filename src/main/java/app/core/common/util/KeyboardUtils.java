package app.core.common.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The soft keyboard.
 */
public class KeyboardUtils {
    /** Focuses the view and opens the soft keyboard on it. */
    public static void showSoftInput(View view) {
        // Focus comes first: showSoftInput expects the view that currently has focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks this as a request the user did not make directly.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
