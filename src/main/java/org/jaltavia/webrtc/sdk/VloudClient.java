/*
 * Loads the native library once per process and builds one shared audio device module and one pair
 * of video codec factories. It also keeps a list of live clients. Static setters record audio and
 * decoder options that initialize reads only once, so they have to be called before it. The audio
 * controls act on the shared module and do nothing until it exists. create asks native code for a
 * client and registers it, destroy(client) unregisters and frees one, and destroy() frees them
 * all, closes native state and clears initialized so initialize can run again. create, destroy,
 * initialize and the lazy getters are synchronized on the class.
 */
package org.jaltavia.webrtc.sdk;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.baijiayun.BuiltinAudioDecoderFactoryFactory;
import com.baijiayun.BuiltinAudioEncoderFactoryFactory;
import com.baijiayun.ContextUtils;
import com.baijiayun.DefaultVideoDecoderFactory;
import com.baijiayun.DefaultVideoEncoderFactory;
import com.baijiayun.EglBase;
import com.baijiayun.JNILogging;
import com.baijiayun.Loggable;
import com.baijiayun.Logging;
import com.baijiayun.NativeLibrary;
import com.baijiayun.SoftwareVideoDecoderFactory;
import com.baijiayun.SoftwareVideoEncoderFactory;
import com.baijiayun.VideoDecoderFactory;
import com.baijiayun.VideoEncoderFactory;
import com.baijiayun.audio.AudioDeviceModule;
import com.baijiayun.audio.JavaAudioDeviceModule;
import com.baijiayun.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jaltavia.webrtc.sdk.bean.JoinConfig;

import app.rtc.AudioSinkManager;
import app.rtc.ClientObserverProxy;
import app.rtc.VloudBeautyController;
import app.rtc.audio.AudioErrorForwarder;
import app.rtc.audio.AudioStateForwarder;

/**
 * VloudClient 是一个 BRTC 客户端的类，
 * 它为开发者提供了用来加入房间，离开房间，及响应各种事件的接口。
 * <p>
 */
public abstract class VloudClient {
  private static final String TAG = "VloudClient";

  /**
   * Returns the observer handles with the native client pointer appended as the last element.
   */
  public static native NativeObserverHold nativeCreate(String comments, VloudClientObserver observer);

  public static native void nativeDestroy(VloudClient client);

  public abstract void setDevice(VloudDevice device);

  public abstract void setComments(String comments);

  public abstract void release();

  // Java -> Native, create audio/video encoder/decoder
  public static native void nativeInit(
      long nativeAudioDeviceModule, long audioEncoderFactory, long audioDecoderFactory,
      VideoEncoderFactory videoEncoderFactory, VideoDecoderFactory videoDecoderFactory,
      long logLevel, long audioLogLevel, long filterLogLevel, long metricsLogLevel, long metricsInterval);

  /**
   * Set true at the very end of initialize and false at the end of destroy(); while it is true,
   * initialize returns early, after loading the library and logging.
   */
  public static boolean initialized;
  /**
   * Live clients. create appends each new one and destroy(client) removes it, so destroying a
   * client that is not listed, or destroying one twice, does nothing.
   */
  public static List<VloudClient> clients = new LinkedList<>();

  /**
   * Created lazily by getEglBase and handed to the hardware codec factories as their render
   * context; stays null while creation fails.
   */
  public static EglBase eglBase;

  /**
   * These hardware processing flags are read only when createAudioDeviceModule2 builds the module,
   * so changing them after initialize leaves the existing module as it was.
   */
  public static boolean useHardwareAec = false;
  public static boolean useHardwareNs = true;
  public static boolean useHardwareAgc = true;
  /**
   * When true, the module records from MIC instead of VOICE_COMMUNICATION; initialize also sets it
   * for every device listed in voiceCallModels.
   */
  public static boolean useVoiceCallSource = false;
  /**
   * Compared exactly against Build.MODEL during initialize.
   */
  public static List<String> voiceCallModels = new ArrayList<>(Arrays.asList("SM-G9500", "SM-G9810", "SM-T720"));

  /**
   * The module receives these forwarder objects as its callbacks, and the setters below change
   * what each forwarder holds rather than the module itself.
   */
  public static AudioErrorForwarder audioErrorCallbacks = new AudioErrorForwarder();
  public static AudioStateForwarder audioStateCallbacks = new AudioStateForwarder();
  /**
   * Per-codec hardware decoder caps, copied into the decoder factory during initialize; a later
   * put for the same codec name replaces the earlier cap.
   */
  public static ConcurrentHashMap<String, Integer> decoderLimits = new ConcurrentHashMap<>();
  /**
   * Product stored by setHwDecoderMaxResolution and passed to DefaultVideoDecoderFactory; stays 0
   * until that method is called.
   */
  public static int decoderThreads = 0;
  /**
   * Shared by all clients; null until initialize runs, and while it is null the volume and record
   * calls are no-ops.
   */
  public static AudioDeviceModule audioDeviceModule;
  /**
   * Created on the first getGlobalHolder call and then reused.
   */
  public static VloudBeautyController globalHolder;

