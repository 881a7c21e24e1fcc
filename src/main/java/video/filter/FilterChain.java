/*
 * Runs each captured frame through the registered FrameProcessors in order, applies the frame
 * adaptation parameters and hands the result to the sink. Start and stop events go to every
 * processor. An intermediate frame is released once the next stage replaces it. The caller's input
 * frame is never released here.
 */
package video.filter;

import androidx.annotation.Nullable;

import com.baijiayun.VideoFrame;
import com.baijiayun.VideoProcessor;
import com.baijiayun.VideoSink;

import java.util.LinkedList;
import java.util.List;

public class FilterChain implements VideoProcessor {

    public List<FrameProcessor> filters = new LinkedList<>();
    public VideoSink sink;

    public void addFilter(FrameProcessor filter) {
        filters.add(filter);
    }

    public void clearFilters() {
        filters.clear();
    }

    @Override
    public void onCapturerStarted(boolean success) {
        for (FrameProcessor filter : filters) {
            filter.onCapturerStarted(success);
        }
    }

    @Override
    public void onCapturerStopped() {
        for (FrameProcessor filter : filters) {
            filter.onCapturerStopped();
        }
    }

    @Override
    public void onFrameCaptured(VideoFrame videoFrame, FrameAdaptationParameters parameters) {
        VideoFrame frame = videoFrame;
        for (FrameProcessor filter : filters) {
            VideoFrame next = filter.processFrame(frame);
            // With input V, A returning F1 and B returning F2: nothing is released after A, F1 is
            // released after B, and F2 is released after delivery.
            if (frame != videoFrame && frame != next && frame != null) {
                frame.release();
            }
            frame = next;
        }
        VideoFrame adaptFrame = VideoProcessor.applyFrameAdaptationParameters(frame, parameters);
        // When adaptation yields null, nothing is delivered.
        if (adaptFrame != null) {
            onFrameCaptured(adaptFrame, true);
            adaptFrame.release();
        }

        if (frame != videoFrame && frame != null) {
            frame.release();
        }
    }

    @Override
    public void setSink(@Nullable VideoSink videoSink) {
        this.sink = videoSink;
    }

    @Override
    public void onFrameCaptured(VideoFrame frame) {
        if (sink != null) {
            sink.onFrame(frame);
        }
    }

    @Override
    public void onFrameCaptured(VideoFrame frame, boolean adapted) {
        // The adapted flag is ignored.
        onFrameCaptured(frame);
    }
}
