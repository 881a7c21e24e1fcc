/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * A video view. The stand-in is a device that keeps its state (mirroring, scaling, preview flag,
 * the last frame's size) and reports rendering events; it draws nothing.
 */
public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private RendererCommon.RendererEvents rendererEvents;
    private String resourceName = "";
    private boolean initialized;
    private boolean preview;
    private boolean mirror;
    private boolean mirrorVertically;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private EglRenderer.EglRenderState renderState;
    private int rotatedWidth;
    private int rotatedHeight;
    private int rotation;
    private boolean firstFrameRendered;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only events and name are kept, and no EGL context, render thread or drawer is set up, unlike
     * WebRTC's renderer, which creates them here.
     */
    public synchronized void init(EglBase.Context sharedContext, RendererCommon.RendererEvents events,
                                  int[] configAttributes, RendererCommon.GlDrawer drawer, String name) {
        rendererEvents = events;
        resourceName = name == null ? "" : name;
        renderState = new EglRenderer.EglRenderState();
        initialized = true;
    }

    public synchronized void release() {
        initialized = false;
        rendererEvents = null;
        renderState = null;
    }

    /** Drops the last frame, so the next one counts as the first again. */
    public synchronized void clearImage() {
        firstFrameRendered = false;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setMirrorVertically(boolean mirrorVertically) {
        this.mirrorVertically = mirrorVertically;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    public boolean getMirror() {
        return mirror;
    }

    public boolean getMirrorVertically() {
        return mirrorVertically;
    }

    public RendererCommon.ScalingType getScalingType() {
        return scalingType;
    }

    public void setIsPreview(boolean preview) {
        this.preview = preview;
    }

    @Override
    public boolean isPreview() {
        return preview;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    /** Null until init. */
    public synchronized EglRenderer.EglRenderState getRenderState() {
        return renderState;
    }

    @Override
    public synchronized void onFrame(VideoFrame frame) {
        if (!initialized) {
            return;
        }
        renderState.framesReceived++;
        if (frame.getRotatedWidth() != rotatedWidth || frame.getRotatedHeight() != rotatedHeight
                || frame.getRotation() != rotation) {
            rotatedWidth = frame.getRotatedWidth();
            rotatedHeight = frame.getRotatedHeight();
            rotation = frame.getRotation();
            renderState.width = rotatedWidth;
            renderState.height = rotatedHeight;
            // This throws if init got null events, unlike WebRTC, which skips the callbacks when
            // there is no listener. WebRTC also reports the first frame before the resolution
            // change, the reverse of this order.
            rendererEvents.onFrameResolutionChanged(frame.getBuffer().getWidth(), frame.getBuffer().getHeight(), rotation);
        }
        renderState.framesRendered++;
        if (!firstFrameRendered) {
            firstFrameRendered = true;
            rendererEvents.onFirstFrameRendered();
        }
    }
}
