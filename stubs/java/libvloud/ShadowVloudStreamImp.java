/* Stand-in for libvloud_so (see NativeVloud): Robolectric shadow of the `native` methods of
 * VloudStreamImp; instance calls find their native stream by the Java object's handle. */
package libvloud;

import com.baijiayun.VideoSink;

import org.jaltavia.webrtc.sdk.NativeObserverHold;
import org.jaltavia.webrtc.sdk.VloudStreamImp;
import org.jaltavia.webrtc.sdk.VloudStreamObserver;
import org.jaltavia.webrtc.sdk.bean.VloudStreamConfig;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(VloudStreamImp.class)
public class ShadowVloudStreamImp {
    @RealObject
    VloudStreamImp realObject;

    /** The native stream, or a detached one once it is released (calls on it change nothing). */
    private NativeVloud.Stream stream() {
        synchronized (NativeVloud.class) {
            NativeVloud.Stream stream = NativeVloud.streams.get(realObject.nativeHandle);
            return stream != null ? stream : new NativeVloud.Stream(0, "", null, null);
        }
    }

    @Implementation
    protected static long nativeCreate(VloudStreamConfig streamConfig) {
        return NativeVloud.createStream(streamConfig).handle;
    }

    @Implementation
    protected static long nativeCreateVideoSource(boolean isScreencast) {
        return NativeVloud.nextHandle();
    }

    @Implementation
    protected String nativeGetStreamId() {
        return stream().id;
    }

    @Implementation
    protected void nativeCache(long nativeStream) {
        synchronized (NativeVloud.class) {
            NativeVloud.Stream stream = NativeVloud.streams.get(nativeStream);
            if (stream != null) {
                stream.java = realObject;
            }
        }
    }

    @Implementation
    protected NativeObserverHold nativeRegisterObserver(VloudStreamObserver observer) {
        stream().observer = observer;
        NativeObserverHold holder = new NativeObserverHold();
        holder.handles = new Long[] {NativeVloud.nextHandle()};
        return holder;
    }

    @Implementation
    protected void nativeUnRegisterObserver() {
        stream().observer = null;
    }

    @Implementation
    protected long nativeAddVideoSink(VideoSink videoSink) {
        long pointer = NativeVloud.nextHandle();
        synchronized (NativeVloud.class) {
            stream().sinks.put(pointer, videoSink);
        }
        return pointer;
    }

    @Implementation
    protected void nativeRemoveVideoSink(long nVideoSink) {
        synchronized (NativeVloud.class) {
            stream().sinks.remove(nVideoSink);
        }
    }

    @Implementation
    protected void nativeRemoveAudioSink(long nAudioSink) {
    }

    @Implementation
    protected void nativeSetVideoSource(long nVideoSource) {
        stream().source = nVideoSource;
    }

    @Implementation
    protected VloudStreamConfig nativeGetConfig() {
        return stream().config;
    }

    @Implementation
    protected void nativePreview() {
        NativeVloud.preview(stream());
    }

    @Implementation
    protected void nativeUnPreview() {
        NativeVloud.unpreview(stream());
    }

    @Implementation
    protected void nativePublish() {
        NativeVloud.publish(stream());
    }

    @Implementation
    protected void nativeUnPublish(boolean preview) {
        NativeVloud.unpublish(stream(), preview);
    }

    @Implementation
    protected void nativeSubscribe() {
        NativeVloud.subscribe(stream());
    }

    @Implementation
    protected void nativeUnSubscribe() {
        NativeVloud.unsubscribe(stream());
    }

    @Implementation
    protected void nativeRelease() {
        NativeVloud.release(stream());
    }

    @Implementation
    protected void nativeEnableAudioTrack(boolean enabled) {
        stream().audioTrack = enabled;
    }

    @Implementation
    protected void nativeEnableVideoTrack(boolean enabled) {
        stream().videoTrack = enabled;
    }

    @Implementation
    protected void nativeEnableAudio(boolean enabled) {
        stream().audioEnabled = enabled;
    }

    @Implementation
    protected void nativeEnableVideo(boolean enabled) {
        stream().videoEnabled = enabled;
    }

    @Implementation
    protected boolean nativeIsAudioEnable() {
        return stream().audioEnabled;
    }

    @Implementation
    protected boolean nativeHasAudio() {
        return NativeVloud.hasAudio(stream());
    }

    @Implementation
    protected boolean nativeSendSEIMsg(byte[] msgBuffer, int msgLength) {
        return NativeVloud.sendSei(stream(), msgBuffer, msgLength);
    }

    @Implementation
    protected void nativeSetVideoEncoderRotation(int rotationMode) {
        stream().encoderRotation = rotationMode;
    }

    @Implementation
    protected void nativeSetVideoEncoderMirror(int mirrorMode) {
        stream().encoderMirror = mirrorMode;
    }

    @Implementation
    protected int nativeGetRecordVolume() {
        return stream().recordVolume;
    }

    @Implementation
    protected void nativeSetRecordVolume(int volume) {
        stream().recordVolume = volume;
    }

    @Implementation
    protected void nativeSetVolume(double volume) {
        stream().volume = volume;
    }

    @Implementation
    protected void nativeStartGetAudioLevel(int interval) {
        stream().audioLevelInterval = interval;
    }

    @Implementation
    protected void nativeStopGetAudioLevel() {
        stream().audioLevelInterval = 0;
    }

    @Implementation
    protected void nativeStartGetStatus() {
        stream().statusReporting = true;
    }

    @Implementation
    protected void nativeStopGetStatus() {
        stream().statusReporting = false;
    }

    @Implementation
    protected void nativeToggleVideoStream(int videoStreamType) {
        stream().streamIndex = videoStreamType;
    }

    @Implementation
    protected void nativeStartLocalAudio(int quality) {
        stream().audioQuality = quality;
    }

    @Implementation
    protected void nativeAddImageLogo(String logoId, byte[] pixels, int x, int y, int width, int height,
                                      int indexType, int layerIndex, byte alpha) {
        synchronized (NativeVloud.class) {
            stream().logos.put(logoId, pixels);
        }
    }

    @Implementation
    protected void nativeRemoveLogo(String logoId) {
        synchronized (NativeVloud.class) {
            stream().logos.remove(logoId);
        }
    }
}
