/*
 * Wrapper for the View that startScreenCapture receives.
 */
package app.jaltavia.bridge;

import android.view.View;

public class VideoViewHolder {
    public View view;
}
