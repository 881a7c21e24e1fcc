/*
 * Wraps one native media stream handle and exposes publish, subscribe, preview, audio and video
 * controls; most of them first call checkNotReleased and then forward to a JNI method. The
 * constructor creates the native stream, registers one observer list and attaches two sink routers
 * to native. Sinks added afterwards are only added to or removed from those routers on the Java
 * side. setCapturer builds the capture path: a native video source, a texture helper thread, and a
 * filter chain holding the beauty processor and then the logo processor. flush tears these down
 * and ends with releaseNative, after which nativeHandle is 0 and every call guarded by
 * checkNotReleased throws IllegalStateException.
 */
package org.jaltavia.webrtc.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.annotation.NonNull;

import com.baijiayun.CalledByNative;
import com.baijiayun.ContextUtils;
import com.baijiayun.EglRenderer;
import com.baijiayun.JniCommon;
import com.baijiayun.Logging;
import com.baijiayun.SurfaceTextureHelper;
import com.baijiayun.SurfaceViewRenderer;
import com.baijiayun.VideoCapturer;
import com.baijiayun.VideoFrame;
import com.baijiayun.VideoSink;
import com.baijiayun.VideoSource;
import com.baijiayun.utils.LogUtil;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.jaltavia.webrtc.sdk.audio.AudioSink;
import org.jaltavia.webrtc.sdk.bean.VloudStreamConfig;
import org.jaltavia.webrtc.sdk.video.VideoLogoProcessor;
import org.json.JSONArray;

import app.rtc.AudioSinkManager;
import app.rtc.FrameConverter;
import app.rtc.ObserverList;
import video.filter.BeautyProcessor;
import video.filter.FilterChain;
import video.filter.FrameFilter;
import video.filter.VideoSinkRouter;

/**
 * 视频流实现类...
 */
public class VloudStreamImp extends VloudStream {
    private static final String TAG = "VloudStream";
    /**
     * Zero means released. checkNotReleased tests this value, and both clearNativeHandle and
     * release reset it to zero.
     */
    public long nativeHandle;
    /**
     * Filled from nativeGetStreamId in the constructor; it also names both sink routers and is
     * used to tag renderer resource names.
     */
    public final String streamId;
    public final String userId;
    /**
     * Within this class it is only read by the log message in clearAudioSinks.
     */
    public StreamState streamState = StreamState.CLOSE;
    /**
     * Keyed by identity, so two equal but distinct sinks are separate entries. Each value is a
     * native sink handle, used only when the audio sink API is off.
     */
    public final IdentityHashMap<AudioSink, Long> audioSinks = new IdentityHashMap<>();
    public final ObserverList observers = new ObserverList();
    /**
     * Set once by registerObserver. releaseNative releases every handle it holds.
     */
    public NativeObserverHold observerHold;
    public FilterChain videoProcessorChain;
    public VideoLogoProcessor logoProcessor;
    public ScheduledExecutorService statusExecutor;
    public SurfaceTextureHelper textureHelper = null;
    public VideoCapturer capturer = null;
    public Bitmap muteImage = null;
    /**
     * Kept within 5..10 by setOverlayBitmap and passed along with muteImage whenever the mute
     * image is set or cleared.
     */
    public int muteImageQuality = 5;
    public VideoSource videoSource;
    public FrameFilter messageSink;
    public BeautyProcessor frameRenderer;
    /**
     * Set by snapshot and cleared after the first frame is delivered, so each snapshot call
     * produces at most one callback.
     */
    public boolean snapshotPending;
    public SnapshotCallback snapshotListener;
    public VideoSink snapshotSink;
    /**
     * While this is false, calculateRenderStats returns at once, including for a scheduled run
     * that is already queued.
     */
    public boolean reportingEnabled;
    /**
     * Sinks are split between these two routers by VideoSink.isPreview(). addVideoSinks registers
     * each router with native once, guarded by its native pointer.
     */
    public VideoSinkRouter videoSinks = new VideoSinkRouter(false);
    public VideoSinkRouter previewSinks = new VideoSinkRouter(true);
    /**
     * Constant true, so usesAudioSinkApi always returns true and clearAudioSinks posts its
     * removals to the shared audio data pipe.
     */
    public final boolean audioSinkApi = true;

    public static native long nativeCreate(final VloudStreamConfig streamConfig);

