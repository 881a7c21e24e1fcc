/*
 * Hosts a renderer view inside a FrameLayout supplied by the caller. onInit creates the renderer
 * and an attach-state listener. setViewContainer adds the renderer to the container, and the
 * listener then creates the renderer's EGL state when the renderer is attached and releases it
 * when it is detached; that work is posted to mainHandler. Mirror, fill mode, rotation and the
 * z-order overlay flag are kept in fields. setViewContainer re-applies the z-order flag, fill mode
 * and rotation, because setFillMode and setRotation only record their value while no container is
 * set.
 */
package app.jaltavia.stream;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.baijiayun.Logging;
import com.baijiayun.RendererCommon;
import com.baijiayun.utils.LogUtil;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.webrtc.sdk.VloudViewRenderer;

import app.jaltavia.bridge.RtcVideoView;

public class VloudVideoView extends RtcVideoView {

    /**
     * Set only from a FrameLayout passed to setViewContainer. While it is null, setFillMode and
     * setRotation store their value and return.
     */
    public FrameLayout viewContainer;
    public View.OnAttachStateChangeListener attachStateListener;
    public boolean zOrderMediaOverlay;
    /**
     * Flipped on the calling thread as soon as the init or release is posted, not when it runs. A
     * second attach or detach before that work runs therefore posts nothing.
     */
    public boolean eglContextCreated;
    public boolean mirror;
    public boolean mirrorVertically;
    public VloudVideoView(Context context) {
        super(context);
    }

    /**
     * Also unregisters the attach listener from the renderer, so attaching it to a window later no
     * longer triggers createEglContext.
     */
    private void clearAllViews() {
        if (null != viewContainer) {
            viewContainer.removeAllViews();
            view.removeOnAttachStateChangeListener(attachStateListener);
            LogUtil.i("BRTCVideoView", "clearAllViews of FrameLayout(" + viewContainer.hashCode() + ") for " + tag);
        }
    }

    /**
     * Runs only inside runnables posted by createEglContext, so renderer init happens on the
     * mainHandler thread.
     */
    private void createRendererOnThread() {
        VloudViewRenderer renderer = ((VloudViewRenderer) view);
        initRenderer(renderer);
    }

    private void releaseRendererOnThread() {
        VloudViewRenderer renderer = ((VloudViewRenderer) view);
        releaseRenderer(renderer);
    }

    private void updateZOrderMediaOverlay(boolean check) {
        // Re-adding the renderer is done only when the flag actually changes and both views exist;
        // otherwise just the stored flag is updated for the next setViewContainer.
        if (Boolean.compare(check, zOrderMediaOverlay) != 0 && null != view && null != viewContainer) {
            VloudViewRenderer renderer = ((VloudViewRenderer) view);
            renderer.setZOrderMediaOverlay(check);
            // When the container is on screen, the removal detaches the renderer and the addView
            // reattaches it. Through the listener this posts a release followed by a fresh init of
            // the EGL state.
            viewContainer.removeAllViews();
            view.addOnAttachStateChangeListener(attachStateListener);
            viewContainer.addView(renderer, renderer.getLayoutParams());
            LogUtil.i("BRTCVideoView", "VloudViewRenderer ("+view.hashCode()+") for " + tag + " re-add to FrameLayout "+ viewContainer.hashCode()+ " since z-order media overlay changed to " + check);
        }
        zOrderMediaOverlay = check;
    }

    /**
     * Both the release here and the init in createEglContext go through the same handler, so they
     * run in the order they were posted. For example, detach then attach gives release then init.
     */
    public final void destroyEglContext () {

        LogUtil.d("EGLDEBUG", "destroyEglContext: " + eglContextCreated + " view: "+ view);
        if (eglContextCreated) {
            mainHandler.post(() -> {
                releaseRendererOnThread();
            });
            eglContextCreated = false;
        }
        LogUtil.d("EGLDEBUG", "destroyEglContext: " + eglContextCreated + " view: "+ view);
    }