  public enum VideoLowQualityType {
    DISABLED, FRAMERATE, RESOLUTION, BALANCED
  }

  /**
   * Matches the text case-insensitively against the two dump commands, so "STOPDUMPLOCALAUDIODATA"
   * still stops the dump; any other text is ignored.
   */
  public static synchronized void executeDumpCommand(String text) {
    if (text.equalsIgnoreCase("startDumpLocalAudioData")) {
      AudioSinkManager.getAudioDataPipe().startDump();
    }
    if (text.equalsIgnoreCase("stopDumpLocalAudioData")) {
      AudioSinkManager.getAudioDataPipe().stopDump();
    }
  }

  public static void enableBuiltInAec(boolean hardwareAec) {
    useHardwareAec = hardwareAec;
  }

  public static void enableBuiltInNs(boolean hardwareNs) {
    useHardwareNs = hardwareNs;
  }

  public static void enableBuiltInAgc(boolean hardwareAgc) {
    useHardwareAgc = hardwareAgc;
  }

  public static void enableAudioSourceWhitelist(boolean voiceCall) {
    useVoiceCallSource = voiceCall;
  }

  /**
   * Silently ignored until initialize has created the audio module.
   */
  public static void setSpeakerphoneOn(boolean on) {
    if (audioDeviceModule != null) {
      audioDeviceModule.setSpeakerPhoneOn(on);
    }
  }

  /**
   * Returns -1 when no audio module exists yet; otherwise it returns whatever the module reports
   * for the given throttle flag.
   */
  public static int getSpeakerVolume(boolean volumeThrottle) {
    if (audioDeviceModule != null) {
      return audioDeviceModule.getSpeakerVolume(volumeThrottle);
    }
    return -1;
  }

  public static void setPlayoutVolume(int volume) {
    if (audioDeviceModule != null) {
      audioDeviceModule.setSpeakerVolume(volume);
    }
  }

  public static void setMicrophoneVolume(int volume) {
    if (audioDeviceModule != null) {
      audioDeviceModule.setMicrophoneVolume(volume);
    }
  }

  public static void setAudioRecordStateCallback(JavaAudioDeviceModule.AudioRecordStateCallback callback) {
    audioStateCallbacks.setRecordStateCallback(callback);
  }

  public static void setAudioRecordErrorCallback(JavaAudioDeviceModule.AudioRecordErrorCallback callback) {
    audioErrorCallbacks.setRecordErrorCallback(callback);
  }

  public static void setAudioTrackErrorCallback(JavaAudioDeviceModule.AudioTrackErrorCallback callback) {
    audioErrorCallbacks.setTrackErrorCallback(callback);
  }

  public static void setAudioTrackStateCallback(JavaAudioDeviceModule.AudioTrackStateCallback callback) {
    audioStateCallbacks.setTrackStateCallback(callback);
  }

  /**
   * initialize later reads AudioSinkManager's feature string and passes it to native code before
   * nativeInit.
   */
  public static void addFieldTrial(String text) {
    AudioSinkManager.addFeature(text);
  }

  public static void setLogSeverity(Logging.Severity level) {
    AudioSinkManager.setDebugOutputSeverity(level);
  }

  public static void setLoggable(final Loggable loggable, Logging.Severity level) {
    AudioSinkManager.injectLoggable(loggable, level);
  }

  public static native void nativeDeleteLoggable();

  public static native void nativeInjectLoggable(JNILogging logger, int severity);

  public static void setVideoLowQualityType(VideoLowQualityType types) {
    AudioSinkManager.addDegradationPreference(types);
  }

  public static void setAudioGain(float gain) {
    AudioSinkManager.addOpusEncodeRedundancy(gain);
  }

  public static void setHwDecoderMaxCount(String codecName, int maxNumber) {
    if (decoderLimits != null) {
      decoderLimits.put(codecName, maxNumber);
    }
  }

  public static void setHwDecoderMaxResolution(int multi, int count) {
    // Stores the product, e.g. 2 and 4 give 8; it is read only when initialize builds the
    // hardware decoder factory.
    decoderThreads = multi * count;
  }