    /**
     * The native stream must exist first, because nativeGetStreamId and nativeCache both act on
     * it. registerObserver also creates videoProcessorChain, which setCapturer needs later.
     */
    public VloudStreamImp(final VloudStreamConfig streamConfig, final String userId, final String streamId) {
        nativeHandle = nativeCreate(streamConfig);
        this.streamId = nativeGetStreamId();
        this.userId = userId;
        nativeCache(nativeHandle);
        registerObserver();
        new HashMap<>();
        addVideoSinks(this.streamId);
        LogUtil.i(TAG, "VloudStreamImp ctor #local#, " + this.streamId);
    }

    /**
     * Runs on the status executor thread, first immediately and then every 2000 ms, while the
     * scheduler is active.
     */
    private void calculateRenderStatsTask() {
        calculateRenderStats();
    }

    public final native long nativeAddVideoSink(final VideoSink videoSink);

    public final native void nativeEnableAudioTrack(final boolean enabled);

    public final native void nativeEnableVideoTrack(final boolean enabled);

    public final native void nativeEnableAudio(final boolean enabled);

    public final native boolean nativeSendSEIMsg(final byte[] msgBuffer, final int msgLength);

    public final native boolean nativeIsAudioEnable();

    public final native boolean nativeHasAudio();

    public final native void nativeSetVideoEncoderRotation(final int rotationMode);

    public final native void nativeSetVideoEncoderMirror(final int mirrorMode);

    public final native int nativeGetRecordVolume();

    public final native void nativeSetRecordVolume(final int volume);

    public final native void nativePreview();

    public final native void nativeStartGetAudioLevel(final int interval);

    public final native void nativeStopGetAudioLevel();

    public final native void nativeStartGetStatus();

    public final native void nativeStopGetStatus();

    public final native void nativeSubscribe();

    public final native String nativeGetStreamId();

    public final native VloudStreamConfig nativeGetConfig();

    public final native void nativeAddImageLogo(final String logoId, final byte[] uriString, final int x, final int y, final int width, final int height, final int indexType, final int layerIndex, final byte alpha);

    public final native void nativeRemoveLogo(final String logoId);

    public final native void nativeUnPreview();

    @Override
    public void setOverlayBitmap(final Bitmap bitmap, int quality) {
        // Clamps the quality, for example 3 becomes 5, 12 becomes 10 and 7 stays 7. The bitmap is
        // only stored here; enableVideo and enableVideoTrack apply it when video is turned off.
        if (quality < 5) {
            quality = 5;
        } else if (quality > 10) {
            quality = 10;
        }
        muteImageQuality = quality;
        muteImage = bitmap;
    }

    public final native void nativePublish();

    public final native void nativeCache(final long nativeStream);

    public final native void nativeSetVideoSource(final long nVideoSource);

    public final native void nativeUnPublish(final boolean preview);

    public final native void nativeUnSubscribe();

    public final native void nativeRelease();

    @Override
    public void setVolume(final double streamVolume) {
        checkNotReleased();
        nativeSetVolume(streamVolume);
    }

    public final native void nativeSetVolume(final double volume);

    @Override
    public void activate(final int interval) {
        checkNotReleased();
        nativeStartGetAudioLevel(interval);
    }

    public final native void nativeToggleVideoStream(final int videoStreamType);

    @Override
    public void setAudioQuality(final int quality) {
        checkNotReleased();
        nativeStartLocalAudio(quality);
    }

    public final native void nativeStartLocalAudio(final int peakBitrate);

    @Override
    public void start() {
        Log.i(TAG, "qw123---startReportStatus: ");
        startReportScheduler();
        checkNotReleased();
        nativeStartGetStatus();
    }

    @Override
    public void deactivate() {
        checkNotReleased();
        nativeStopGetAudioLevel();
    }

    @Override
    public void stop() {
        checkNotReleased();
        nativeStopGetStatus();
    }

