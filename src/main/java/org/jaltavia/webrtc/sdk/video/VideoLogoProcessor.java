package org.jaltavia.webrtc.sdk.video;

import com.baijiayun.VideoFrame;

import video.filter.FrameProcessor;

/**
 * Draws the image logos added to a stream (VloudStreamImp.applyImageLogo) onto the frames of its
 * native video source; the drawing is done natively.
 */
public class VideoLogoProcessor implements FrameProcessor {
    public long nativeSource;

    public VideoLogoProcessor(long nativeSource) {
        this.nativeSource = nativeSource;
    }

    @Override
    public VideoFrame processFrame(VideoFrame videoFrame) {
        // Zero means released (see release); frames then pass through unchanged instead of
        // reaching native code.
        if (nativeSource == 0) {
            return videoFrame;
        }
        return nativeDrawLogos(nativeSource, videoFrame);
    }

    @Override
    public void onCapturerStarted(boolean success) {
    }

    @Override
    public void onCapturerStopped() {
    }

    /** Removes the logos of this source. */
    public void clear() {
        if (nativeSource != 0) {
            nativeClearLogos(nativeSource);
        }
    }

    /**
     * Clears while the handle is still set, since clear() does nothing once nativeSource is zero.
     * Later frames pass through unchanged.
     */
    public void release() {
        clear();
        nativeSource = 0;
    }

    public static native VideoFrame nativeDrawLogos(long nativeSource, VideoFrame frame);

    public static native void nativeClearLogos(long nativeSource);
}
