package app.jaltavia.stream;

import android.content.Context;

import com.baijiayun.ContextUtils;
import com.baijiayun.VideoSink;
import com.baijiayun.utils.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.adapter.InternalConstant;
import org.jaltavia.webrtc.sdk.VloudStream;
import org.jaltavia.webrtc.sdk.video.VideoFrameSaver;

import app.jaltavia.bridge.RtcVideoView;
import app.stats.RtcSession;

/**
 * stream functions: Canvas(画布) wrapper, binds canvases and sinks to a VloudStream
 */
public class VloudStreamWrapper {
    // Opt get/set:) of the wrapper, lock will not be implemented.
    public final List<RtcVideoView> canvases = new ArrayList<RtcVideoView>();
    /**
     * Null until setStream() supplies one; attachSink() and detachSink() do nothing and return
     * false while it is null.
     */
    public VloudStream stream;
    /**
     * Applied to every canvas in addCanvas() and setMirrorMode(); HORIZONTAL_VERTICAL sets both
     * flips.
     */
    public InternalConstant.BRTC_VIDEO_MIRROR_MODE mirrorMode = InternalConstant.BRTC_VIDEO_MIRROR_MODE.NONE;
    public final RtcSession info;
    /**
     * Fit by default; addCanvas() forces this mode onto each new canvas so every view of this
     * stream matches.
     */
    public BRTCDef.BRTCVideoFillMode fillMode;
    public BRTCDef.BRTCVideoStreamType streamType;
    private InternalConstant.BRTCStreamState state = InternalConstant.BRTCStreamState.INITED;
    public boolean videoMuted;
    public VideoSink renderSink;
    public VideoFrameSaver frameSaver;
    /**
     * Whether this (remote) stream is subscribed, and what the publisher's stream carries.
     */
    public boolean subscribed;
    public boolean hasAudio;
    public boolean hasVideo;


    /**
     * Starts as a Fit, big-stream wrapper with no VloudStream; the stream is bound later through
     * setStream().
     */
    public VloudStreamWrapper(String uid, String streamId) {
        info = new RtcSession(uid, streamId);
        this.fillMode = BRTCDef.BRTCVideoFillMode.BRTCVideoFillMode_Fit;
        this.streamType = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig;
        LogUtil.i("BRTCVloudStream", "Ctor, uid=" + uid + ", streamId=" + streamId);
    }

    /**
     * Null entries in canvases are skipped, so a partly cleared list does not throw here.
     */
    public void setRotation(int rotation) {
        for (RtcVideoView canvas : canvases) {
            if (canvas != null) {
                canvas.setRotation(rotation);
            }
        }
    }

    public void setMutedVideo(boolean videoMuted) {
        this.videoMuted = videoMuted;
    }

    /**
     * Audio mute state, kept in the stream's session like the local mute flags.
     */
    public boolean isMutedAudio() {
        return info.isAudioMuted();
    }

