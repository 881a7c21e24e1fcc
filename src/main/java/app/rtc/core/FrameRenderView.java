/*
 * Stands in for a real video view. It stores the mirror, fill-mode and rotation settings it is
 * given and forwards each one to the wrapped target view, if one is set. setTarget replays all the
 * stored settings, so settings made before a target exists still reach that target.
 */
package app.rtc.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.jaltavia.sdk.BRTCDef;

import app.jaltavia.bridge.RtcVideoView;

public class FrameRenderView extends RtcVideoView {

    public RtcVideoView target;
    public boolean mirror;

    public FrameRenderView(Context context) {
        super(context);
    }

    @Override
    public void onInit () {
        // The container fills its parent in both directions and centres its content.
        view = new FrameLayout(context);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
    }

    @Override
    @Deprecated
    public void setMirror(boolean mirrorHorizontal, boolean mirrorVertical) {
        this.mirrorHorizontal = mirrorHorizontal;
        this.mirrorVertical = mirrorVertical;
        if (target != null) {
            target.setMirror(mirrorHorizontal, mirrorVertical);
        }
    }

    @Override
    @Deprecated
    public void setFillMode(BRTCDef.BRTCVideoFillMode fillMode) {
        this.fillMode = fillMode;
        if (target != null) {
            target.setFillMode(fillMode);
        }
    }

    @Override
    @Deprecated
    public void setRotation(int rotation) {
        this.rotation = rotation;
        if (target != null) {
            target.setRotation(rotation);
        }
    }

    @Override
    public void setMirrorHorizontal(boolean mirror) {
        // Stored in its own field, separate from the inherited mirrorHorizontal that setMirror
        // writes.
        this.mirror = mirror;
        if (target != null) {
            target.setMirrorHorizontal(mirror);
        }
    }

    @Override
    public void refresh() {
        if (enabled) {
            // When enabled is false, the background is left as it was.
            view.setBackgroundColor(0xFF4FACFE);
        }
    }

    public RtcVideoView getTarget() {
        return target;
    }

    public Context getContext () {
        return context;
    }

    // Stores the wrapped view and hands it the current display settings.
    public void setTarget(RtcVideoView target) {
        this.target = target;
        if (target == null) {
            return;
        }
        // setMirrorHorizontal is replayed after setMirror, so it is the last setting call the
        // target receives.
        target.setMirror(mirrorHorizontal, mirrorVertical);
        target.setFillMode(fillMode);
        target.setRotation(rotation);
        target.setMirrorHorizontal(mirror);
    }
}
