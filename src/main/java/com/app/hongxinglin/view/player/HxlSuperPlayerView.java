package com.app.hongxinglin.view.player;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;

/**
 * The app's video player: the superplayer view with the app's callback.
 */
public class HxlSuperPlayerView extends SuperPlayerView {
    /**
     * Two constructors, so the view can be made in code or inflated from XML.
     */
    public HxlSuperPlayerView(Context context) {
        super(context);
    }

    public HxlSuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes only the app's callback type, whose events default to doing nothing.
     */
    public void setPlayerViewCallback(HxlSuperPlayerViewCallback callback) {
        super.setPlayerViewCallback(callback);
    }

    /** Returns true when the screen may close: the player has no full-screen or float mode to leave. */
    public boolean onBackPress() {
        return true;
    }

    /** The player asks for no permission, so there is nothing to take from the answer. */
    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
    }
}
