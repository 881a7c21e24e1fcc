/*
 * A FilterChain stage: transforms frames and receives capturer start and stop.
 */
package video.filter;

import com.baijiayun.VideoFrame;

/**
 * 帧处理器
 */
public interface FrameProcessor {
    VideoFrame processFrame(VideoFrame videoFrame);

    void onCapturerStarted(boolean success);

    void onCapturerStopped();
}