    public void setMutedAudio(boolean audioMuted) {
        info.setAudioMuted(audioMuted);
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public boolean hasAudio() {
        return hasAudio;
    }

    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setStreamType(BRTCDef.BRTCVideoStreamType streamType) {
        this.streamType = streamType;
    }

    /**
     * set stream
     *
     * @param stream the updated stream
     */
    public void setStream(VloudStream stream) {
        // Passing the same instance again is a no-op, so sinks are never bound twice to one
        // stream.
        if (this.stream != stream) {
            if (stream != null) {// Add/update stream
                // Unbind canvases and renderSink from the previous stream, if any, before rebinding.
                for (RtcVideoView oldCanvas : canvases) {
                    if (oldCanvas != null) {
                        detachSink(((VideoSink) oldCanvas.getView()));
                    }
                }
                if (renderSink != null) {
                    detachSink(renderSink);
                }
                if (frameSaver != null) {
                    detachSink(frameSaver);
                }
                // The field is set before the loop because attachSink() binds to this.stream;
                // reversing the order would bind to the old stream or to none.
                this.stream = stream;
                // 若已有对应的VideoSink以及android的SurfaceView，则需要将stream绑定进去
                final Iterator<RtcVideoView> it = canvases.iterator();
                while (it.hasNext()) {
                    final RtcVideoView canvas = it.next();
                    if (canvas != null) {
                        // Each canvas view is cast to VideoSink; addCanvas() only accepts
                        // VloudVideoView with a view, so the cast relies on that rule.
                        attachSink(((VideoSink) canvas.getView()));
                    }
                }
                if (renderSink != null) {
                    attachSink(renderSink);
                }
                if (frameSaver != null) {
                    attachSink(frameSaver);
                }
            } else { // Remove old stream
                /**
                 * 注意：这里只解除已有的canvas view与stream的绑定，
                 * 没有解除canvas/sink的引用
                 */
                final Iterator<RtcVideoView> it = canvases.iterator();
                while (it.hasNext()) {
                    final RtcVideoView canvas = it.next();
                    if (canvas != null) {
                        detachSink(((VideoSink) canvas.getView()));
                    }
                }
                // 对于renderSink，也解除绑定
                if (renderSink != null) {
                    // The old stream is still in this.stream here; it must be unbound before the
                    // field is cleared, or the sink stays bound to it.
                    this.stream.removeSink(renderSink);
                }
                // Canvases and renderSink stay in place, so a later setStream() with a new stream
                // binds them all again.
                this.stream = stream;
            }
        }// else stream not change, NOP
    }

    /**
     * add canvas(view) to current stream
     *
     * @param canvas canvas to add
     * @return number of canvas
     */
    public int addCanvas(RtcVideoView canvas) {
        int count = 0;
        // Duplicates are found by identity, not equals(); the same view added twice is dropped and
        // the list size is returned.
        if (findCanvas(canvas) != null) {
            /**
             * 检测到重复的Video render，警告提醒一下然后丢弃
             */
            LogUtil.w("BRTCVloudStream", "Does not need to add this canvas since it exist in the list");
            count = canvases.size();
        } else if (!(canvas instanceof VloudVideoView)
                || canvas.getView() == null) {
            // 注意：canvas必须是VloudVideoView且带有view
            LogUtil.e("BRTCVloudStream", "Cannot add due to invalid canvas object (null or wrong type)");
            // Rejected canvases leave the list unchanged and return its current size, not an error
            // code.
            count = canvases.size();
        } else {
            // The view takes on the wrapper's fill mode so a later setFillMode() keeps every
            // canvas in line.
            if (canvas.getFillMode() != fillMode) {
               canvas.setFillMode(fillMode);
            }
            // 设置当前view的镜像模式
            final InternalConstant.BRTC_VIDEO_MIRROR_MODE mode = mirrorMode;
            canvas.setMirror(
                    mode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL
                    || mode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL_VERTICAL,
                    mode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.VERTICAL
                            || mode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL_VERTICAL);
            // With no stream yet this binds nothing; setStream() binds the view once a stream
            // arrives.
            attachSink((VideoSink) canvas.getView());
            // Returns the new size, e.g. 3 after adding a third canvas; 0 only if the list refused
            // the add.
            count = canvases.add(canvas) ? canvases.size() : 0;

        }
        return count;
    }

    /**
     * 将VideoSink绑定到VloudStream
     *
     * @param renderSink the sink to attach
     * @return true if attached
     */
    public final boolean attachSink(VideoSink renderSink) {
        // An IllegalStateException from the stream is logged and reported as false, not thrown to
        // the caller.
        try {
            if (stream != null) {
                stream.addSink(renderSink);
                return true;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 解除VideoSink与VloudStream的绑定
     *
     * @param renderSink the sink to detach
     * @return true if detached
     */
    public final boolean detachSink(VideoSink renderSink) {
        try {
            if (stream != null) {
                stream.removeSink(renderSink);
                return true;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * find canvas in list
     *
     * @param canvas canvas to find
     * @return the canvas wrapper
     */
    public RtcVideoView findCanvas(RtcVideoView canvas) {
        // Identity comparison; returns the same reference passed in, or null when it is absent.
        Iterator<RtcVideoView> it = canvases.iterator();
        while (it.hasNext()) {
            RtcVideoView oldCanvas = it.next();
            if (canvas == oldCanvas) {
                return oldCanvas;
            }
        }
        return null;
    }

    /**
     * general getter
     *
     * @return all setup infomation
     */
    public RtcSession getInfo() {
        return info;
    }

    public InternalConstant.BRTC_VIDEO_MIRROR_MODE getMirrorMode() {
        return mirrorMode;
    }

    public String getStreamId() {
        return info.getStreamId();
    }

    public BRTCDef.BRTCVideoStreamType getStreamType() {
        return streamType;
    }

    public String getUserId() {
        return info.getUserId();
    }

    public VloudStream getStream() {
        return stream;
    }

    public boolean isAudioEnabled() {
        return info.isAudioEnabled();
    }

    /**
     * detect stream type - is big stream or not of current stream
     *
     * @return true if stream type is big stream or small stream
     */
    public boolean isBigStream() {
        // True for both Big and Small, so callers treat the two as one camera stream slot.
        boolean isBigStream = false;
        // isBigStream代表streamType 为大流或者小流
        if (this.streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig
                || this.streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSmall) {
            isBigStream = true;
        }
        return isBigStream;
    }

    public boolean isCameraEnabled() {
        return info.isCameraEnabled();
    }

    public boolean isAuxEnabled() {
        return info.isAuxEnabled();
    }

    /**
     * whether the video of the stream is muted
     *
     * @return true - video muted, false - not muted
     */
    public boolean isMutedVideo() {
        return videoMuted;
    }

    /**
     * detect stream type - is sub stream or not of current stream
     *
     * @return true if stream type is sub stream
     */
    public boolean isSubStream() {
        boolean isSubStream = false;
        // isSubStream代表streamType 为辅流
        if (this.streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub) {
            isSubStream = true;
        }
        return isSubStream;
    }

    /**
     * 添加canvas view并设置渲染的sink
     *
     * @param canvasView the canvas view to attach
     * @param sink       the video sink to attach
     */
    public void addCanvasWithSink(RtcVideoView canvasView, VideoSink sink) {
        // setSink() runs only if addCanvas() does not throw; a rejected canvas still lets the sink
        // be set.
        try {
            addCanvas(canvasView);
            setSink(sink);// 设置渲染的sink

        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 替换渲染的sink，同时移除frame saver
     *
     * @param sink the video sink
     */
    public void setSink(VideoSink sink) {
        // Changing the sink also drops any frame saver, so frame saving stops and must be started
        // again.
        if (renderSink != sink) {
            if (renderSink!=null) {
                // The old sink is unbound before the new one is bound, so two render sinks are
                // never on the stream at once.
                detachSink(renderSink);// 注意调用的是detach方法
                renderSink = null;
            }
            if (frameSaver != null) {
                detachSink(frameSaver);// 注意调用的是detach方法
                frameSaver = null;
            }
            // A null sink only clears the old one; renderSink stays null.
            if (sink != null) {
                renderSink = sink;
                attachSink(sink);
            }
        }
    }

    public void setAudioEnabled(boolean audioEnabled) {
        info.setAudioEnabled(audioEnabled);
    }

    public void setCameraEnabled(boolean cameraEnabled) {
        info.setCameraEnabled(cameraEnabled);
    }

    public void setMirrorMode(InternalConstant.BRTC_VIDEO_MIRROR_MODE mirrorMode,
                              boolean forceUpdate) {
        // forceUpdate re-applies the same mode, for example to canvases whose mirror was changed
        // elsewhere.
        if (mirrorMode != this.mirrorMode || forceUpdate) {
            LogUtil.i("BRTCVloudStream", "Update video view mirror mode from " + this.mirrorMode
                    + " to " + mirrorMode);
            this.mirrorMode = mirrorMode;
            Iterator<RtcVideoView> it = canvases.iterator();
            while (it.hasNext()) {
                RtcVideoView canvas = it.next();
                if (canvas != null) {
                    final InternalConstant.BRTC_VIDEO_MIRROR_MODE mode = mirrorMode;
                    canvas.setMirror(mode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL
                                    || mode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL_VERTICAL,
                            mode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.VERTICAL
                                    || mode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL_VERTICAL);
                }
            }
        }
    }

    public void setScreenEnabled(boolean screenEnabled) {
        info.setScreenEnabled(screenEnabled);
    }

    public void setAuxEnabled(boolean auxEnabled) {
        info.setAuxEnabled(auxEnabled);
    }

    /**
     * Set video fill mode
     *
     * @param fillMode the fill mode
     */
    public void setFillMode(BRTCDef.BRTCVideoFillMode fillMode) {
        if (this.fillMode != fillMode) {
            this.fillMode = fillMode; // update the member variable state
            Iterator<RtcVideoView> it = canvases.iterator();
            while (it.hasNext()) {
                RtcVideoView canvas = it.next();
                // Unlike the other loops this one has no null check, so a null canvas entry throws
                // here.
                canvas.setFillMode(fillMode);
            }
        } // else ignore the unchanged mode
    }
    /**
     * clear uid canvases
     * <p>
     * Remove all canvases from current uid
     * </p>
     */
    public void clearCanvases() {
        LogUtil.i("BRTCVloudStream", "Clear all canvas(" + canvases.size() + ") for stream "
                + getStreamId());
        Iterator<RtcVideoView> it = canvases.iterator();
        while (it.hasNext()) {
            RtcVideoView canvas = it.next();
            // Each view is unbound before its views are cleared on the handler, so the stream
            // stops feeding a view that is being torn down.
            if (canvas != null) {                       // step 2. 解除VideoSink和VloudStream的绑定关系
                detachSink(((VideoSink) canvas.getView()));
                if (canvas instanceof VloudVideoView) {
                    ((VloudVideoView) canvas).clearViewsOnHandler();
                }
            }
        }
        // The list is cleared only after every view has been unbound; clearing first would leave
        // the sinks bound.
        canvases.clear();
        if (renderSink != null) {
            detachSink(renderSink); // step 2.2 解除VideoSink和VloudStream的绑定关系
            renderSink = null;// step 3. 清除VideoSink自身的引用
        }
    }

    /**
     * Start saving received video frames to the app's external files directory.
     */
    public void startDumpVideoData() {
        // The saver is made and bound once; later calls reuse it and only call start() again.
        if (frameSaver == null) {
            Context context = ContextUtils.getApplicationContext();
            // Files go under the app's external files directory, named by user id;
            // getExternalFilesDir may return null when storage is unavailable.
            frameSaver = new VideoFrameSaver(context.getExternalFilesDir(null).getAbsolutePath(), getUserId());
            attachSink(frameSaver);
        }
        frameSaver.start();
    }
}
