/*
 * Passes each captured frame through an optional processor. The frame is converted to a raw frame,
 * and the processor reads it while writing into a copy; the copy is then converted back into a
 * frame. The input frame is returned unchanged when no processor is set or either conversion
 * yields null. The same processor is also told when capture starts and stops.
 */
package app.jaltavia.stream;

import com.baijiayun.VideoFrame;

import org.jaltavia.sdk.utils.VideoFrameConverter;

import app.jaltavia.bridge.RawVideoFrame;
import app.jaltavia.bridge.RtcEventListener;
import video.filter.FrameFilter;

public class VideoFrameFilter implements FrameFilter {

    /**
     * Null means pass-through: frames are returned as given and capture start/stop events are
     * dropped.
     */
    public RtcEventListener.FrameProcessor listener;

    @Override
    public VideoFrame filterFrame(VideoFrame videoFrame) {
        if (listener != null) {
            RawVideoFrame raw = VideoFrameConverter.toRawFrame(videoFrame);
            if (raw == null) {
                return videoFrame;
            }
            // The output starts as a copy of the input, so a processor that leaves it untouched
            // still yields a complete frame.
            RawVideoFrame out = new RawVideoFrame(raw);

            listener.process(raw, out);

            // Set the output height to 1 when the source height is 3 and the width is unchanged.
            if (raw.height == 3 && raw.textureFrame.width == out.textureFrame.width) {
                out.textureFrame.height = 1;
            }

            VideoFrame result = VideoFrameConverter.toVideoFrame(out);
            // The raw frame's I420 buffer is released only after the output frame has been
            // converted from the copy.
            raw.i420Buffer.release();
            return result == null ? videoFrame : result;
        }
        return videoFrame;
    }

    public void setListener(RtcEventListener.FrameProcessor listener) {
        this.listener = listener;
    }

    @Override
    public void onCapturerStarted(boolean success) {
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onCapturerStopped() {
        if (listener != null) {
            listener.onStop();
        }
    }
}
