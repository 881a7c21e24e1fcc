/*
 * A VideoSink that reports only the first frame it receives. The frame size is read on the
 * delivering thread, then the report is posted to a main-looper Handler, so the view check and the
 * listener call run on the UI thread.
 */
package app.jaltavia.stream;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.baijiayun.VideoFrame;
import com.baijiayun.VideoSink;
import com.baijiayun.utils.LogUtil;

import app.jaltavia.bridge.RtcVideoView;
import app.rtc.core.FrameRenderView;

/**
 * 渲染第一帧时进行处理
 */
public class FirstFrameSink implements VideoSink {

    public final FirstFrameCallback listener;
    public FrameRenderView renderTarget;
    public boolean frameReceived;

    public Handler handler;

    public FirstFrameSink(FirstFrameCallback listener, FrameRenderView renderTarget) {
        this.listener = listener;
        this.renderTarget = renderTarget;
        this.frameReceived = false;
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onFrame(final VideoFrame videoFrame) {
        // Rotated sizes are used, so a 640x480 frame carrying a 90-degree rotation is reported as
        // 480x640.
        final int width = videoFrame.getRotatedWidth();
        final int height = videoFrame.getRotatedHeight();
        // 首帧通知放到主线程的handler中进行
        if (!frameReceived && handler != null) {
            handler.post(() -> notifyFirstFrame(width, height));
        }
        // Set on every frame after the check, so only the very first frame posts a notification.
        frameReceived = true;
    }

    /**
     * 首帧回调
     *
     * @param width  rotated frame width
     * @param height rotated frame height
     */
    private void notifyFirstFrame(int width, int height) {
        // With no render target the visibility diagnostic is skipped, but the listener is still
        // called, with a null target.
        if (renderTarget != null) {
            /**
             * 注意：此时frame已经解码，
             * 若这里看到surfaceView的visible rect为empty，画面可能显示为黑屏
             */
            RtcVideoView view = (VloudVideoView) renderTarget.getTarget();
            final Rect rect = new Rect();
            view.getView().getGlobalVisibleRect(rect);
            LogUtil.i("FirstRenderListener", view.getTag() + " first frame decoded" +
                    ", surface view visible rect: " + rect);
            // An off-screen or zero-sized view yields an empty rect, so the decoded frame may not
            // be visible and can show as black.
            if (rect.isEmpty() || rect.width() == 0 || rect.height() == 0) {
                LogUtil.w("FirstRenderListener", "!!! Video frame may be looks black since visible rect is empty");
            }
        }
        listener.onFirstFrame(width, height, renderTarget);
        // Dropping the reference after reporting keeps the sink from holding the view.
        renderTarget = null;
    }

    @Override
    public boolean isPreview() {
        // Always false: this sink is not a preview.
        return false;
    }
}
