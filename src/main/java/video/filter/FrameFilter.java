/*
 * Hook BeautyProcessor applies to each frame before beautifying.
 */
package video.filter;

import com.baijiayun.VideoFrame;

public interface FrameFilter {
    VideoFrame filterFrame(VideoFrame videoFrame);

    void onCapturerStarted(boolean success);

    void onCapturerStopped();
}
