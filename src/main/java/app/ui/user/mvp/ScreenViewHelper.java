/*
 * Static routines with no fields that take a ScreenView; onShowResult has the same data and int
 * shape as ScreenView.onResult.
 */
package app.ui.user.mvp;

public final class ScreenViewHelper {
    public static void onDismiss(ScreenView screenView) {

    }

    public static void onShowResult(ScreenView screenView, Object data, int i) {

    }
}
