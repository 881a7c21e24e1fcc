/*
 * Forwards real-time audio and video calls from the app to a single BRTCAdapter, running the
 * adapter work on the task handler taken from TaskThreads. Methods that return nothing post a
 * Runnable to callbackHandler and return at once, so their effects happen later but in the order
 * they were posted. Methods that return a value pass a callable to
 * ThreadUtils.invokeAtFrontUninterruptibly on the same handler and hand its result back to the
 * caller. Every task checks the adapter first, because initialize() can null it on that handler;
 * after that, setters do nothing and getters return -1, false or null. callbackHandler is only set
 * inside initAdapter, so the engine must come from getInstance before any other call.
 */
package app.jaltavia.bridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.baijiayun.ThreadUtils;
import com.baijiayun.utils.LogUtil;

import org.jaltavia.sdk.BRTCDef.BRTCAudioQuality;
import org.jaltavia.sdk.BRTCDef.BRTCAudioRoute;
import org.jaltavia.sdk.BRTCDef.BRTCGSensorMode;
import org.jaltavia.sdk.BRTCDef.BRTCLogLevel;
import org.jaltavia.sdk.BRTCDef.BRTCSystemVolumeType;
import org.jaltavia.sdk.BRTCDef.BRTCVideoFillMode;
import org.jaltavia.sdk.BRTCDef.BRTCVideoMirrorType;
import org.jaltavia.sdk.BRTCDef.BRTCVideoResolutionMode;
import org.jaltavia.sdk.BRTCDef.BRTCVideoRotation;
import org.jaltavia.sdk.BRTCDef.BRTCVideoStreamType;
import org.jaltavia.sdk.adapter.BRTCAdapter;
import org.jaltavia.sdk.adapter.InternalConstant;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;

import app.view.EncodeCallback;
import app.log.ParamChecker;
import u.c.a.a0.thread.TaskThreads;

public class BrtcEngine extends RtcEngine {

  private static final String TAG = "BRTC-root";
  public static final Object sLock = new Object();
  /**
   * Created by initAdapter and set to null by initialize on the handler thread; tasks read it
   * fresh each time they run, never caching it.
   */
  public BRTCAdapter adapter;

  /**
   * Guarded by the class monitor: getInstance is static synchronized and initialize swaps it out
   * inside synchronized (BrtcEngine.class).
   */
  public static BrtcEngine sInstance;

  /**
   * Send window for sendCustomCmdMsgRateLimited: messages and bytes accepted since
   * windowStartMillis, where a start of 0 means no window has opened yet. Only handler tasks
   * change these three fields.
   */
  public int windowCmdCount;
  public long windowBytesSent;
  public long windowStartMillis;

  /**
   * The public methods below run their adapter work on this handler, which orders posted tasks
   * against each other and against the blocking getters.
   */
  public Handler callbackHandler;

  /**
   * Returns null and creates nothing when ParamChecker.checkContext gives a nonzero code.
   * Otherwise it builds the engine on the first call and returns that same engine until initialize
   * clears it. The context is used only at creation time.
   */
  public static synchronized BrtcEngine getInstance(Context appContext) {
    int result = ParamChecker.checkContext(appContext);
    if (result != 0) {
      Log.w(TAG, "sharedInstance: paramsCheck fail" + result);
      return null;
    }
    // The check and the creation both sit under the method's class lock, so two threads calling at
    // once still build one engine.
    if (sInstance == null) {
      sInstance = new BrtcEngine();
      sInstance.initAdapter(appContext);
      LogUtil.i(TAG, "init a new brtc instance");
    }
    return sInstance;
  }

  public final void initAdapter(Context appContext) {
    // A repeat call keeps the existing adapter and handler and only logs.
    if (adapter == null) {
      adapter = new BRTCAdapter(appContext);
      callbackHandler = TaskThreads.getInstance().getTaskHandler();
      TaskThreads.getInstance().getVloudHandler();
    }
    LogUtil.i(TAG, "init with adapter:" + adapter);
  }