  /**
   * The native side returns the observer handles followed by the native client pointer as the last element.
   */
  @NonNull
  public static synchronized VloudClient create(String clientId, @NonNull VloudClientObserver observer) {
    NativeObserverHold holder = nativeCreate(clientId, observer);
    Long[] handles = holder.handles;
    // Example: a returned array {h1, h2, p} gives len 2, client pointer p and kept handles {h1,
    // h2}.
    int len = handles.length - 1;

    Long[] handlesNew = new Long[len];
    long handleGet = handles[len];

    System.arraycopy(holder.handles, 0, handlesNew, 0, len);
    // From here on the holder keeps only the observer handles, without the client pointer.
    holder.handles = handlesNew;

    // A zero pointer makes the constructor throw, so the clients list stays unchanged.
    VloudClientImp client = new VloudClientImp(handleGet, holder, new ClientObserverProxy(observer));

    clients.add(client);

    LogUtil.i(TAG, "Create new VloudClient, native object:" + handleGet
        + ", current VloudClient count:" + clients.size());
    return client;
  }

  /**
   * App 退入后台或切换回前台。
   *
   * @param enable true 表示设置后台
   */
  public abstract void setBackground(boolean enable);

  /**
   * 加入房间
   */
  public abstract void joinRoom(JoinConfig config, String authInfo);

  /**
   * 离开房间
   */
  public abstract void leaveRoom();

  public abstract void addStream(@NonNull VloudStream stream);

  public abstract void removeStream(@NonNull VloudStream stream);

  public abstract void sendMessage(int roomId, String userId, String data);

  public abstract void setAudioTrackUsage(@NonNull int usage);

  public abstract void enableStatsReport(boolean enable, int serviceType, int statisticsLevel);