    /**
     * Registers callbacks that only log the first rendered frame and each resolution change,
     * tagged with the renderer's hash and the view tag.
     */
    public final void initRenderer(VloudViewRenderer renderer) {
        if (null != renderer) {
            LogUtil.i("BRTCVideoView", "init VloudViewRenderer("+renderer.hashCode()+") for "+tag);
            renderer.initRenderer(new RendererCommon.RendererEvents() {
                @Override
                public void onFirstFrameRendered() {
                    String info = "onFirstFrameRendered("+renderer.hashCode()+") for "+tag;
                    Logging.report(Logging.Severity.LS_INFO, "BRTCVideoView", info);
                    LogUtil.i("BRTCVideoView", info);
                }

                @Override
                public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
                    String info = "onFrameResolutionChanged("+renderer.hashCode()+")("+videoWidth+"x"+videoHeight+","+rotation+") for "+tag;
                    Logging.report(Logging.Severity.LS_INFO, "BRTCVideoView", info);
                    LogUtil.i("BRTCVideoView", info);
                }
            }, tag);
        }
    }

    public final void releaseRenderer(VloudViewRenderer renderer) {
        if (null != renderer) {
            LogUtil.i("BRTCVideoView", "release VloudViewRenderer("+renderer.hashCode()+") for "+tag);
            renderer.release();
        }
    }

    /**
     * Has no effect before onInit has created the renderer.
     */
    public void setPreview(boolean isPreview) {
        if (view != null) {
            ((VloudViewRenderer) view).setIsPreview(isPreview);
        }
    }

    /**
     * Containers that are not a FrameLayout are ignored, and the stored container is kept. The
     * renderer fills the container, inset 10 on each side when enabled is true.
     */
    public void setViewContainer(View container) {
        if (container instanceof FrameLayout) {
            viewContainer = (FrameLayout) container;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER);
            if (enabled) {
                layoutParams.bottomMargin = 10;
                layoutParams.topMargin = 10;
                layoutParams.leftMargin = 10;
                layoutParams.rightMargin = 10;
            }
            if (view != null) {
                viewContainer.addView(view, layoutParams);
                ((VloudViewRenderer) view).setZOrderMediaOverlay(zOrderMediaOverlay);
                // Skipped when no mode has been set yet, because the switch in setFillMode cannot
                // take null.
                if (fillMode != null) {
                    setFillMode(fillMode);
                }
                setRotation(rotation);
                LogUtil.i("BRTCVideoView", "setViewContainer(FrameLayout: "+viewContainer.hashCode() + ") for VloudViewRenderer("+ view.hashCode() +") of " + tag);
            }
        }
    }

    @Override
    public void refresh(){

    }

    /**
     * The listener is created only once and then reused when onInit runs again, which lets
     * clearAllViews remove that same instance.
     */
    @Override
    public void onInit() {
        LogUtil.d("EGLDEBUG", "init() " + attachStateListener);
        view = new VloudViewRenderer(context);
        if (attachStateListener == null) {
            attachStateListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    LogUtil.d("EGLDEBUG", "onViewAttachedToWindow() " + tag + " viewContainer: "+viewContainer);
                    if (null != tag && null != viewContainer) {
                        LogUtil.i("BRTCVideoView", "VloudViewRenderer("+view.hashCode()+") for " + tag
                                + " [+] to FrameLayout " + viewContainer.hashCode());
                    }
                    createEglContext();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    LogUtil.d("EGLDEBUG", "onViewDetachedFromWindow() " + tag + " viewContainer: "+viewContainer);
                    if (null != tag && null != viewContainer) {
                        LogUtil.i("BRTCVideoView", "VloudViewRenderer("+view.hashCode()+") for " + tag
                                + " [-] from FrameLayout " + viewContainer.hashCode());
                    }
                    destroyEglContext();
                }
            };
        }
        // The listener is registered before the renderer enters any container, so the first attach
        // to a window already creates the EGL state.
        view.addOnAttachStateChangeListener(attachStateListener);
        setMirror(mirror,mirrorVertically);
        setFillMode(fillMode);
        setRotation(rotation);
    }

    @Override
    public void setMirror(boolean mirror, boolean mirrorVertical) {
        this.mirror = mirror;
        this.mirrorVertically = mirrorVertical;
        VloudViewRenderer renderer = ((VloudViewRenderer) view);
        mainHandler.post(() -> {
            renderer.setMirror(mirror);
            renderer.setMirrorVertically(mirrorVertical);
            renderer.requestLayout();
        });
    }

    @Override
    public void setFillMode(BRTCDef.BRTCVideoFillMode fillmode) {
        this.fillMode = fillmode;
        if (viewContainer == null) {
            return;
        }
        VloudViewRenderer renderer = (VloudViewRenderer) view;
        mainHandler.post(() -> {
            switch (fillmode) {
                case BRTCVideoFillMode_Fill:
                    renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
                    break;
                // Every mode other than Fill, including any added later, falls back to aspect fit.
                default:
                    renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                    break;
            }
            renderer.requestLayout();
        });
    }

    @Override
    public void setRotation(int rotation) {
        this.rotation = rotation;
        if (viewContainer == null) {
            return;
        }
        VloudViewRenderer renderer = (VloudViewRenderer) view;
        // The int is used as an index into the enum's declaration order. A negative or too-large
        // value throws ArrayIndexOutOfBoundsException here, before anything is posted.
        BRTCDef.BRTCVideoRotation r = BRTCDef.BRTCVideoRotation.values()[rotation];
        mainHandler.post(() -> {
            switch (r) {
                case BRTCVideoRotation_0:
                    renderer.setRotation(0);
                    break;
                case BRTCVideoRotation_90:
                    renderer.setRotation(90);
                    break;
                case BRTCVideoRotation_180:
                    renderer.setRotation(180);
                    break;
                case BRTCVideoRotation_270:
                    renderer.setRotation(270);
                    break;
                default:
                    renderer.setRotation(0);
                    break;
            }
            renderer.requestLayout();
        });
    }

    // Applies the z-order media overlay flag on the handler thread.
    @Override
    public void setMirrorHorizontal(boolean check) {
        // Despite the method's name, this changes only the z-order overlay flag, through
        // updateZOrderMediaOverlay; the mirror fields are not touched.
        mainHandler.post(() -> updateZOrderMediaOverlay(check));
    }

    /**
     * Does nothing if mainHandler is null.
     */
    public void clearViewsOnHandler() {
        if (null != mainHandler) {
            mainHandler.post(() -> clearAllViews());
        }
    }

    public final void createEglContext() {
        LogUtil.d("EGLDEBUG", "createEglContext: " + eglContextCreated +  " view: "+ view);
        if(!eglContextCreated) {
            mainHandler.post(() -> {
                createRendererOnThread();
            });
            eglContextCreated = true;
        }
        LogUtil.d("EGLDEBUG", "createEglContext: " + eglContextCreated +  " view: "+ view);
    }
}
