/*
 * FilterChain hands capturer start and stop events to its processors in the order they were added.
 * A captured frame passes through each processor in turn, every one receiving the previous one's
 * output. The last result is then cropped and scaled by the frame adaptation parameters and given
 * to the sink.
 */
package video.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.baijiayun.JavaI420Buffer;
import com.baijiayun.VideoFrame;
import com.baijiayun.VideoProcessor;
import com.baijiayun.VideoSink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilterChainTest {
    /** Records the frame it got and hands on a new frame turned a further 90 degrees. */
    static class Turn implements FrameProcessor {
        final String name;
        final List<String> calls;
        /**
         * received and made let the test check that each step's input is the previous step's
         * output.
         */
        VideoFrame received;
        VideoFrame made;

        Turn(String name, List<String> calls) {
            this.name = name;
            this.calls = calls;
        }

        @Override
        public VideoFrame processFrame(VideoFrame frame) {
            calls.add(name);
            received = frame;
            // The new frame shares the buffer with the incoming one, so retain adds a reference
            // and releasing either frame leaves the buffer alive for the other.
            frame.getBuffer().retain();
            // Rotations add up along the chain: 0 becomes 90 after first and 180 after second.
            made = new VideoFrame(frame.getBuffer(), frame.getRotation() + 90, frame.getTimestampNs());
            return made;
        }

        @Override
        public void onCapturerStarted(boolean success) {
            calls.add(name + " started");
        }

        @Override
        public void onCapturerStopped() {
            calls.add(name + " stopped");
        }
    }

    @Test
    public void frameGoesThroughProcessorsInOrderThenAdaptedToSink() {
        List<String> calls = new ArrayList<>();
        Turn first = new Turn("first", calls);
        Turn second = new Turn("second", calls);
        FilterChain chain = new FilterChain();
        chain.addFilter(first);
        chain.addFilter(second);
        List<VideoFrame> sent = new ArrayList<>();
        chain.setSink(new VideoSink() {
            @Override
            public void onFrame(VideoFrame frame) {
                sent.add(frame);
            }

            @Override
            public boolean isPreview() {
                return false;
            }
        });

        chain.onCapturerStarted(true);
        VideoFrame captured = new VideoFrame(JavaI420Buffer.allocate(640, 480), 0, 7);
        // Crop the full 640x480 from (0,0), scale it to 320x240 and keep timestamp 7; the frame is
        // not dropped.
        chain.onFrameCaptured(captured, new VideoProcessor.FrameAdaptationParameters(0, 0, 640, 480, 320, 240, 7, false));

        // Both start notifications arrive before any frame is processed, in the order the
        // processors were added.
        assertEquals(Arrays.asList("first started", "second started", "first", "second"), calls);
        assertSame(captured, first.received);
        assertSame(first.made, second.received);
        assertEquals(1, sent.size());
        // One frame reaches the sink, turned 180 degrees by the two processors and sized 320x240.
        // The size shows that adaptation happens after the processors, because each of them passes
        // on the unscaled 640x480 buffer.
        assertEquals(180, sent.get(0).getRotation());
        assertEquals(320, sent.get(0).getBuffer().getWidth());
        assertEquals(240, sent.get(0).getBuffer().getHeight());
    }
}
