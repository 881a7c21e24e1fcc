package org.jaltavia.webrtc.sdk;

import android.content.Context;
import android.util.AttributeSet;

import com.baijiayun.EglBase;
import com.baijiayun.GlRectDrawer;
import com.baijiayun.RendererCommon;
import com.baijiayun.SurfaceViewRenderer;

/**
 * Wraps SurfaceViewRenderer.
 */
public class VloudViewRenderer extends SurfaceViewRenderer {
    public VloudViewRenderer(Context context) {
        super(context);
    }

    public VloudViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * call init method when use VloudViewRender.
     *
     * @param eventsListener : add event callback interface.
     * @param resourceName   : the name which is easy for analysis.
     */
    public void initRenderer(RendererCommon.RendererEvents eventsListener, String resourceName) {
        // Uses the client's shared EGL context so this view can render frames from the same GL
        // context as the capture pipeline.
        this.init(VloudClient.getEglBase().getEglBaseContext(), eventsListener, EglBase.CONFIG_PLAIN, new GlRectDrawer(), resourceName);
    }
}
