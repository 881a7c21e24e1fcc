/*
 * Contract for reporting a stream's first decoded frame and its target.
 */
package app.jaltavia.stream;

import app.rtc.core.FrameRenderView;

/**
 * 首帧回调接口
 */
public interface FirstFrameCallback {
    void onFirstFrame(int width, int height, FrameRenderView target);
}
