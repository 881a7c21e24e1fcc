/*
 * Abstract media stream covering capture, preview, publishing, subscription, audio level metering,
 * watermarks, SEI custom data and snapshots. VloudStreamImp supplies the behaviour through create.
 * VloudClientImp attaches and detaches a stream by the value from getNativeHandle, so that value
 * links this Java object to its native counterpart.
 */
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
     * Encoder rotation in steps of 90 degrees, from 0 to 270.
     */
    public enum EncRotationMode {
        KVIDEOROTATION_0, KVIDEOROTATION_90, KVIDEOROTATION_180, KVIDEOROTATION_270
    }

    /**
     * The encoded image can be flipped horizontally, vertically or both ways.
     */
    public enum EncMirrorMode {
        NO_MIRROR, HORIZON_MIRROR, VERTICAL_MIRROR, HORIZON_VERTICAL_MIRROR
    }

    public abstract void release();

    public abstract void reset();

    public abstract String getStreamId();

    public abstract String getUserId();

    public abstract boolean hasAudio();

    public abstract void addSink(VideoSink localSink);

    public abstract void removeSink(VideoSink localSink);

    public abstract boolean isAudioEnabled();

    public abstract void enableAudioTrack(boolean enabled);

    /**
     * Sends data with the video as an SEI message; returns whether it was accepted.
     */
    public abstract boolean pushCustomData(byte[] data, int length);

    public abstract void removeWatermark(String watermarkId);

    /**
     * Unpublishes; with preview true the capture preview stops too.
     */
    public abstract void setPublishing(boolean preview);

    /**
     * 临时禁用音频
     *
     * @param enabled 是否禁用
     */
    public abstract void enableAudio(boolean enabled);

        /**
     * 临时禁用视频
     *
     * @param enable 是否禁用
     */
    public abstract void enableVideo(boolean enable);

    public abstract void enableVideoTrack(boolean enable);

    public abstract void setAudioQuality(int quality);

        /**
     * Starts measuring the audio level every interval ms; deactivate stops it.
     */
    public abstract void activate(int interval);

    /**
     * 设置播放音量
     * @param volume 音量
     */
    public abstract void setVolume(double volume);

    public abstract void switchStream(int index);

    public abstract void flush();

    public abstract void snapshot(SnapshotCallback snapshotCallback);

    public abstract void start();

    public abstract void stop();

    public abstract void deactivate();

    public abstract void startPreview();

    public abstract void stopPreview();

    public abstract void subscribe();

    public abstract void unsubscribe();
    
    public abstract void publish();

    public abstract void unpublish();

    public abstract void setCapturer(VideoCapturer videoCapturer, int cameraIndex) ;

    public abstract void setCaptureVolume(int volume) ;

    public abstract void setFrameProcessor(FrameFilter processor) ;
    
    public abstract void setOverlayBitmap(Bitmap bitmap, int degress);
    
    public abstract void setRotation(EncRotationMode rotationMode);

    /**
     * watermarkId is the key that removeWatermark later takes to remove this watermark again.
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
     * VloudClientImp.addStream and removeStream pass this value to native code.
     */
    public abstract long getNativeHandle();

    public abstract void setObserver(VloudStreamObserver observer);

    /**
     * The capture volume level as a plain int.
     */
    public abstract int getAudioLevel();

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
        // VloudStreamImp takes userId before streamId, the reverse of this method's parameter
        // order.
        return new VloudStreamImp(config, userId, streamId);
    }

    /**
     * Receives the Bitmap produced by snapshot.
     */
    public interface SnapshotCallback {
        void onSnapshot(final Bitmap bitmap);
    }
}
