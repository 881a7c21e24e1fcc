/* Stand-in for libvloud_so (see NativeVloud): Robolectric shadow of the `native` methods of
 * VideoLogoProcessor. The stand-in draws no logos (no media work): frames pass unchanged. */
package libvloud;

import com.baijiayun.VideoFrame;

import org.jaltavia.webrtc.sdk.video.VideoLogoProcessor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(VideoLogoProcessor.class)
public class ShadowVideoLogoProcessor {
    @Implementation
    protected static VideoFrame nativeDrawLogos(long nativeSource, VideoFrame frame) {
        return frame;
    }

    @Implementation
    protected static void nativeClearLogos(long nativeSource) {
        NativeVloud.clearLogos(nativeSource);
    }
}
