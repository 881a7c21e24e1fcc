/*
 * Fans each frame out to a list of sinks and skips duplicates on add. Native code calls onFrame
 * and isPreview, and the native pointer is only stored and returned here. The list is
 * synchronized, and iteration holds its lock, so an add or remove waits until the frame has
 * reached every sink.
 */
package video.filter;

import com.baijiayun.CalledByNative;
import com.baijiayun.VideoFrame;
import com.baijiayun.VideoSink;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jaltavia.webrtc.sdk.VloudViewRenderer;

public class VideoSinkRouter implements VideoSink {
    public long nativePointer;
    public final boolean preview;
    public VideoSinkRouter(boolean preview) {
        this.preview = preview;
    }
    public List<VideoSink> sinks = Collections.synchronizedList(new ArrayList<>());
    public void clearSinks() {
        // Renderer sinks have their image cleared before the list is emptied.
        synchronized (sinks) {
            for (VideoSink sink : sinks) {
                if (sink instanceof VloudViewRenderer) {
                    ((VloudViewRenderer) sink).clearImage();
                }
            }
        }
        sinks.clear();
    }

    public long getNativePointer() {
        return this.nativePointer;
    }

    public List<VideoSink> getSinks() {
        return sinks;
    }

    public void addSink(VideoSink sink) {
        if(sinks.contains(sink)){
            return;
        }
        sinks.add(sink);
    }

    public void setNativePointer(long nativePointer) {
        this.nativePointer = nativePointer;
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    @CalledByNative
    @Override
    public boolean isPreview() {
        return preview;
    }

    @CalledByNative
    @Override
    public void onFrame(VideoFrame frame) {
        synchronized (sinks) {
            for (VideoSink sink : sinks) {
                // An exception from one sink is printed, so the remaining sinks still get the
                // frame.
                try {
                    sink.onFrame(frame);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

    }

    public void setDebugName(String s) {
    }
}
