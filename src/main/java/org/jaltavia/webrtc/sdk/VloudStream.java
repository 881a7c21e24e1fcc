package org.jaltavia.webrtc.sdk;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.baijiayun.VideoCapturer;
import com.baijiayun.VideoSink;

import org.jaltavia.webrtc.sdk.bean.VloudStreamConfig;

import video.filter.FrameFilter;

/**
 * 多媒体流
 */
public abstract class VloudStream {
    /**
     * Encoder rotation in steps of 90 degrees, passed to setRotation.
     */
    public enum EncRotationMode {
        KVIDEOROTATION_0, KVIDEOROTATION_90, KVIDEOROTATION_180, KVIDEOROTATION_270
    }

    /**
     * Encoder mirroring on either axis or both, passed to setMirrorMode.
     */
    public enum EncMirrorMode {
        NO_MIRROR, HORIZON_MIRROR, VERTICAL_MIRROR, HORIZON_VERTICAL_MIRROR
    }

    public abstract void initialize();

    public abstract void dispose();

    public abstract String getStreamId();

    public abstract String getUserId();

    public abstract boolean isPublishing();

    public abstract void addSink(VideoSink localSink);

    public abstract void setLocalSink(VideoSink localSink);

    public abstract boolean isMuted();

    public abstract void setMicMuted(boolean mute);

    /**
     * Returns whether the audio data was accepted; bytesPerSample gives the sample width of data.
     */
    public abstract boolean pushAudioData(byte[] data, int bytesPerSample);

    public abstract void setDeviceId(String deviceId);

    /**
     * 临时禁用音频
     *
     * @param enabled 是否禁用
     */
    public abstract void setAudioEnabled(boolean enabled);

    /**
     * 临时禁用视频
     *
     * @param enable 是否禁用
     */
    public abstract void setVideoEnabled(boolean enable);

    public abstract void setCameraEnabled(boolean enable);

    public abstract void setRecordingEnabled(boolean enable);

    public abstract void setBitrate(int bitrate);

    public abstract void setFrameRate(int frameRate);

    /**
     * 设置数字变焦系数
     * @param zoom 系数
     */
    public abstract void setZoom(double zoom);

    public abstract void setQuality(int quality);

    public abstract void flush();

    public abstract void takeSnapshot(SnapshotCallback snapshotCallback);

    public abstract void start();

    public abstract void stop();

    public abstract void startPreview();

    public abstract void stopPreview();

    public abstract void startRecording();

    public abstract void stopRecording();
    
    public abstract void publish();

    public abstract void unpublish();

    public abstract void resumeVideo();

    public abstract void setCapturer(VideoCapturer videoCapturer, int cameraIndex) ;

    public abstract void setCaptureFps(int fps) ;

    public abstract void setFrameProcessor(FrameFilter processor) ;
    
    /**
     * The degress argument goes with the bitmap as given.
     */
    public abstract void setOverlayBitmap(Bitmap bitmap, int degress);
    
    public abstract void setRotation(EncRotationMode rotationMode);

    /**
     * left and top place the watermark and scale sizes the bitmap; watermarkId names this
     * watermark.
     */
    public abstract void addWatermark(
            @NonNull final String watermarkId,
            @NonNull final Bitmap bitmap,
            final int left,
            final int top,
            final double scale);
    
    public abstract void setMirrorMode(EncMirrorMode modeX) ;
    
    public abstract VloudStreamConfig getConfig();

    /**
     * This handle is what VloudClientImp passes to native addStream and removeStream.
     */
    public abstract long getNativeHandle();

    public abstract void setObserver(VloudStreamObserver observer);

    /**
     * The state is returned as a plain int.
     */
    public abstract int getState();

    /**
     * 构造媒体流对象
     *
     * @param config   媒体流初始配置
     * @param streamId 媒体流标识
     * @return 媒体流对象
     */
    public static VloudStream create(
            VloudStreamConfig config,
            String streamId,
            String userId) {
        // Every call creates a new VloudStreamImp; nothing is cached by streamId.
        return new VloudStreamImp(config, streamId, userId);
    }

    public interface SnapshotCallback {
        void onSnapshot(final Bitmap bitmap);
    }
}
