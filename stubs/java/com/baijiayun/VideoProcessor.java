/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun;

import androidx.annotation.Nullable;

/** Sits between a capturer and its source: processes frames and hands them to its sink. */
public interface VideoProcessor extends CapturerObserver {
    class FrameAdaptationParameters {
        public final int cropX;
        public final int cropY;
        public final int cropWidth;
        public final int cropHeight;
        public final int scaleWidth;
        public final int scaleHeight;
        public final long timestampNs;
        public final boolean drop;

        public FrameAdaptationParameters(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth,
                                         int scaleHeight, long timestampNs, boolean drop) {
            this.cropX = cropX;
            this.cropY = cropY;
            this.cropWidth = cropWidth;
            this.cropHeight = cropHeight;
            this.scaleWidth = scaleWidth;
            this.scaleHeight = scaleHeight;
            this.timestampNs = timestampNs;
            this.drop = drop;
        }
    }

    void onFrameCaptured(VideoFrame frame, FrameAdaptationParameters parameters);

    /** A frame already adapted to the source's output format. */
    void onFrameCaptured(VideoFrame frame, boolean adapted);

    void setSink(@Nullable VideoSink sink);

    /** Returns the adapted frame (the caller releases it), or null when it is to be dropped. */
    static @Nullable VideoFrame applyFrameAdaptationParameters(VideoFrame frame, FrameAdaptationParameters parameters) {
        if (parameters.drop) {
            return null;
        }
        VideoFrame.Buffer buffer = frame.getBuffer();
        VideoFrame.Buffer adapted;
        // A frame needing no crop or scale is retained and reused here; WebRTC's version always
        // calls cropAndScale.
        if (parameters.cropX == 0 && parameters.cropY == 0 && parameters.cropWidth == buffer.getWidth()
                && parameters.cropHeight == buffer.getHeight() && parameters.scaleWidth == buffer.getWidth()
                && parameters.scaleHeight == buffer.getHeight()) {
            buffer.retain();
            adapted = buffer;
        } else {
            adapted = buffer.cropAndScale(parameters.cropX, parameters.cropY, parameters.cropWidth,
                    parameters.cropHeight, parameters.scaleWidth, parameters.scaleHeight);
        }
        return new VideoFrame(adapted, frame.getRotation(), parameters.timestampNs);
    }
}
