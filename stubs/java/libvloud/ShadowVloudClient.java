/* Stand-in for libvloud_so (see NativeVloud): Robolectric shadow of the `native` methods of
 * VloudClient. */
package libvloud;

import com.baijiayun.JNILogging;
import com.baijiayun.VideoDecoderFactory;
import com.baijiayun.VideoEncoderFactory;

import org.jaltavia.webrtc.sdk.NativeObserverHold;
import org.jaltavia.webrtc.sdk.VloudClient;
import org.jaltavia.webrtc.sdk.VloudClientObserver;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(VloudClient.class)
public class ShadowVloudClient {
    /** The observer's handle followed by the native client pointer, as VloudClient.create expects. */
    @Implementation
    protected static NativeObserverHold nativeCreate(String comments, VloudClientObserver observer) {
        NativeVloud.Client client = NativeVloud.createClient(comments, observer);
        NativeObserverHold holder = new NativeObserverHold();
        holder.handles = new Long[] {NativeVloud.nextHandle(), client.pointer};
        return holder;
    }

    @Implementation
    protected static void nativeDestroy(VloudClient client) {
        NativeVloud.Client native_ = ShadowVloudClientImp.nativeClient(client);
        if (native_ != null) {
            NativeVloud.destroyClient(native_);
        }
    }

    @Implementation
    protected static void nativeInit(long nativeAudioDeviceModule, long audioEncoderFactory, long audioDecoderFactory,
                                     VideoEncoderFactory videoEncoderFactory, VideoDecoderFactory videoDecoderFactory,
                                     long logLevel, long audioLogLevel, long filterLogLevel, long metricsLogLevel, long metricsInterval) {
        NativeVloud.initialized = true;
    }

    @Implementation
    protected static void nativeClose() {
        NativeVloud.reset();
    }

    @Implementation
    protected static void nativeInitializeAndroidGlobals() {
    }

    @Implementation
    protected static void nativeInitializeFieldTrials(String fieldTrials) {
        NativeVloud.fieldTrials = fieldTrials;
    }

    @Implementation
    protected static void nativeInjectLoggable(JNILogging logger, int severity) {
    }

    @Implementation
    protected static void nativeDeleteLoggable() {
    }

    @Resetter
    public static void reset() {
        NativeVloud.reset();
    }
}