  public static synchronized void destroy(VloudClient client) {
    // Removal comes first, so only a listed client reaches nativeDestroy and then release, in that
    // order.
    if (clients.remove(client)) {
      nativeDestroy(client);
      client.release();
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
  public static synchronized void destroy() {
    if (initialized) {
      LogUtil.i(TAG, "uninitGlobals, current clients count: " + clients.size());
      // Each destroy(client) removes the head of the list, so the loop ends once the list is
      // empty; re-entering the class lock from the same thread is allowed in Java.
      while (!clients.isEmpty()) {
        VloudClient.destroy(clients.get(0));
      }

      // The audio pipe thread is stopped before the native side is closed.
      AudioSinkManager.getAudioDataPipe().stopThread();

      LogUtil.i(TAG, "close native");
      nativeClose();
      AudioSinkManager.reset();
      // Cleared last so initialize can run the full setup again after this returns.
      initialized = false;
    }
  }

  public static native void nativeClose();

  /**
   * @param context 创建 SDK 时传入的 Application
   */
  public static synchronized void initialize(Context context) {
    // A null context returns without loading anything and leaves initialized false.
    if (context == null) {
      return;
    }

    // If the library cannot be loaded, initialize returns quietly and initialized stays false.
    if (!loadNativeLibrary(context)) {
      return;
    }

    // The load and this log run on every call, even when the client is already initialized.
    String fieldTrials = AudioSinkManager.getFeatureString();
    LogUtil.i(TAG, "initGlobals(" + initialized + "), " + "use hardware accelerate: " + AudioSinkManager.isEnabled() +
        ", hw aec: " + JavaAudioDeviceModule.isBuiltInAcousticEchoCancelerSupported() + ", hw ns: "
        + JavaAudioDeviceModule.isBuiltInNoiseSuppressorSupported() + ", field trials: " + fieldTrials + ", version: 2.0.3012");

    if (initialized) {
      return;
    }

    // These models record from the plain microphone source.
    if (voiceCallModels.contains(Build.MODEL)) {
      enableAudioSourceWhitelist(true);
    }
    // Built after the device check above, so the source flag for listed models is already in
    // effect.
    audioDeviceModule = createAudioDeviceModule2();
    VideoEncoderFactory videoEncoderFactory;
    VideoDecoderFactory videoDecoderFactory;
    // On the hardware path the default factories receive the shared EGL context (or null when
    // getEglBase failed) and the decoder receives decoderThreads.
    if (AudioSinkManager.isEnabled()) {
      EglBase.Context renderEGLContext = null;
      // May be null when neither EGL version could be created.
      EglBase localEglbase = getEglBase();
      if (localEglbase != null) {
        renderEGLContext = localEglbase.getEglBaseContext();
      }
      videoEncoderFactory =
          new DefaultVideoEncoderFactory(renderEGLContext, true, true);
      DefaultVideoDecoderFactory defaultVideoDecoderFactory =
          new DefaultVideoDecoderFactory(renderEGLContext, decoderThreads);
      videoDecoderFactory = defaultVideoDecoderFactory;
      // Limits set after initialize has run never reach this decoder factory.
      Set<Map.Entry<String, Integer>> entries = decoderLimits.entrySet();
      for (Map.Entry<String, Integer> entry : entries) {
        defaultVideoDecoderFactory.setMaxHardwareDecoderLimit(entry.getKey(), entry.getValue());
      }
    } else {
      // The software path ignores EGL, decoderThreads and decoderLimits.
      videoEncoderFactory = new SoftwareVideoEncoderFactory();
      videoDecoderFactory = new SoftwareVideoDecoderFactory();
    }

    // Field trials are sent before nativeInit so that they are already in place when it runs.
    nativeInitializeFieldTrials(fieldTrials);
    // All four log levels and the metrics interval are passed as 0.
    nativeInit(
        audioDeviceModule.getNativeAudioDeviceModulePointer(),
        new BuiltinAudioEncoderFactoryFactory().createNativeAudioEncoderFactory(),
        new BuiltinAudioDecoderFactoryFactory().createNativeAudioDecoderFactory(),
        videoEncoderFactory,
        videoDecoderFactory, 0, 0, 0, 0, 0);

    AudioSinkManager.applyConfig();
    // Set only after every earlier step has returned, so an exception earlier leaves it false and
    // a later call runs the whole setup again.
    initialized = true;
  }

  public static boolean loadNativeLibrary(Context context) {
    // Later calls skip loading and only report whether the library is loaded.
    if (!NativeLibrary.isLoaded()) {
      ContextUtils.initialize(context);
      NativeLibrary.initialize(new NativeLibrary.DefaultLoader(), "vloud_so");
      nativeInitializeAndroidGlobals();
    }
    return NativeLibrary.isLoaded();
  }

  public static AudioDeviceModule createAudioDeviceModule2() {
    // Example: after enableAudioSourceWhitelist(true), audioSource is MIC; by default it is
    // VOICE_COMMUNICATION.
    int audioSource = useVoiceCallSource ? MediaRecorder.AudioSource.MIC : MediaRecorder.AudioSource.VOICE_COMMUNICATION;
    // The same two forwarder objects serve as both the record and the track callbacks.
    return JavaAudioDeviceModule.builder()
        .setAudioSource(audioSource)
        .setSamplesReadyCallback(AudioSinkManager.getAudioDataPipe())
        .setAudioRecordErrorCallback(audioErrorCallbacks)
        .setAudioTrackErrorCallback(audioErrorCallbacks)
        .setAudioTrackStateCallback(audioStateCallbacks)
        .setAudioRecordStateCallback(audioStateCallbacks)
        .setUseHardwareAcousticEchoCanceler(useHardwareAec)
        .setUseHardwareNoiseSuppressor(useHardwareNs)
        .setUseHardwareAutomaticGainControl(useHardwareAgc)
        .createAudioDeviceModule();
  }

  public static native void nativeInitializeAndroidGlobals();

  public static native void nativeInitializeFieldTrials(String fieldTrials);

  public static synchronized EglBase getEglBase() {
    if (eglBase == null) {
      int[] configAttributes = EglBase.CONFIG_PLAIN;
      RuntimeException errEglBase14 = null;
      EglBase localEglBase = null;
      // Prefer EGL 1.4, fall back to EGL 1.0.
      try {
        localEglBase = EglBase.createEgl14(configAttributes, "VloudEglBase");
      } catch (RuntimeException e) {
        errEglBase14 = e;
      }
      if (localEglBase == null) {
        try {
          localEglBase = EglBase.createEgl10(configAttributes);
          // Clears the EGL 1.4 error, so a successful 1.0 fallback counts as success.
          errEglBase14 = null;
        } catch (RuntimeException e) {
          errEglBase14 = e;
        }
      }

      // On failure eglBase stays null and the next call tries again, so callers receive null in
      // that case.
      if (errEglBase14 != null) {
        LogUtil.e(TAG, "Failed to create EglBase", errEglBase14);
      } else {
        eglBase = localEglBase;
      }
    }
    return eglBase;
  }

  public static synchronized VloudBeautyController getGlobalHolder() {
    if (globalHolder == null) {
      globalHolder = new VloudBeautyController();
    }
    return globalHolder;
  }

  /**
   * Does nothing before initialize creates the audio module, and affects the shared module, not
   * only this client.
   */
  public void startAudioRecord() {
    if (audioDeviceModule != null) {
      audioDeviceModule.setAudioRecordEnable(true);
    }
  }

  /**
   * Like startAudioRecord, this turns recording off on the shared module for every client and is a
   * no-op before initialize.
   */
  public void stopAudioRecord() {
    if (audioDeviceModule != null) {
      audioDeviceModule.setAudioRecordEnable(false);
    }
  }
}