  /**
   * Clears the singleton under the class lock that getInstance also holds, then clears the adapter
   * on the handler thread and releases it on the caller's.
   */
  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
  public static void initialize() {
    LogUtil.i(TAG, "Destroy BRTC instance");

    final BrtcEngine engine;
    // Once the singleton is taken out here, a later getInstance builds a fresh engine rather than
    // returning the one being torn down.
    synchronized (BrtcEngine.class) {
      engine = sInstance;
      sInstance = null;
    }
    // An engine that never got a handler has nothing to release here.
    if (null != engine && null != engine.callbackHandler) {
      // The field is cleared on the handler thread, so no task is using the adapter when it is
      // released below, and tasks queued after it see a null adapter and return early.
      BRTCAdapter released = ThreadUtils.invokeAtFrontUninterruptibly(engine.callbackHandler, () -> {
        BRTCAdapter old = engine.adapter;
        engine.adapter = null;
        return old;
      });
      // released is null when the adapter had already been cleared, so destroy is not called twice
      // for the same adapter.
      if (null != released) {
        released.destroy();
      }
    }
  }

  public String getSdkVersion() {
    // Fixed string, also written to the log by enterRoom.
    return "2.0.14";
  }

  @Override
  public void setLogDirPath(final String path) {
    // Needs no adapter: the log directory is set on LogUtil directly, yet still in order with the
    // other posted tasks.
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        Log.i(TAG, "setLogDirPath:" + path);
        LogUtil.setLogDirPath(path);
      }
    });
  }

  @Override
  public void setLogLevel(final BRTCLogLevel level) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        Log.i(TAG, "setLogLevel:" + level);
        if (null != adapter) {
          adapter.setLogLevel(level);
        }
      }
    });
  }

  @Override
  public void setConsoleEnabled(final boolean enabled) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        Log.i(TAG, "setConsoleEnabled:" + enabled);
        LogUtil.setOutputTologcat(enabled);
      }
    });
  }

  @Override
  public void setLogListener(MessageListener listener) {
    // When the task runs, it installs a LogForwarder as LogUtil's observer, so later SDK log lines
    // reach this listener.
    callbackHandler.post(new LogListenerTask(this, listener));
  }

  @Override
  public void setListener(final RtcEventListener rtcEventListener) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        // A null listener is ignored rather than clearing the one the adapter already holds.
        if (null == adapter || null == rtcEventListener) {
          return;
        }
        LogUtil.i(TAG, "setListener: " + rtcEventListener.hashCode());
        adapter.setListener(rtcEventListener);
      }
    });
  }

  @Override
  public void setNetworkQosParam(final VideoQosConfig mVideoQosParams) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        if (null == adapter) {
          return;
        }
        // Parameters rejected by checkQosParam (any nonzero code) are dropped without a log line.
        int checkResult = ParamChecker.checkQosParam(mVideoQosParams);
        if (checkResult != 0) {
          return;
        }
        LogUtil.i(TAG, "setNetworkQosParam, param=" + mVideoQosParams);
        adapter.applyVideoQosConfig(mVideoQosParams);
      }
    });
  }

  @Override
  public void setGSensorMode(final BRTCGSensorMode mode) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        if (null != adapter) {
          adapter.setGSensorMode(mode);
        }
      }
    });
  }

  @Override
  public void startScreenCapture(final VideoEncoderParams encoderConfig, final VideoViewHolder shareConfig) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        // The call is logged before any check, so rejected requests still show in the log.
        LogUtil.i(TAG, "startScreenCapture, video_config=" + encoderConfig + ", share_config=" + shareConfig);
        if (null == adapter) {
          return;
        }
        // A null or invalid encoder config ends the task and no capture starts.
        if (null == encoderConfig || !encoderConfig.isValid()) {
          return;
        }
        // Only bitrate, size and fps are copied; resolutionMode keeps whatever BRTCSendVideoConfig
        // starts with, unlike in setVideoEncoderParam.
        BRTCSendVideoConfig config = new BRTCSendVideoConfig();
        config.bitrate = encoderConfig.bitrate;
        config.resolution.width = encoderConfig.width;
        config.resolution.height = encoderConfig.height;
        config.fps = encoderConfig.fps;
        EncodeCallback encodeCallback = new EncodeCallback();
        // With no share config the capture gets no view to render into.
        if (null == shareConfig) {
          encodeCallback.view = null;
        } else {
          encodeCallback.view = shareConfig.view;
        }

        adapter.startScreenCapture(config, encodeCallback);
      }
    });
  }

  @Override
  public void stopLocalPreview() {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        // As with the other void setters, the caller has already returned by the time this runs,
        // and the log line appears even after teardown.
        LogUtil.i(TAG, "stopLocalPreview");
        if (null == adapter) {
          return;
        }
        adapter.stopLocalPreview();
      }
    });
  }

  @Override
  public void stopLocalAudio() {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        if (null != adapter) {
          adapter.stopLocalAudio();
        }
      }
    });
  }

  @Override
  public void stopScreenCapture() {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        LogUtil.i(TAG, "stopScreenCapture");
        if (null == adapter) {
          return;
        }
        adapter.stopScreenCapture();
      }
    });
  }

  @Override
  public void pauseScreenCapture() {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        LogUtil.i(TAG, "pauseScreenCapture");
        if (null == adapter) {
          return;
        }
        adapter.pauseScreenCapture();
      }
    });
  }

  @Override
  public void resumeScreenCapture() {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        LogUtil.i(TAG, "resumeScreenCapture");
        if (null == adapter) {
          return;
        }
        adapter.resumeScreenCapture();
      }
    });

  }

  @Override
  public void setVideoEncoderRotation(final BRTCVideoRotation rotation) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        LogUtil.i(TAG, "setVideoEncoderRotation, rotation=" + rotation);
        if (null == adapter) {
          return;
        }
        adapter.setVideoEncoderRotation(rotation);
      }
    });
  }

  @Override
  public void muteLocalVideo(final boolean mute) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        if (null == adapter) {
          return;
        }
        adapter.muteLocalVideo(mute);
      }
    });
  }

  @Override
  public void setVideoEncoderMirror(final boolean mirror) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        LogUtil.i(TAG, "setVideoEncoderMirror, mirror=" + mirror);
        if (null == adapter) {
          return;
        }
        adapter.setVideoEncoderMirror(mirror);
      }
    });
  }

  @Override
  public void setVideoEncoderParam(final VideoEncoderParams param) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        // A null param is dropped just like a missing adapter.
        if (null != adapter && null != param) {
          LogUtil.i(TAG, "setVideoEncoderParam:" + param);

          BRTCSendVideoConfig config = new BRTCSendVideoConfig();
          config.bitrate = param.bitrate;
          config.resolution.width = param.width;
          config.resolution.height = param.height;
          config.fps = param.fps;
          // Portrait and Landscape map to the matching orientation; any other mode, including
          // null, becomes AUTO. For example, a mode left unset goes out as ORIENTATION_MODE_AUTO.
          if (param.resolutionMode == BRTCVideoResolutionMode.BRTCVideoResolutionModePortrait) {
            config.resolutionMode = BRTCSendVideoConfig.ORIENTATION_MODE.ORIENTATION_MODE_PORTRAIT;
          } else if (param.resolutionMode == BRTCVideoResolutionMode.BRTCVideoResolutionModeLandscape) {
            config.resolutionMode = BRTCSendVideoConfig.ORIENTATION_MODE.ORIENTATION_MODE_LANDSACPE;
          } else {
            config.resolutionMode = BRTCSendVideoConfig.ORIENTATION_MODE.ORIENTATION_MODE_AUTO;
          }
          adapter.setVideoEncoderParam(config);
        }
      }
    });
  }

  /**
   * The value is passed to the adapter as given.
   */
  @Override
  public void setAudioPlayoutVolume(final int volume) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        LogUtil.i(TAG, "setAudioPlayoutVolume:" + volume);
        if (null == adapter) {
          return;
        }
        adapter.setAudioPlayoutVolume(volume);
      }
    });
  }

  @Override
  public void setVideoMuteImage(final Bitmap image, final int fps) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        // Only whether an image is present is logged. A null image is still passed on to the
        // adapter.
        LogUtil.i(TAG, "setVideoMuteImage, has image:" + (image != null));
        if (null == adapter) {
          return;
        }
        adapter.setVideoMuteImage(image, fps);
      }
    });
  }

  @Override
  public void setWatermark(final Bitmap logo, final int type, final float xOffset, final float yOffset,
      final float aspect) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        if (null != adapter) {
          adapter.setWatermark(logo, type, xOffset, yOffset, aspect);
        }
      }
    });
  }

  @Override
  public void snapShotVideo(final String userId, final BRTCVideoStreamType type,
      final RtcEventListener.SnapshotListener listener) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        // The userId check runs before the adapter check, so a bad id is logged even after
        // teardown. The listener is not called from here on either failure.
        int checkResult = ParamChecker.checkUserId(userId);
        if (checkResult != 0) {
          LogUtil.w(TAG, "snapShotVideo check userId[" + userId + "] failed.");
          return;
        }
        if (null == adapter) {
          return;
        }
        adapter.snapShotVideo(userId, type, listener);
      }
    });
  }

  @Override
  public void startLocalAudio(final BRTCAudioQuality quality) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        if (null != adapter) {
          adapter.startLocalAudio(quality);
        }
      }
    });
  }

  @Override
  public void startLocalPreview(final boolean frontCamera, final RtcVideoView canvas) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        LogUtil.i(TAG, "startLocalPreview, canvas=" + canvas);
        // A null canvas is ignored, the same as a call after teardown.
        if (null != adapter && null != canvas) {
          adapter.startLocalPreview(frontCamera, canvas);
        }
      }
    });
  }

  @Override
  public void enterRoom(final RoomParams param) {
    // These two log lines are written on the caller's thread before the post; entering the room
    // itself happens later on the handler.
    LogUtil.i(TAG, "joinRoom with " + param);
    LogUtil.i(TAG, "SDK version: " + getSdkVersion());
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        if (null != adapter) {
          adapter.enterRoom(param);
        }
      }
    });
  }

  @Override
  public void callExperimentalAPI(final String jsonStr) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        LogUtil.i(TAG, "callExperimentalAPI:" + jsonStr);
        if (null != adapter) {
          adapter.callExperimentalAPI(jsonStr);
        }
      }
    });

  }

  @Override
  public void exitRoom() {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        if (null != adapter) {
          adapter.exitRoom();
        }
      }
    });
  }

  @Override
  public int enableEncSmallVideoStream(final boolean enable, final VideoEncoderParams param) {
    // Blocks until the handler has run applyVideoEncoderParam and returns its code: -1 after
    // teardown, otherwise the adapter's result. param must not be null while the adapter exists,
    // because its fields are read there.
    return (int) ThreadUtils.invokeAtFrontUninterruptibly(callbackHandler,
        () -> applyVideoEncoderParam(param, enable));
  }

  @Override
  public void startRemoteView(final String userId, final BRTCVideoStreamType streamType, final RtcVideoView canvas) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        LogUtil.i(TAG, "startRemoteView, userId=" + userId + ", streamType=" + streamType + ", canvas=" + canvas);
        int checkRet = ParamChecker.checkUserId(userId);
        if (checkRet != 0) {
          LogUtil.w(TAG, "startRemoteView check userId[" + userId + "] failed.");
          return;
        }
        if (null == adapter || null == canvas) {
          return;
        }
        // The stream type is sent as its ordinal, so reordering the BRTCVideoStreamType constants
        // changes what the adapter receives.
        adapter.startRemoteView(userId, streamType.ordinal(), canvas);
      }
    });
  }

  @Override
  public void stopRemoteView(final String userId, final BRTCVideoStreamType streamType) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        LogUtil.i(TAG, "stopRemoteView, userId:" + userId);
        int checkResult = ParamChecker.checkUserId(userId);
        if (checkResult != 0) {
          // Invalid ids are logged with Log.w and the check's code, so they bypass LogUtil here.
          Log.w(TAG, "stopRemoteView: userId[" + userId + "] invalid " + checkResult);
          return;
        }
        if (null != adapter) {
          adapter.stopRemoteView(userId, streamType.ordinal());
        }
      }
    });
  }

  @Override
  public int setLocalVideoProcessListener(int count, int size, RtcEventListener.FrameProcessor processor) {
    // Waits for the handler and returns -1 when there is no adapter, otherwise the adapter's code.
    return (int) ThreadUtils.invokeAtFrontUninterruptibly(callbackHandler,
        () -> addFrameProcessorInternal(count, size, processor));
  }

  @Override
  public void setLocalRenderParams(VideoRenderParams params) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        if (null == adapter) {
          return;
        }
        // Parameters are checked only after the adapter check, so after teardown even invalid
        // params return quietly.
        int checkResult = ParamChecker.checkRenderParams(params);
        if (checkResult != 0) {
          Log.w(TAG, "setLocalRenderParams: render params invalid " + checkResult);
          return;
        }
        // Fill is the default and only an explicit Fit changes it, so any other fill mode is
        // rendered as Fill.
        BRTCVideoFillMode videoFillMode = BRTCVideoFillMode.BRTCVideoFillMode_Fill;
        if (params.fillMode == BRTCVideoFillMode.BRTCVideoFillMode_Fill) {
          videoFillMode = BRTCVideoFillMode.BRTCVideoFillMode_Fill;
        } else if (params.fillMode == BRTCVideoFillMode.BRTCVideoFillMode_Fit) {
          videoFillMode = BRTCVideoFillMode.BRTCVideoFillMode_Fit;
        }
        adapter.setLocalViewFillMode(videoFillMode);
        // Rotation, like the stream types, goes to the adapter as an ordinal.
        adapter.setLocalViewRotation(params.rotation.ordinal());
        InternalConstant.BRTC_VIDEO_MIRROR_MODE mirrorMode = InternalConstant.BRTC_VIDEO_MIRROR_MODE.NONE;
        // Every mirror type other than Disable becomes HORIZONTAL, so the local view has only two
        // mirror states here.
        if (params.mirrorType != BRTCVideoMirrorType.BRTCVideoMirrorTypeDisable) {
          mirrorMode = InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL;
        }
        adapter.setLocalViewMirror(mirrorMode);
      }
    });
  }

  @Override
  public void updateRemoteView(final String userId, final BRTCVideoStreamType streamType, final RtcVideoView canvas) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        LogUtil.i(TAG, "updateRemoteView, userId:" + userId + ", canvas:" + canvas + ", streamType:" + streamType);
        int checkRet = ParamChecker.checkUserId(userId);
        if (checkRet != 0) {
          LogUtil.w(TAG, "updateRemoteView check userId[" + userId + "] failed.");
          return;
        }
        if (null == adapter) {
          return;
        }
        // Unlike startRemoteView, a null canvas is passed on to the adapter.
        adapter.updateRemoteView(userId, streamType.ordinal(), canvas);
      }
    });
  }

  @Override
  public void setRemoteRenderParams(final String userId, final BRTCVideoStreamType streamType,
      final VideoRenderParams params) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        // The checks run in order: adapter, userId, render params, stream type. The first failure
        // ends the task, and nothing has been applied by then.
        if (null == adapter) {
          return;
        }
        int checkResult = ParamChecker.checkUserId(userId);
        if (checkResult != 0) {
          Log.w(TAG, "setRemoteRenderParams: userId[" + userId + "] invalid " + checkResult);
          return;
        }
        checkResult = ParamChecker.checkRenderParams(params);
        if (checkResult != 0) {
          Log.w(TAG, "setRemoteRenderParams: render Params invalid " + checkResult);
          return;
        }

        if (streamType == null) {
          return;
        }

        BRTCVideoFillMode videoFillMode = BRTCVideoFillMode.BRTCVideoFillMode_Fill;
        if (params.fillMode == BRTCVideoFillMode.BRTCVideoFillMode_Fill) {
          videoFillMode = BRTCVideoFillMode.BRTCVideoFillMode_Fill;
        } else if (params.fillMode == BRTCVideoFillMode.BRTCVideoFillMode_Fit) {
          videoFillMode = BRTCVideoFillMode.BRTCVideoFillMode_Fit;
        }
        adapter.setRemoteViewFillMode(userId, videoFillMode);
        adapter.setRemoteViewRotation(userId, params.rotation.ordinal());
        // The mirror type goes to the adapter unchanged, together with the stream type, while fill
        // mode is reduced as in setLocalRenderParams.
        adapter.setRemoteViewMirror(userId, streamType, params.mirrorType);
      }
    });
  }

  @Override
  public void muteRemoteAudio(final String userId, final boolean mute) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        int checkResult = ParamChecker.checkUserId(userId);
        if (checkResult != 0) {
          LogUtil.w(TAG, "muteRemoteAudio check userId[" + userId + "] failed.");
          return;
        }
        if (null != adapter) {
          adapter.muteRemoteAudio(userId, mute);
        }
      }
    });
  }

  @Override
  public void muteAllRemoteAudio(final boolean mute) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        if (null != adapter) {
          adapter.muteAllRemoteAudio(mute);
        }
      }
    });
  }

  @Override
  public void muteRemoteVideoStream(final String userId, final boolean mute) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        int checkResult = ParamChecker.checkUserId(userId);
        if (checkResult != 0) {
          LogUtil.w(TAG, "muteRemoteVideoStream check userId[" + userId + "] failed.");
          return;
        }
        if (null == adapter) {
          return;
        }
        adapter.muteRemoteVideoStream(userId, mute);
      }
    });
  }

  @Override
  public int setRemoteVideoStreamType(final String userId, final BRTCVideoStreamType streamType) {
    // Returns -1 for an invalid userId or after teardown, otherwise the adapter's code, once the
    // handler has run it.
    return (int) ThreadUtils.invokeAtFrontUninterruptibly(callbackHandler,
        () -> setRemoteVideoStreamTypeInternal(userId, streamType));
  }

  @Override
  public void setRemoteAudioVolume(final String userId, final int volume) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        int checkResult = ParamChecker.checkUserId(userId);
        if (checkResult != 0) {
          LogUtil.w(TAG, "setRemoteAudioVolume check userId[" + userId + "] failed.");
          return;
        }
        if (null != adapter) {
          adapter.setRemoteAudioVolume(userId, volume);
        }
      }
    });
  }

  @Override
  public void setAudioCaptureVolume(final int volume) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        LogUtil.i(TAG, "setAudioCaptureVolume:" + volume);
        if (null == adapter) {
          return;
        }
        adapter.setAudioCaptureVolume(volume);
      }
    });
  }

  @Override
  public void enableAudioVolumeEvaluation(final int intervalMs) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        LogUtil.i(TAG, "enableAudioVolumeEvaluation:" + intervalMs);
        if (null == adapter) {
          return;
        }
        adapter.enableAudioVolumeEvaluation(intervalMs);
      }
    });
  }

  @Override
  public int getAudioCaptureVolume() {
    // -1 means there was no adapter when the handler ran the request.
    return (int) ThreadUtils.invokeAtFrontUninterruptibly(callbackHandler, () -> fetchAudioCaptureVolume());
  }

  @Override
  public void setSystemVolumeType(final BRTCSystemVolumeType systemVolumeType) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        LogUtil.i(TAG, "setSystemVolumeType:" + systemVolumeType);
        if (null == adapter) {
          return;
        }
        adapter.setSystemVolumeType(systemVolumeType);
      }
    });
  }

  @Override
  public int getAudioPlayoutVolume() {
    return (int) ThreadUtils.invokeAtFrontUninterruptibly(callbackHandler, () -> fetchAudioPlayoutVolume());
  }

  @Override
  public boolean sendCustomCmdMsg(int cmdID, byte[] msg, boolean reliable, boolean ordered) {
    // The rate limiter runs on the handler thread, so the window fields are updated by one thread
    // at a time. false means the message was refused or there is no adapter.
    return (boolean) ThreadUtils.invokeAtFrontUninterruptibly(callbackHandler,
        () -> sendCustomCmdMsgRateLimited(cmdID, msg, reliable, ordered));
  }

  @Override
  public boolean sendSEIMsg(byte[] message, int repeatCount) {
    return (boolean) ThreadUtils.invokeAtFrontUninterruptibly(callbackHandler,
        () -> sendSeiMsgInternal(message, repeatCount));
  }

  private Integer fetchAudioCaptureVolume() throws Exception {
    return adapter == null ? -1 : adapter.getAudioCaptureVolume();
  }

  private CameraController fetchDeviceManager() throws Exception {
    return adapter == null ? null : adapter.getDeviceManager();
  }

  private BeautyManager fetchBeautyManager() throws Exception {
    return adapter == null ? null : adapter.getBeautyManager();
  }

  private Boolean sendSeiMsgInternal(byte[] message, int repeatCount) throws Exception {
    LogUtil.v(TAG, "sendSEIMsg, data =" + message + ", repeat=" + repeatCount);
    Boolean ret = false;
    if (adapter != null) {
      ret = adapter.sendSEIMsg(message, repeatCount);
    }
    return ret;
  }

  /**
   * Rejects a cmdID outside 1 to 10 and a payload over 1000 bytes. A window opens on the first
   * message or when more than 1000 ms have passed since it started. Within one window, the 31st
   * message, or any message that would push the byte total past 8000, is refused. Refused messages
   * are not counted.
   */
  private Boolean sendCustomCmdMsgRateLimited(int cmdID, byte[] msg, boolean reliable, boolean ordered)
      throws Exception {
    LogUtil.d(TAG, "sendCustomCmdMsg: cmdID: " + cmdID + ", data:" + msg + ", reliable:" + reliable + ", ordered:"
        + ordered);
    Boolean ret = false;
    if (cmdID < 0x01 || cmdID > 0x0A) {
      return ret;
    }
    // A payload of exactly 1000 bytes passes.
    if (msg.length > 1000) {
      return ret;
    } else {
      long curTimS = System.currentTimeMillis();
      // Example: a window opened at t=5000 still covers a message at t=6000, since 6000 is not
      // greater than 6000, while a message at t=6001 opens a new window with count 1.
      if (windowStartMillis == 0 || curTimS > windowStartMillis + 1000) {
        windowStartMillis = curTimS;
        windowCmdCount = 1;
        windowBytesSent = msg.length;
      } else {
        // within one second allow at most 30 messages and 8000 bytes
        if (curTimS <= (windowStartMillis + 1000)) {
          // Example: after seven 1000-byte messages (7000 bytes), an eighth brings the total to
          // exactly 8000 and passes, and a ninth is refused. Thirty messages of a few bytes reach
          // the count limit first.
          if (windowCmdCount >= 30) {
            return ret;
          }
          if ((windowBytesSent + msg.length) > 8 * 1000) {
            return ret;
          }
        }
        windowCmdCount++;
        windowBytesSent += msg.length;
      }
    }

    // The window has already counted the message, even when the adapter is null and false is
    // returned.
    if (adapter != null) {
      ret = adapter.sendCustomCmdMsg(cmdID, msg, reliable, ordered);
    }
    return ret;
  }

  private Integer applyVideoEncoderParam(VideoEncoderParams param, boolean needVideo) throws Exception {
    // Needs a non-null param once the adapter exists; needVideo carries the enable flag from
    // enableEncSmallVideoStream.
    if (adapter == null) {
      return -1;
    }
    BRTCSendVideoConfig config = new BRTCSendVideoConfig();
    config.bitrate = param.bitrate;
    config.resolution.width = param.width;
    config.resolution.height = param.height;
    config.fps = param.fps;
    return adapter.enableEncSmallVideoStream(needVideo, config);
  }

  private Integer addFrameProcessorInternal(int count, int size, RtcEventListener.FrameProcessor processor)
      throws Exception {
    return adapter == null ? -1 : adapter.setLocalVideoProcessListener(count, size, processor);
  }

  private Integer fetchAudioPlayoutVolume() throws Exception {
    return adapter == null ? -1 : adapter.getAudioPlayoutVolume();
  }

  private Integer setRemoteVideoStreamTypeInternal(String userId, BRTCVideoStreamType streamType) throws Exception {
    LogUtil.i(TAG, "setRemoteVideoStreamType, userId:" + userId + ", type:" + streamType);
    // The id is checked before the adapter, so a bad id returns -1 whether or not the engine has
    // been torn down.
    int checkResult = ParamChecker.checkUserId(userId);
    if (checkResult != 0) {
      LogUtil.w(TAG, "setRemoteVideoStreamType check userId[" + userId + "] failed.");
      return -1;
    }
    if (null == adapter) {
      return -1;
    }
    return adapter.setRemoteVideoStreamType(userId, streamType.ordinal());
  }

  @Override
  public CameraController getDeviceManager() {
    // null after teardown. The manager is fetched on the handler, but the returned object is then
    // used on the caller's thread.
    return ThreadUtils.invokeAtFrontUninterruptibly(callbackHandler, () -> fetchDeviceManager());
  }

  @Override
  public BeautyManager getBeautyManager() {
    return ThreadUtils.invokeAtFrontUninterruptibly(callbackHandler, () -> fetchBeautyManager());
  }

  @Override
  public void muteAllRemoteVideoStreams(final boolean mute) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        if (null == adapter) {
          return;
        }
        adapter.muteAllRemoteVideoStreams(mute);
      }
    });
  }

  @Override
  public void muteLocalAudio(final boolean mute) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        if (null != adapter) {
          adapter.muteLocalAudio(mute);
        }
      }
    });
  }

  @Override
  public void setAudioRoute(final int audioRoute) {
    callbackHandler.post(new Runnable() {
      @Override
      public void run() {
        LogUtil.i(TAG, "setAudioRoute:" + audioRoute);
        if (null == adapter) {
          return;
        }

        BRTCAudioRoute rotation = BRTCAudioRoute.BRTCAudioModeSpeakerphone;
        // 0 selects the speakerphone and 1 the earpiece; any other value falls back to the
        // speakerphone.
        if (audioRoute == 0) {
          rotation = BRTCAudioRoute.BRTCAudioModeSpeakerphone;
        } else if (audioRoute == 1) {
          rotation = BRTCAudioRoute.BRTCAudioModeEarpiece;
        }
        adapter.setAudioRoute(rotation);
      }
    });
  }
}
