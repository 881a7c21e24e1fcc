/*
 * Base for a video render target. It holds the Android View, a Handler on the main looper, and the
 * mirror, rotation, fill mode and enabled state. Subclasses supply onInit, refresh and the setters
 * that change how video is drawn. setEnabled and setDebugBackground both end in a refresh call.
 */
package app.jaltavia.bridge;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import org.jaltavia.sdk.BRTCDef;

public abstract class RtcVideoView {
    public Context context;
    public Handler mainHandler;
    public String tag = "Unnamed";
    public View view;

    public boolean enabled;
    public boolean mirrorHorizontal;
    public boolean mirrorVertical;
    public int rotation;
    public BRTCDef.BRTCVideoFillMode fillMode;

    public RtcVideoView(Context ctx) {
        // Keeps the application context rather than the one passed in. The Handler is bound to the
        // main looper of the given context.
        context = ctx.getApplicationContext();
        mainHandler = new Handler(ctx.getMainLooper());
        mirrorHorizontal = false;
        mirrorVertical = false;
        fillMode = BRTCDef.BRTCVideoFillMode.BRTCVideoFillMode_Fit;
        // Stored as an enum ordinal, that is, its position in BRTCVideoRotation, not a degree
        // value.
        rotation = BRTCDef.BRTCVideoRotation.BRTCVideoRotation_0.ordinal();
        // onInit runs inside the base constructor, after the fields above are set but before any
        // subclass field initializers, so a subclass's own fields still hold defaults there.
        onInit();
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public BRTCDef.BRTCVideoFillMode getFillMode() {
        return fillMode;
    }

    public View getView() {
        return view;
    }

    public abstract void setMirror(boolean horizontal, boolean vertical);

    public abstract void setFillMode(BRTCDef.BRTCVideoFillMode fillMode);

    public abstract void setRotation(int degree);

    public abstract void setMirrorHorizontal(boolean enabled);

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        refresh();
    }

    /**
     * The debug background: on, the view shows its debug colour (see refresh) around what it
     * renders; off, no background.
     */
    public void setDebugBackground(boolean on) {
        // Turning off clears the background only when a view exists, and then setEnabled(false)
        // refreshes. Turning on only sets enabled and refreshes.
        if (!on && view != null) view.setBackground(null);
        setEnabled(on);
    }

    public abstract void onInit();

    public abstract void refresh();

    @Override
    public String toString() {
        return "BRTCVideoView(" + hashCode() + ") { "
                + "mirror(horiz:" + ((mirrorHorizontal)? "true" : "false")
                + ",vert:" + ((mirrorVertical)? "true" : "false") + "), "
                + "mode:" + fillMode + ", rotation:" + rotation + "}";
    }
}
