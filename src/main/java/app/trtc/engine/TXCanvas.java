/*
 * Renders video through a TXCloudVideoView built on a SurfaceView that sits inside a FrameLayout
 * container. Fit mode sizes the surface to the video's aspect ratio within the container and
 * centers it; Fill stretches it to the parent. Every layout update is posted to mainHandler by
 * scheduleLayoutUpdate, triggered by fill mode, rotation, video size and container bound changes.
 * onInit must run before the setters that touch view, and setContainer before posted layout or
 * reattach work, since those read container.
 */
package app.trtc.engine;

import android.content.Context;
import android.util.Pair;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baijiayun.utils.LogUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.jaltavia.sdk.BRTCDef.BRTCVideoFillMode;

import app.jaltavia.bridge.RtcVideoView;

/**
 * 腾讯云渲染封装类
 */
public class TXCanvas extends RtcVideoView {

    public FrameLayout container;
    public SurfaceView surfaceView;
    /**
     * While either side is 0, Fit mode fills the whole container.
     */
    public int videoWidth;
    public int videoHeight;
    /**
     * Held in one field so the same listener object is added and removed; a new
     * this::onContainerLayoutChange would not match on removal.
     */
    private final View.OnLayoutChangeListener layoutChangeListener = this::onContainerLayoutChange;

    public TXCanvas(Context context) {
        super(context);
    }

    @Override
    public void onInit() {
        // The surface comes first because the TXCloudVideoView wraps it; stored mirror, fill mode
        // and rotation are then reapplied to the new view.
        surfaceView = new SurfaceView(context);
        view = new TXCloudVideoView(surfaceView);
        setMirror(mirrorHorizontal, mirrorVertical);
        setFillMode(fillMode);
        setRotation(rotation);
    }

    @Override
    public void setMirror(boolean horizontal, boolean vertical) {
        LogUtil.i("BRTCTXCanvas", "setMirror: " + horizontal);
        // Only the horizontal flag is applied, as scaleX -1; vertical has no effect here.
        view.setScaleX(horizontal ? -1f : 1f);
    }

    @Override
    public void setFillMode(BRTCVideoFillMode fillMode) {
        this.fillMode = fillMode;

        // The served TXCloudVideoView has no render mode of its own: Fit and Fill are the
        // surface's layout in its container (updateLayoutParams).
        scheduleLayoutUpdate();
    }

    @Override
    public void setRotation(int rotation) {
        this.rotation = rotation;
        // The rotation is the BRTCVideoRotation ordinal, a quarter turn each.
        view.setRotation(rotation * 90f);
        scheduleLayoutUpdate();
    }

    @Override
    public void setMirrorHorizontal(boolean mirrorHorizontal) {
        // The flag sets the surface's media-overlay Z order through reattachSurface on the main
        // thread; it does not touch scaleX.
        mainHandler.post(() -> reattachSurface(mirrorHorizontal));
    }

    @Override
    public void refresh() {
        if (enabled) {
            view.setBackgroundColor(0xFF4FACFE);
        }
    }

    private void attachSurface() {
        // A View can have only one parent, so the surface leaves any earlier one first or addView
        // throws IllegalStateException.
        if (surfaceView.getParent() instanceof ViewGroup) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        container.addView(surfaceView);
    }

    public final Pair<Integer, Integer> computeVideoSize() {
        if (videoWidth == 0 || videoHeight == 0) {
            return new Pair<>(container.getWidth(), container.getHeight());
        }

        int w = container.getWidth();
        int h = container.getHeight();
        // The smaller scale keeps the whole video inside: a 1080x1920 container and 640x360 video
        // give zoom 1.6875, so 1080x607 after truncation.
        float zoom = Math.min(
                1F * w / videoWidth,
                1F * h / videoHeight);
        return new Pair<>(
                (int) (videoWidth * zoom),
                (int) (videoHeight * zoom)
        );
    }

    private void onContainerLayoutChange(final View v,
                                         final int left, final int top, final int right, final int bottom,
                                         final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        if (left != oldLeft ||
                top != oldTop ||
                right != oldRight ||
                bottom != oldBottom) {
            scheduleLayoutUpdate();
        }
    }

    private void reattachSurface(boolean mediaOverlay) {
        surfaceView.setZOrderMediaOverlay(mediaOverlay);

        // 重新添加 SurfaceView
        container.removeAllViews();
        // removeAllViews drops any other children too; the surface returns with its own params so
        // the Fit size is kept.
        container.addView(surfaceView, surfaceView.getLayoutParams());
    }

    /**
     * 根据容器大小，视频宽高，实现 Fit 模式
     */
    private void updateLayoutParams() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        // Params stay null until the surface is in a container, and the update is then skipped.
        if (params == null) {
            return;
        }

        if (fillMode == BRTCVideoFillMode.BRTCVideoFillMode_Fit) {
            Pair<Integer, Integer> wh = computeVideoSize();
            params.width = wh.first;
            params.height = wh.second;
            params.gravity = Gravity.CENTER;
        } else {
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        surfaceView.setLayoutParams(params);
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        int oldVideoWidth = this.videoWidth;
        int oldVideoHeight = this.videoHeight;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        // Equal sizes schedule nothing.
        if (oldVideoWidth != videoWidth || oldVideoHeight != videoHeight) {
            scheduleLayoutUpdate();
        }
    }

    /**
     * 指定画板的容器，通过容器获取视图的宽高，以做 Fit 显示
     *
     * @param container 容器
     */
    public void setContainer(View container) {
        if (this.container != null) {
            this.container.removeOnLayoutChangeListener(layoutChangeListener);
        }
        this.container = (FrameLayout) container;
        // Attachment runs later on the main thread, after the listener below is registered.
        mainHandler.post(this::attachSurface);
        this.container.addOnLayoutChangeListener(layoutChangeListener);
    }

    /** Stops following the container's layout, for a canvas that is being replaced. */
    public void clearContainer() {
        if (container != null) {
            container.removeOnLayoutChangeListener(layoutChangeListener);
        }
    }

    public final void scheduleLayoutUpdate() {
        // Each call posts its own update, which reads the fields as they are when it runs.
        mainHandler.post(this::updateLayoutParams);
    }
}