    @Override
    public void subscribe() {
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "subscribe " + streamId);
        checkNotReleased();
        nativeSubscribe();
    }

    @Override
    public void snapshot(final SnapshotCallback callback) {
        LogUtil.d(TAG, "takeSnapshot, current listener: " + callback
                + "last listener: " + this.snapshotListener);
        snapshotListener = callback;
        snapshotPending = true;
        if (snapshotSink == null) {
            snapshotSink = new VideoSink() {
                @Override
                public void onFrame(final VideoFrame videoFrame) {
                    // Runs on whatever thread delivers frames. The frame is encoded as JPEG at
                    // quality 100 and decoded back into a Bitmap before the callback is called.
                    if (snapshotPending && snapshotListener != null) {
                        byte[] buffer = FrameConverter.encodeJpeg(videoFrame, 100);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
                        snapshotListener.onSnapshot(bitmap);
                        LogUtil.d(TAG, "takeSnapshot.onResult, snapshotListener: "
                                + snapshotListener);
                        snapshotPending = false;
                    }
                }

                @Override
                public boolean isPreview() {
                    // Returning true routes this sink into previewSinks through addSink.
                    return true;
                }
            };
            this.addSink(snapshotSink);
        } else {
            LogUtil.e(TAG, "videoSinkForSnapshot is not null");
        }
    }

    @Override
    public void switchStream(final int index) {
        checkNotReleased();
        nativeToggleVideoStream(index);
    }

    @Override
    public void stopPreview() {
        checkNotReleased();
        try {
            if (capturer != null) {
                capturer.stopCapture();
                nativeUnPreview();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            e.printStackTrace();
        }
    }

    @Override
    public void unpublish() {
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "unpublish");
        checkNotReleased();
        stopPreview();
        nativeUnPublish(true);
    }

    @Override
    public void setPublishing(final boolean preview) {
        checkNotReleased();
        if (preview) {
            stopPreview();
        }
        nativeUnPublish(preview);
    }

    @Override
    public void unsubscribe() {
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "unsubscribe " + streamId);
        checkNotReleased();
        // Detaching the snapshot sink here means the next snapshot call creates and adds a new
        // one.
        if (snapshotSink != null) {
            try {
                this.removeSink(snapshotSink);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            snapshotSink = null;
        }
        nativeUnSubscribe();
    }

    @Override
    public void reset() {
        // Detaches the current observer by attaching null.
        observers.attachObserver(null);
    }

    @Override
    public void setFrameProcessor(final FrameFilter messageSink) {
        // Stored so that setCapturer can hand it to a renderer created later; if a renderer
        // already exists, it is applied at once.
        this.messageSink = messageSink;
        if (frameRenderer != null) {
            frameRenderer.setFrameFilter(messageSink);
        }
    }

    @Override
    public void setCaptureVolume(final int volume) {
        checkNotReleased();
        nativeSetRecordVolume(volume);
    }

    @Override
    public void setCapturer(final VideoCapturer videoCapturer, final int orientation) {
        this.capturer = videoCapturer;
        final long nVideoSource = nativeCreateVideoSource(false);
        videoSource = new VideoSource(nVideoSource);
        videoSource.setOrientationMode(orientation);
        // The texture helper's handler is shared with the global holder, so the beauty processor
        // and global listeners use the same capture thread.
        textureHelper = SurfaceTextureHelper.create("CaptureThread", VloudClient.getEglBase().getEglBaseContext());
        videoSource.setVideoProcessor(videoProcessorChain);
        logoProcessor = new VideoLogoProcessor(nVideoSource);
        if (textureHelper != null) {
            frameRenderer = new BeautyProcessor(textureHelper.getHandler());
            VloudClient.getGlobalHolder().setHandler(textureHelper.getHandler());
        }
        VloudClient.getGlobalHolder().addListener(frameRenderer);
        VloudClient.getGlobalHolder().setConverter(frameRenderer.getYuvConverter());
        if (messageSink != null) {
            frameRenderer.setFrameFilter(messageSink);
        }
        // The two filters are added in this order, beauty processor then logo processor. flush
        // removes both with clearFilters.
        videoProcessorChain.addFilter(frameRenderer);
        videoProcessorChain.addFilter(logoProcessor);
        // Gives the capturer the texture helper and the source's capturer observer, so captured
        // frames flow into videoSource and through the processor chain set on it.
        videoCapturer.initialize(textureHelper, ContextUtils.getApplicationContext(), videoSource.getCapturerObserver());
        checkNotReleased();
        nativeSetVideoSource(nVideoSource);
    }

    public final native void nativeRemoveVideoSink(final long nVideoSink);

    public final native void nativeRemoveAudioSink(final long nAudioSink);

    public final native void nativeUnRegisterObserver();

    public final native NativeObserverHold nativeRegisterObserver(final VloudStreamObserver vloudStreamObserver);

    public final native static long nativeCreateVideoSource(final boolean isScreencast);

    @Override
    public void setMirrorMode(final EncMirrorMode mirrorMode) {
        checkNotReleased();
        // Maps HORIZON_MIRROR to 1, VERTICAL_MIRROR to 2 and HORIZON_VERTICAL_MIRROR to 3; any
        // other value, including null, gives 0.
        nativeSetVideoEncoderMirror((mirrorMode == EncMirrorMode.HORIZON_MIRROR) ? 1 : ((mirrorMode == EncMirrorMode.VERTICAL_MIRROR) ? 2 : ((mirrorMode == EncMirrorMode.HORIZON_VERTICAL_MIRROR) ? 3 : 0)));
    }

    @Override
    public void setRotation(final EncRotationMode rotationMode) {
        checkNotReleased();
        // Maps 90 degrees to 1, 180 to 2 and 270 to 3; any other value, including null, gives 0.
        nativeSetVideoEncoderRotation((rotationMode == EncRotationMode.KVIDEOROTATION_90) ? 1
                : ((rotationMode == EncRotationMode.KVIDEOROTATION_180) ? 2
                        : ((rotationMode == EncRotationMode.KVIDEOROTATION_270) ? 3 : 0)));
    }

    @Override
    public void addWatermark(@NonNull final String identifier, @NonNull final Bitmap bitmap, final int x, final int y, final double alpha) {
        // Uses the bitmap's own pixel size as the target width and height.
        applyImageLogo(identifier, bitmap, x, y, bitmap.getWidth(), bitmap.getHeight(), alpha);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        LogUtil.d(TAG, "finalize(): [] " + this);
    }

    @Override
    public void enableVideo(final boolean playVideo) {
        checkNotReleased();
        // Turning video off while a mute image and a video source exist shows the image instead,
        // and the native video state is left unchanged. In every other case native video is
        // toggled and any mute image is cleared.
        if (muteImage != null && videoSource != null && !playVideo) {
            videoSource.setVideoMuteImage(muteImage, muteImageQuality);
        } else {
            nativeEnableVideo(playVideo);
            if (videoSource != null) {
                videoSource.setVideoMuteImage(null, muteImageQuality);
            }
        }
    }

    public final native void nativeEnableVideo(final boolean enabled);

    @Override
    public VloudStreamConfig getConfig() {
        checkNotReleased();
        return nativeGetConfig();
    }

    /**
     * Safe to call more than once, because a router whose native pointer is nonzero is skipped.
     * After clearVideoSinks has zeroed the pointers, startPreview uses this to register the
     * routers again. Failures are logged, not thrown.
     */
    public final void addVideoSinks(String staticUserIdKey) {
        videoSinks.setDebugName(staticUserIdKey);
        previewSinks.setDebugName(staticUserIdKey);
        try {
            if (videoSinks.getNativePointer() == 0) {
                videoSinks.setNativePointer(nativeAddVideoSink(videoSinks));
            }
            if (previewSinks.getNativePointer() == 0) {
                previewSinks.setNativePointer(nativeAddVideoSink(previewSinks));
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Fatal error: cannot add video sink when construct VloudStream");
            e.printStackTrace();
        }
    }

    public final void releaseNative() {
        // Throws if already released. The observer is unregistered and its handles are released
        // before the sinks are cleared. clearVideoSinks and clearAudioSinks only reach native
        // while nativeHandle is nonzero, so nativeRelease and clearNativeHandle must come last.
        checkNotReleased();
        nativeUnRegisterObserver();
        for (Long nativeAudioSink : observerHold.handles) {
            JniCommon.nativeReleaseRef(nativeAudioSink);
        }
        clearSinkFromNative();
        nativeRelease();
        clearNativeHandle();
    }

    /**
     * Marks the native VloudStream handle as released.
     */
    public final void clearNativeHandle() {
        nativeHandle = 0;
    }

    @Override
    public void enableVideoTrack(final boolean playVideo) {
        checkNotReleased();
        // Same mute-image shortcut as enableVideo; otherwise enabling starts the preview and
        // disabling stops capture before the video track is toggled.
        if (muteImage != null && videoSource != null && !playVideo) {
            videoSource.setVideoMuteImage(muteImage, muteImageQuality);
        } else {
            if (playVideo) {
                this.startPreview();
            } else {
                this.stopPreview();
            }
            nativeEnableVideoTrack(playVideo);
            if (videoSource != null) {
                videoSource.setVideoMuteImage(null, muteImageQuality);
            }
        }
    }

    public final void startReportScheduler() {
        // Because stopReportScheduler runs first, statusExecutor is always null at the check, so
        // each call creates a new single-thread executor and sets reportingEnabled again.
        stopReportScheduler();
        if (statusExecutor == null) {
            statusExecutor = Executors.newScheduledThreadPool(1);
            reportingEnabled = true;
        }
        statusExecutor.scheduleAtFixedRate(this::calculateRenderStatsTask, 0, 2000, TimeUnit.MILLISECONDS);
    }

    public final void stopReportScheduler() {
        if (statusExecutor != null) {
            // shutdown lets a run already in progress finish but starts no new runs; clearing
            // reportingEnabled makes any run that still starts return early.
            statusExecutor.shutdown();
            statusExecutor = null;
        }
        reportingEnabled = false;
    }

    @Override
    @CalledByNative
    public long getNativeHandle() {
        return nativeHandle;
    }

    @Override
    public int getAudioLevel() {
        this.checkNotReleased();
        return this.nativeGetRecordVolume();
    }

    @Override
    public String getStreamId() {
        return streamId;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public boolean hasAudio() {
        checkNotReleased();
        return this.nativeHasAudio();
    }

    @Override
    public boolean isAudioEnabled() {
        checkNotReleased();
        return this.nativeIsAudioEnable();
    }

    @Override
    public void startPreview() {
        checkNotReleased();
        // A null config returns without capturing or re-registering the sinks.
        VloudStreamConfig streamConfig = getConfig();
        if (streamConfig == null) {
            return;
        }
        if (!streamConfig.getResolutions().isEmpty()) {
            // Uses the last resolution in the list. For example, if the last entry is 1280x720 and
            // fps is 15, capture starts at 1280x720 and 20 fps, and the source output is adapted
            // to 1280x720 at 15 fps. An empty list skips both steps but still re-registers the
            // sinks.
            VloudStreamConfig.Resolution encodeSize = streamConfig.getResolutions().get(streamConfig.getResolutions().size() - 1);
            if (capturer != null) {
                capturer.startCapture(encodeSize.getWidth(), encodeSize.getHeight(), streamConfig.getFps() + 5);
                this.nativePreview();
            }
            if (videoSource != null) {
                videoSource.adaptOutputFormat(encodeSize.getWidth(), encodeSize.getHeight(), streamConfig.getFps());
            }
        }
        addVideoSinks(this.streamId);
    }

    @Override
    public void publish() {
        // Starts the preview first, so capture is running before the native publish.
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "publish");
        checkNotReleased();
        this.startPreview();
        nativePublish();
    }

    /**
     * Register VloudStreamObserver to receive callbacks.
     */
    @Override
    public void setObserver(final VloudStreamObserver videoStreamObserver) {
        observers.attachObserver(videoStreamObserver);
    }

    @Override
    public void flush() {
        // Releases the Java-side objects in order: scheduler, logo processor, beauty processor,
        // filter chain, snapshot sink, capturer, source and texture helper. Native release comes
        // last. On a stream that is already released, stop and deactivate are skipped and the
        // IllegalStateException from releaseNative is caught.
        LogUtil.i(TAG, "Release local VloudStream(" + streamId + ") start");
        stopReportScheduler();
        if (nativeHandle != 0) {
            this.stop();
            this.deactivate();
        }
        if (logoProcessor != null) {
            logoProcessor.release();
            logoProcessor = null;
        }
        if (frameRenderer != null) {
            frameRenderer.reset();
            VloudClient.getGlobalHolder().removeListener(frameRenderer);
            frameRenderer = null;
        }
        if (videoProcessorChain != null) {
            videoProcessorChain.clearFilters();
            videoProcessorChain = null;
        }
        if (snapshotListener != null) {
            snapshotListener = null;
        }
        if (snapshotSink != null) {
            removeSink(snapshotSink);
            snapshotSink = null;
        }
        if (capturer != null) {
            try {
                capturer.stopCapture();
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
            capturer.dispose();
            capturer = null;
        }
        if (videoSource != null) {
            videoSource.dispose();
            videoSource = null;
        }
        if (textureHelper != null) {
            textureHelper.dispose();
            textureHelper = null;
        }
        try {
            releaseNative();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        LogUtil.i(TAG, "Release local VloudStream(" + streamId + ") end");
    }

    @Override
    public void release() {
        // Drops the JNI reference to the native stream and zeroes the handle, so every later
        // guarded call throws. It does not unregister the observer or clear the sinks as
        // releaseNative does.
        checkNotReleased();
        JniCommon.nativeReleaseRef(nativeHandle);
        nativeHandle = 0;
    }

    @Override
    public void enableAudio(final boolean enabled) {
        checkNotReleased();
        nativeEnableAudio(enabled);
    }

    @Override
    public void enableAudioTrack(final boolean enabled) {
        checkNotReleased();
        nativeEnableAudioTrack(enabled);
    }

    /**
     * Registers the observer list with the native stream once and creates the video processor chain.
     */
    public void registerObserver() {
        // The guard makes registration happen once, which also keeps the existing filter chain
        // from being replaced.
        if (observerHold != null) {
            return;
        }
        observerHold = nativeRegisterObserver(observers);
        videoProcessorChain = new FilterChain();
    }

    @Override
    public void removeWatermark(final String logoId) {
        checkNotReleased();
        this.nativeRemoveLogo(logoId);
    }

    @Override
    public void removeSink(final VideoSink videoSink) {
        // A null sink throws. Otherwise the stream id tag is removed from a renderer's resource
        // name, and the sink leaves the router chosen by its isPreview value.
        if (videoSink == null) {
            throw new IllegalArgumentException("The VideoSink is not allowed to be null for remove");
        }
        updateResourceName(videoSink, false);
        if (videoSink.isPreview()) {
            previewSinks.removeSink(videoSink);
        } else {
            videoSinks.removeSink(videoSink);
        }
    }

    @Override
    public boolean pushCustomData(final byte[] data, final int length) {
        this.checkNotReleased();
        return this.nativeSendSEIMsg(data, length);
    }

    /**
     * Only SurfaceViewRenderer sinks are changed. Appending turns "main" into "main|s1" for stream
     * s1. Removing splits on "|s1" and joins the pieces, so "a|s1|b" becomes "a|b"; every
     * occurrence is removed, so a renderer added twice loses both tags.
     */
    public final void updateResourceName(VideoSink videoSink, boolean append) {
        if (videoSink instanceof SurfaceViewRenderer) {
            SurfaceViewRenderer render = (SurfaceViewRenderer) videoSink;
            if (append) {
                render.setResourceName(render.getResourceName() + "|" + streamId);
            } else {
                String[] names = render.getResourceName().split("\\|" + streamId);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < names.length; i++) {
                    sb.append(names[i]);
                }
                render.setResourceName(sb.toString());
            }
        }
    }

    public final void calculateRenderStats() {
        // Collects the render state of each SurfaceViewRenderer, first from previewSinks and then
        // from videoSinks, with its resource name split on "|". Any exception ends the collection
        // and is only logged.
        if (!reportingEnabled) {
            return;
        }
        JSONArray rs = new JSONArray();
        try {
            for (VideoSink videoSink : previewSinks.getSinks()) {
                if (videoSink instanceof SurfaceViewRenderer) {
                    SurfaceViewRenderer sink = (SurfaceViewRenderer) videoSink;
                    EglRenderer.EglRenderState renderState = sink.getRenderState();
                    if (renderState != null) {
                        renderState.setResourceNames(sink.getResourceName().split("\\|"));
                        rs.put(renderState.toJson());
                    }
                }
            }
            for (VideoSink videoSink : videoSinks.getSinks()) {
                if (videoSink instanceof SurfaceViewRenderer) {
                    SurfaceViewRenderer sink = (SurfaceViewRenderer) videoSink;
                    EglRenderer.EglRenderState renderState = sink.getRenderState();
                    if (renderState != null) {
                        renderState.setResourceNames(sink.getResourceName().split("\\|"));
                        rs.put(renderState.toJson());
                    }
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "calculateRenderStats: " + e);
        }

        rs.toString();
    }

    public final void checkNotReleased() {
        // Every JNI call guarded here acts on nativeHandle, so after release or clearNativeHandle
        // those calls throw instead of reaching native.
        if (nativeHandle == 0) {
            throw new IllegalStateException("nativeVloudStream had been destroyed");
        }
    }

    public final void clearAudioSinks() {
        // Does nothing when the map is empty or the stream is already released. An exception
        // during removal skips the clear, so the entries stay in the map.
        if (audioSinks.size() != 0 && nativeHandle != 0) {
            try {
                LogUtil.d(TAG, "Clear audio sinks (" + audioSinks.size() + ") for " + streamId + ", state=" + streamState);
                if (usesAudioSinkApi()) {
                    for (AudioSink audioSink : audioSinks.keySet()) {
                        AudioSinkManager.getAudioDataPipe().postRemoveSink(audioSink);
                    }
                } else {
                    for (Long nativeSink : audioSinks.values()) {
                        if (nativeSink != null) {
                            this.nativeRemoveAudioSink(nativeSink);
                        }
                    }
                }
                audioSinks.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @CalledByNative
    public final void clearSinkFromNative() {
        // Called from native and from releaseNative. Video sinks, audio sinks and the stats
        // scheduler are all cleared, and an IllegalStateException is only printed.
        LogUtil.d(TAG, "clearSink called by native (" + userId + ", " + streamId + ")");

        try {
            clearVideoSinks();
            clearAudioSinks();
            stopReportScheduler();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each pointer is zeroed before nativeRemoveVideoSink, so a later call never removes it twice
     * and addVideoSinks can register the router again. The Java sink lists are cleared even when
     * the handle is already zero.
     */
    public final void clearVideoSinks() {
        if (nativeHandle != 0) {
            try {
                long videoSinkPtr = videoSinks.getNativePointer();
                if (videoSinkPtr != 0) {
                    videoSinks.setNativePointer(0);
                    nativeRemoveVideoSink(videoSinkPtr);
                }
                long previewSinkPtr = previewSinks.getNativePointer();
                if (previewSinkPtr != 0) {
                    previewSinks.setNativePointer(0);
                    nativeRemoveVideoSink(previewSinkPtr);
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "Error when clearVideoSink: " + e.getMessage());
                e.printStackTrace();
            }
        }

        videoSinks.clearSinks();
        previewSinks.clearSinks();
    }

    @Override
    public void addSink(final VideoSink videoSink) {
        // A null sink throws. Otherwise a renderer is tagged with the stream id and the sink joins
        // the router chosen by its isPreview value.
        if (videoSink == null) {
            throw new IllegalArgumentException("The VideoSink is not allowed to be null for add");
        }
        updateResourceName(videoSink, true);
        if (videoSink.isPreview()) {
            previewSinks.addSink(videoSink);
        } else {
            videoSinks.addSink(videoSink);
        }
    }

    public boolean usesAudioSinkApi() {
        return audioSinkApi;
    }

    /**
     * Enum for representing VloudStream state.
     */
    public enum StreamState {
        /**
         * Close stream
         */
        CLOSE,
        /**
         * Preview stream
         */
        PREVIEW,
        /**
         * Publish the stream
         */
        PUBLISH,
        /**
         * Subscribe the stream
         */
        SUBSCRIBE,
        /**
         * Receive stream_added
         */
        STREAM_ADDED,
        /**
         * Receive stream_removed
         */
        STREAM_REMOVED,
        /**
         * Unsubscribe
         */
        UN_SUBSCRIBE,
        /**
         * Unpublish
         */
        UN_PUBLISH,
        /**
         * Unpreview
         */
        UN_PREVIEW,
    }

    public void applyImageLogo(@NonNull final String identifier, @NonNull final Bitmap bitmap, final int x, final int y, final int width, final int height, final double alpha) {
        // Any logos held by the Java logo processor are cleared first. The buffer is sized with
        // getByteCount, so copyPixelsToBuffer copies the raw pixels exactly. Alpha is scaled to a
        // byte: 0.5 gives 127, and 1.0 gives 255, which is stored as -1 in the signed byte but
        // keeps the same bits.
        checkNotReleased();
        if (logoProcessor != null) {
            logoProcessor.clear();
        }
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        byte[] array = buffer.array();
        nativeAddImageLogo(identifier, array, x, y, bitmap.getWidth(), bitmap.getHeight(), width, height, (byte) (int) (255.0 * alpha));
    }

    /**
     * Enum for representing connection state.
     */
    public enum ConnectionState {
        /**
         * Raw object has been initialized.
         */
        INITED,
        /**
         * The conference is connecting.
         */
        CONNECTING,
        /**
         * The conference connect failed.
         */
        FAILED,
        /**
         * The conference is disconnected.
         */
        DISCONNECTED,
        /**
         * The conference is connected.
         */
        CONNECTED,
        /**
         * The conference is closed.
         */
        CLOSED,
    }
}
