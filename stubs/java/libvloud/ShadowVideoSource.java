/* Stand-in for libvloud_so (see NativeVloud): Robolectric shadow of the `native` methods of
 * com.baijiayun.VideoSource: frames a source captured reach the streams it feeds. */
package libvloud;

import com.baijiayun.VideoFrame;
import com.baijiayun.VideoSource;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(VideoSource.class)
public class ShadowVideoSource {
    @Implementation
    protected static void nativeOnFrameCaptured(long nativeSource, VideoFrame frame) {
        NativeVloud.onFrame(nativeSource, frame);
    }
}
