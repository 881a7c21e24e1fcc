/*
 * Connects an abstract RTC engine interface to a VloudClient-based WebRTC stack on Android. It
 * owns the client, the local camera and screen-share streams (held in a LocalStreamManager) and a
 * per-user registry of remote streams. Most public calls only post work to the inherited `handler`
 * thread, view setup goes to `mainHandler`, screen projection runs on its own HandlerThread and
 * statistics on another. The expected order is createInstance, then setListener and joinRoom;
 * previews, mutes and rendering come after the join, and leaveRoom or destroy come last.
 * Application events pass through getCallbackOrDefault, which forwards them through a
 * MainThreadEventProxy once a listener is set.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.baijiayun.HardwareVideoEncoderFactory;
import com.baijiayun.Loggable;
import com.baijiayun.Logging;
import com.baijiayun.ScreenCapturerAndroid;
import com.baijiayun.Size;
import com.baijiayun.ThreadUtils;
import com.baijiayun.VideoCapturer;
import com.baijiayun.audio.JavaAudioDeviceModule;
import com.baijiayun.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.adapter.ABRTC;
import org.jaltavia.sdk.adapter.InternalConstant;
import org.jaltavia.sdk.model.input.BRTCSendAudioConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;
import org.jaltavia.webrtc.sdk.VloudClient;
import org.jaltavia.webrtc.sdk.VloudClientObserver;
import org.jaltavia.webrtc.sdk.VloudDevice;
import org.jaltavia.webrtc.sdk.VloudStream;
import org.jaltavia.webrtc.sdk.VloudStreamImp;
import org.jaltavia.webrtc.sdk.VloudStreamObserver;
import org.jaltavia.webrtc.sdk.bean.JoinConfig;
import org.jaltavia.webrtc.sdk.bean.VloudStreamConfig;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.jaltavia.bridge.RoomParams;
import app.jaltavia.bridge.RtcEventListener;
import app.jaltavia.bridge.RtcVideoView;
import app.jaltavia.bridge.VideoQosConfig;
import app.rtc.core.EngineConfig;
import app.rtc.core.FrameRenderView;
import app.rtc.core.MainThreadEventProxy;
import app.jaltavia.stream.DeviceRotationListener;
import app.jaltavia.stream.FirstFrameCallback;
import app.jaltavia.stream.FirstFrameSink;
import app.jaltavia.stream.LocalStreamManager;
import app.jaltavia.stream.NullBRTCListener;
import app.jaltavia.stream.StreamRegistry;
import app.jaltavia.stream.VideoFrameFilter;
import app.jaltavia.stream.VloudStreamWrapper;
import app.jaltavia.stream.VloudVideoView;
import u.c.a.a0.thread.OrientationUtil;
import u.c.a.a0.thread.TaskThreads;
import app.log.NativeLog;
import app.view.EncodeCallback;
import app.stats.RtcSession;
import app.stats.RtcStatistics;
import app.rtc.VloudBeautyController;
import device.monitor.CpuMonitor;

/**
 * Fields used here but not declared in this class, such as context, handler, mainHandler,
 * handlerThread, userId, roomId, appComments and statsInterval, come from ABRTC or its supertypes.
 */
public class VloudRTC extends ABRTC {
    private static final String TAG = "BRTC-Impl";

    /**
     * Created by joinRoomInternal and set back to null by leaveRoomInternal and releaseAll. Most
     * local-stream helpers check it for null and do nothing before a join.
     */
    public LocalStreamManager localStreams;
    /**
     * Created in initClient and disposed in releaseAll. It supplies the camera capturer that
     * createLocalStream uses for the big stream.
     */
    public CameraCaptureWrapper cameraWrapper;
    public BRTCScreenCapture screenCaptureWrapper;
    /**
     * Set when a screen projection is granted (screen message 2) and cleared when capture ends
     * (message 4). createLocalStream uses it as the capturer for the sub stream and fails while it
     * is null.
     */
    public ScreenCapturerAndroid screenCapturer;
    /**
     * Created in initClient. Calls made before that, including the constructor's setExtraParams,
     * find it null.
     */
    public VloudClient client;
    /**
     * Keyed by remote user id. A user's entry is added with their first stream and removed when
     * their last stream is removed. ConcurrentHashMap lets the volume and dump paths iterate it
     * while the observer's posted tasks change it.
     */
    public final Map<String, StreamRegistry> remoteStreams = new ConcurrentHashMap<>();
    /**
     * Camera-stream send settings. updateCaptureResolution overwrites its resolution in place with
     * the closest size the camera supports.
     */
    public BRTCSendVideoConfig videoConfig = new BRTCSendVideoConfig();
    /**
     * Send settings used only for the sub (screen) stream. They are replaced by startScreenCapture
     * when a config is passed.
     */
    public BRTCSendVideoConfig screenVideoConfig = new BRTCSendVideoConfig();
    /**
     * When null, buildStreamConfig adds one resolution layer. When set by
     * enableEncSmallVideoStream, it adds this config as the second layer.
     */
    public BRTCSendVideoConfig smallStreamConfig;
    public BRTCSendAudioConfig audioConfig = new BRTCSendAudioConfig();
    /**
     * In this file it is only copied into smallStreamConfig. It changes through the codec_name
     * extra parameter: 0 gives H264 and 1 gives VP8.
     */
    public BRTCSendVideoConfig.VideoCodec videoCodec = BRTCSendVideoConfig.VideoCodec.H264;
    /**
     * Installed as the frame processor of every local stream that createLocalStream builds.
     * setLocalVideoFrameListener only swaps the listener inside it, so existing streams pick up
     * the change.
     */
    public final VideoFrameFilter callbackHolder = new VideoFrameFilter();
    public DeviceRotationListener orientationSensor;
    /**
     * Decides how togglePublishStream unpublishes. muteLocalAudio and muteLocalVideo refuse to
     * unmute for the audience role.
     */
    public BRTCDef.BRTCRoleType roleType = BRTCDef.BRTCRoleType.BRTCRoleAnchor;
    public BRTCDef.BRTCVideoQosPreference qosPreference = BRTCDef.BRTCVideoQosPreference.BRTCVideoQosPreferenceSmooth;
    public BRTCDef.BRTCAudioQuality audioQuality = BRTCDef.BRTCAudioQuality.BRTCAudioQualityDefault;
    public BRTCDef.BRTCVideoRotation videoRotation = BRTCDef.BRTCVideoRotation.BRTCVideoRotation_0;
    /**
     * When not DISABLE, device rotation from orientationSensor drives encoder rotation and
     * setVideoRotation returns without effect. The two rotation paths never apply at the same
     * time.
     */
    public BRTCDef.BRTCGSensorMode gSensorMode = BRTCDef.BRTCGSensorMode.BRTC_GSENSOR_MODE_DISABLE;
    /**
     * Reapplied to the big stream each time togglePublishStream publishes. It can change through
     * the enc_mirror extra parameter or setVideoEncoderMirror.
     */
    public VloudStream.EncMirrorMode encMirrorMode = VloudStream.EncMirrorMode.NO_MIRROR;
    /**
     * Null until setListener is called. While it is null, getCallbackOrDefault hands out a
     * NullBRTCListener.
     */
    public MainThreadEventProxy callbackWrapper;
    /**
     * workThread and statsHandler exist only between startStatsTimer and quitWorkThread.
     * screenThread and screenHandler are created once by setupScreenCapture.
     */
    public HandlerThread workThread;
    public Handler statsHandler;
    public HandlerThread screenThread;
    public Handler screenHandler;
    /**
     * Remembered so that routes other than speaker or earpiece reapply the last choice.
     * getAudioPlayoutVolume also reads it.
     */
    public boolean speakerphoneOn;
    public JoinConfig joinConfig;
    /**
     * applyWatermark remembers the bitmap and opacity only when a big stream exists, and
     * createLocalStream passes them to each new stream. watermarkApplied tracks the separate
     * addWatermark path so that a null bitmap removes a watermark only after one was added.
     */
    public Bitmap watermarkBitmap;
    public int watermarkOpacity = 5;
    public boolean watermarkApplied;
    /**
     * Counts restartCameraPreview attempts after camera errors and freezes. Each is capped at
     * kMaxApiCallRetry, and both reset when a first camera frame arrives.
     */
    public int errorRetryCount;
    public int freezeRetryCount;
    /**
     * Global remote mute flags. The per-user mute paths OR them with the requested state, so a
     * single user cannot be unmuted while the matching global flag is set.
     */
    public boolean allRemoteAudioMuted;
    public boolean allRemoteVideoMuted;

    /**
     * Applies a JSON object whose top-level keys name sections, for example {"brtc.audio.config":
     * {"aec": true}}. It is called from the constructor before the client exists and may be called
     * again later.
     */
    @Override
    public void setExtraParams(String params) {
        // Null and empty strings are ignored before any JSON parsing.
        if (params == null || params.isEmpty()) {
            return;
        }
        // Plain dump commands and the startDumpRemoteUserVideoData form are handled there. Only
        // other strings reach the JSON parser.
        if (handleDumpCommand(params)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(params);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Each section value must be a JSON object. Otherwise getJSONObject throws, and
                // the outer catch ends the loop, so keys after it are not applied.
                JSONObject value = jsonObject.getJSONObject(key);

                LogUtil.i(TAG, "extParams, " + "(" + key + ")=(" + value.toString() + ")");

                // Section names match case-insensitively. Each key is tested against every section
                // in turn.
                if (key.compareToIgnoreCase("brtc.audio.config") == 0) {
                    if (audioConfig == null) {
                        audioConfig = new BRTCSendAudioConfig();
                    }
                    if (value instanceof JSONObject) {
                        // A flag is written only when its key is present. Absent keys keep the
                        // values from earlier calls or the defaults.
                        if (value.has("aec")) {
                            audioConfig.enableAec = value.getBoolean("aec");
                        }
                        if (value.has("ns")) {
                            audioConfig.enableNs = value.getBoolean("ns");
                        }
                        if (value.has("agc")) {
                            audioConfig.enableAgc = value.getBoolean("agc");
                        }
                        if (value.has("highpass_filter")) {
                            audioConfig.enableHighpassFilter = value.getBoolean("highpass_filter");
                        }
                        if (value.has("daaec")) {
                            audioConfig.enableDaaec = value.getBoolean("daaec");
                        }
                        // The builtIn* switches go straight to static VloudClient settings rather
                        // than audioConfig, so they apply outside any single stream config.
                        if (value.has("builtInaec")) {
                            VloudClient.enableBuiltInAec(value.getBoolean("builtInaec"));
                        }
                        if (value.has("builtInns")) {
                            VloudClient.enableBuiltInNs(value.getBoolean("builtInns"));
                        }
                        if (value.has("builtInagc")) {
                            VloudClient.enableBuiltInAgc(value.getBoolean("builtInagc"));
                        }
                        if (value.has("aec_dump_enable")) {
                            audioConfig.enableAecDump = value.getBoolean("aec_dump_enable");
                        }
                        if (value.has("agc2")) {
                            audioConfig.enableAgc2 = value.getBoolean("agc2");
                        }
                        if (value.has("agc2_gain_db")) {
                            audioConfig.agc2GainDb = value.getInt("agc2_gain_db");
                        }
                        if (value.has("android_builtinaec_whitelist")) {
                            // Each entry is compared with Build.MANUFACTURER and Build.MODEL
                            // joined with no separator. For example, maker "ABC" and model "X1"
                            // must be listed as "ABCX1". The first match turns on the built-in AEC
                            // and stops the scan.
                            JSONArray android_builtinaec_whitelist = value.getJSONArray("android_builtinaec_whitelist");
                            if (android_builtinaec_whitelist instanceof JSONArray) {
                                for (int index = 0; index < android_builtinaec_whitelist.length(); index++) {
                                    String model = android_builtinaec_whitelist.getString(index);
                                    if (model != null && model.equals(Build.MANUFACTURER + Build.MODEL)) {
                                        VloudClient.enableBuiltInAec(true);
                                        break;
                                    }
                                }
                            }
                        }
                        // This runs after the "daaec" key, so a device on this list ends with
                        // enableDaaec false even when the same object sets "daaec": true.
                        if (value.has("android_daaec_blacklist")) {
                            JSONArray android_daaec_blacklist = value.getJSONArray("android_daaec_blacklist");
                            if (android_daaec_blacklist instanceof JSONArray) {
                                for (int index = 0; index < android_daaec_blacklist.length(); index++) {
                                    String model = android_daaec_blacklist.getString(index);
                                    if (model != null && model.equals(Build.MANUFACTURER + Build.MODEL)) {
                                        audioConfig.enableDaaec = false;
                                        break;
                                    }
                                }
                            }
                        }
                        // Unlike the two lists above, this one compares Build.MODEL alone, without
                        // the manufacturer prefix.
                        if (value.has("android_audio_source_whitelist")) {
                            JSONArray android_audio_source_whitelist = value.getJSONArray("android_audio_source_whitelist");
                            if (android_audio_source_whitelist instanceof JSONArray) {
                                for (int index = 0; index < android_audio_source_whitelist.length(); index++) {
                                    String model = android_audio_source_whitelist.getString(index);
                                    if (model != null && model.equals(Build.MODEL)) {
                                        VloudClient.enableAudioSourceWhitelist(true);
                                        break;
                                    }
                                }
                            }
                        }
                        if (value.has("sdk_default_microphone_volume")) {
                            VloudClient.setMicrophoneVolume(value.getInt("sdk_default_microphone_volume"));
                        }
                        if (value.has("sdk_default_speaker_volume")) {
                            VloudClient.setPlayoutVolume(value.getInt("sdk_default_speaker_volume"));
                        }
                    }
                    LogUtil.i(TAG, "Set extra audio params, current config: " + audioConfig.toString());
                }
                // Video section: local view mirror, encoder mirror, codec, hardware encoder
                // exclusions, camera API choice and hardware decoder size limit.
                if (key.compareToIgnoreCase("brtc.video.params") == 0) {
                    if (value instanceof JSONObject) {
                        if (value.has("local_mirror")) {
                            int flip = value.getInt("local_mirror");
                            int lowest = InternalConstant.BRTC_VIDEO_MIRROR_MODE.NONE.ordinal();
                            int highest = InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL_VERTICAL.ordinal();
                            // The clamp keeps the index inside values(): NONE's ordinal is the
                            // lower bound and HORIZONTAL_VERTICAL's the upper. Example: -3 maps to
                            // NONE's ordinal and 9 to HORIZONTAL_VERTICAL's.
                            int range = Math.min(Math.max(flip, lowest), highest);
                            // setMirrorMode only posts the change to the work thread when
                            // `handler` is non-null.
                            setMirrorMode(InternalConstant.BRTC_VIDEO_MIRROR_MODE.values()[range]);
                        }
                        if (value.has("enc_mirror")) {
                            // Values 0 to 3 select a mode. Any other value keeps the previous
                            // mode, which is still pushed to an existing big stream.
                            int mirror = value.getInt("enc_mirror");
                            if (mirror == 0) {
                                encMirrorMode = VloudStream.EncMirrorMode.NO_MIRROR;
                            } else if (mirror == 1) {
                                encMirrorMode = VloudStream.EncMirrorMode.HORIZON_MIRROR;
                            } else if (mirror == 2) {
                                encMirrorMode = VloudStream.EncMirrorMode.VERTICAL_MIRROR;
                            } else if (mirror == 3) {
                                encMirrorMode = VloudStream.EncMirrorMode.HORIZON_VERTICAL_MIRROR;
                            }
                            if (localStreams != null) {
                                VloudStream stream = localStreams.getStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
                                if (stream != null) {
                                    stream.setMirrorMode(encMirrorMode);
                                }
                            }
                        }
                        if (value.has("codec_name")) {
                            // Codec values other than 0 and 1 leave videoCodec unchanged.
                            int codec = value.getInt("codec_name");
                            if (codec == 0) {
                                videoCodec = BRTCSendVideoConfig.VideoCodec.H264;
                            } else if (codec == 1) {
                                videoCodec = BRTCSendVideoConfig.VideoCodec.VP8;
                            }
                        }
                        try {
                            // getJSONArray throws when the key is absent, so the warning below is
                            // logged whenever this section lacks it. Entries are appended to the
                            // static model list of HardwareVideoEncoderFactory, skipping
                            // duplicates, so they affect every encoder created afterwards.
                            JSONArray list_array = value.getJSONArray("android_hardware_encode_blacklist");
                            if (list_array != null && list_array instanceof JSONArray) {
                                for (int index = 0; index < list_array.length(); index++) {
                                    String model = list_array.getString(index);
                                    List<String> models = HardwareVideoEncoderFactory.H264_HW_EXCEPTION_MODELS;
                                    if (!models.contains(model)) {
                                        models.add(model);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            LogUtil.w(TAG, "Error occurswhen parsing json array: android_hardware_encode_blacklist");
                        }
                    }
                    if (value.has("camera_enum_type")) {
                        try {
                            // Expects {"type": ..., "to_texture": ...}. If either field is missing
                            // or of the wrong type, the pair falls back to "camera2" and true,
                            // which createLocalStream then passes to setPreselectedApi.
                            JSONObject camera_object = value.getJSONObject("camera_enum_type");
                            cameraType = camera_object.getString("type");
                            cameraToTexture = camera_object.getBoolean("to_texture");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            LogUtil.w(TAG, "Error occurs when parsing json value: camera_enum_type");
                            cameraType = "camera2";
                            cameraToTexture = true;
                        }
                    }
                    if (value.has("video_hw_decoder_limit")) {
                        try {
                            // Both width and height are required. If either is missing, nothing is
                            // sent to VloudClient and only a warning is logged.
                            JSONObject decoder_limit_object = value.getJSONObject("video_hw_decoder_limit");
                            int decoder_limit_maxWidth = decoder_limit_object.getInt("width");
                            int decoder_limit_maxHeight = decoder_limit_object.getInt("height");
                            VloudClient.setHwDecoderMaxResolution(decoder_limit_maxWidth, decoder_limit_maxHeight);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            LogUtil.w(TAG, "Error occurs when parsing json value: video_hw_decoder_limit");
                        }
                    }
                }
                if (key.compareToIgnoreCase("brtc.field.trials") == 0) {
                    if (value instanceof JSONObject) {
                        Iterator<String> v_iterator = value.keys();
                        while (v_iterator.hasNext()) {
                            // The trial string is the key and the value joined directly. Key "A/"
                            // and value "B/" become "A/B/", the same form as the trials initClient
                            // adds.
                            String fieldKey = v_iterator.next();
                            if (value.has(fieldKey)) {
                                String fieldValue = value.getString(fieldKey);
                                LogUtil.i(TAG, "Add field trial: " + fieldKey + ", value:" + fieldValue);
                                VloudClient.addFieldTrial(fieldKey + fieldValue);
                            }
                        }
                    }
                }
                if (key.compareToIgnoreCase("brtc.global.config") == 0) {
                    if (value instanceof JSONObject) {
                        // The enable flag matters only when setupNativeLogging runs, because the
                        // Loggable is installed once. The level is read on every message, so a
                        // later call changes filtering for the logger already installed.
                        if (value.has("native_log")) {
                            JSONObject native_log = value.getJSONObject("native_log");
                            if (native_log instanceof JSONObject) {
                                Iterator<String> n_iterator = native_log.keys();
                                while (n_iterator.hasNext()) {
                                    String nativeKey = n_iterator.next();
                                    if (nativeKey.compareToIgnoreCase("enable") == 0) {
                                        nativeLogEnabled = native_log.getBoolean(nativeKey);
                                    } else if (nativeKey.compareToIgnoreCase("level") == 0) {
                                        nativeLogLevel = NativeLog.fromInt(native_log.getInt(nativeKey));
                                    }
                                }
                            }
                        }
                        if (value.has("hw_dec_limit")) {
                            // An array of objects with "Codec" and "MaxCount". An entry missing
                            // either field throws, and the outer catch ends the parse.
                            JSONArray json_array = value.getJSONArray("hw_dec_limit");
                            if (json_array instanceof JSONArray) {
                                for (int index = 0; index < json_array.length(); index++) {
                                    JSONObject json_object = json_array.getJSONObject(index);
                                    if (json_object instanceof JSONObject) {
                                        String decoderType = json_object.getString("Codec");
                                        int maxDecoderCount = json_object.getInt("MaxCount");
                                        LogUtil.i(TAG, "Set video hardware decoder max instance count: " + decoderType + "," + maxDecoderCount);
                                        VloudClient.setHwDecoderMaxCount(decoderType, maxDecoderCount);
                                    }
                                }
                            }
                        }
                        if (value.has("debug_view_back_color")) {
                            // Takes effect for views that setupLocalCanvas creates afterwards.
                            debugViewBackColor = value.getBoolean("debug_view_back_color");
                        }
                    }
                }
                if (key.compareToIgnoreCase("brtc.app.config") == 0) {
                    // From the constructor, client is still null, so the comments are only stored.
                    // joinRoomInternal passes them on through setAppComments.
                    if (value.has("comments")) {
                        appComments = value.getString("comments");
                        if (client != null) {
                            client.setComments(appComments);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public enum MEDIATRACK_EVENT_TYPE {
        VIDEO_TRACK_ADDED,
        VIDEO_TRACK_REMOVED,
        AUDIO_TRACK_ADDED,
        AUDIO_TRACK_REMOVED,
    }

    /**
     * nativeLogEnabled and nativeLogLevel are filled by the brtc.global.config section. cameraType
     * and cameraToTexture are filled by camera_enum_type, and a null or empty cameraType leaves
     * the capturer's API choice unchanged.
     */
    public boolean nativeLogEnabled;
    public BRTCDef.BRTCLogLevel nativeLogLevel = BRTCDef.BRTCLogLevel.BRTCLogLevelInfo;
    public String cameraType;
    public boolean cameraToTexture;
    public boolean debugViewBackColor;
    /**
     * When true, verbose UploadReportStats lines from vld_client tags skip the level and tag
     * filters and go straight to Log.v.
     */
    public boolean statsLogOnly;

    /**
     * Installs a process-wide Loggable with VERBOSE as the floor, so filtering happens in the
     * callback. Order matters: the stats bypass comes first, then the level check, then the
     * excluded tag prefixes.
     */
    public final void setupNativeLogging() {
        if (!nativeLogEnabled) {
            return;
        }
        VloudClient.setLoggable(new Loggable() {
            @Override
            public void onLogMessage(String loggableString, Logging.Severity severity, String tag) {
                if (statsLogOnly && severity == Logging.Severity.LS_VERBOSE && tag.startsWith("vld_client") && loggableString.contains("UploadReportStats")) {
                    Log.v("BRTC-stats", "[" + tag + "]" + loggableString);
                    return;
                }
                // For example, with nativeLogLevel Info, NativeLog.shouldLog decides whether an
                // LS_VERBOSE message is dropped here.
                if (!NativeLog.shouldLog(nativeLogLevel, severity)) {
                    return;
                }
                // A tag is dropped when it starts with any listed prefix, so "turn_port" also
                // drops a tag such as "turn_port_x".
                for (String exclude : nativeLogExcludes) {
                    if (tag.startsWith(exclude)) {
                        return;
                    }
                }
                String logTag = "[" + tag + "]";
                // Only the four listed severities are forwarded. Any other severity passes the
                // filters but is not logged.
                switch (severity) {
                    case LS_VERBOSE:
                        LogUtil.v("BRTC-native", logTag + loggableString);
                        break;
                    case LS_INFO:
                        LogUtil.i("BRTC-native", logTag + loggableString);
                        break;
                    case LS_WARNING:
                        LogUtil.w("BRTC-native", logTag + loggableString);
                        break;
                    case LS_ERROR:
                        LogUtil.e("BRTC-native", logTag + loggableString);
                        break;
                    default:
                        break;
                }
            }
        }, Logging.Severity.LS_VERBOSE);
    }

    /**
     * Tag prefixes whose native messages setupNativeLogging drops.
     */
    public final String[] nativeLogExcludes = new String[]{"turn_port", "p2p_transport", "dtls_srtp_transport", "channel", "basic_port_allocator",
            "acm_receiver", "remote_ntp_time_estimator", "audio_device_buffer", "video_render_frames", "render_delay_buffer"};

    /**
     * Extra params are parsed here, before initClient. This way the native log, audio and
     * field-trial settings they carry are in place when createInstance calls initClient.
     */
    public VloudRTC(EngineConfig config) {
        super(config, "VloudJavaThread");
        setExtraParams(config.extraParams);
    }

    /**
     * Builds the engine and then sets up the client. A VloudRTC built directly with the
     * constructor has no client until initClient is called.
     */
    public static VloudRTC createInstance(EngineConfig config) {
        VloudRTC rtc = new VloudRTC(config);
        rtc.initClient();
        return rtc;
    }

    /**
     * Stores the bitmap and opacity only when a big stream exists. A call made before the stream
     * is created is not remembered for later streams.
     */
    private void applyWatermark(Bitmap bitmap, int opacity) {
        if (localStreams != null) {
            VloudStream stream = localStreams.getStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (stream != null) {
                stream.setOverlayBitmap(bitmap, opacity);
                watermarkBitmap = bitmap;
                watermarkOpacity = opacity;
            }
        }
    }

    /**
     * Runs once per instance. It creates the orientation sensor and camera wrapper, sets static
     * VloudClient options, logging and audio callbacks, then initializes VloudClient and creates
     * the client. The static settings are all applied before initialize and create.
     */
    public final void initClient() {
        orientationSensor = new DeviceRotationListener(context);
        orientationSensor.setCallback((rotation) -> applyDeviceRotation(rotation));
        cameraWrapper = new CameraCaptureWrapper(context);
        cameraWrapper.setListener(cameraListener);
        VloudClient.addFieldTrial("WebRTC-FlexFEC-03/Enabled/");
        VloudClient.addFieldTrial("WebRTC-FlexFEC-03-Advertised/Enabled/");
        VloudClient.addFieldTrial("WebRTC-SendNackDelayMs/10/");
        // Default gain. joinRoomInternal replaces it when the join config carries a non-zero
        // scale.
        VloudClient.setAudioGain(10.0f);
        VloudClient.setVideoLowQualityType(VloudClient.VideoLowQualityType.BALANCED);
        setupNativeLogging();
        registerAudioCallbacks();
        VloudClient.initialize(context);
        client = VloudClient.create(clientParams, clientObserver);
        client.setDevice(new VloudDevice(context, "2.0.14"));
        // The report interval is statsInterval seconds converted to milliseconds.
        client.enableStatsReport(true, statsInterval * 1000, 1);
        remoteStreams.clear();
        // Screen capture setup needs the inherited context only, so it happens before any join.
        setupScreenCapture();

        // Registered under this class as key. releaseAll unregisters it with the same key.
        OrientationUtil.getInstance().register(VloudRTC.class, new OrientationUtil.AppStateListener() {
            @Override
            public void onBackground() {
                LogUtil.i(TAG, "AppToggleBackground: true");
                client.setBackground(true);
            }

            @Override
            public void onForeground() {
                LogUtil.i(TAG, "AppToggleBackground: false");
                client.setBackground(false);
            }
        });
    }

    /**
     * Only two device events reach the application: an AudioRecord init error becomes -1302, and a
     * microphone conflict becomes -1319 with the audio source in the message. All other callbacks
     * are only logged.
     */
    public final void registerAudioCallbacks() {
        VloudClient.setAudioRecordErrorCallback(new JavaAudioDeviceModule.AudioRecordErrorCallback() {
            @Override
            public void onWebRtcAudioRecordInitError(String errorMessage) {
                Logging.report(Logging.Severity.LS_ERROR, "BRTC-AudioEvent", "AudioRecord init error: " + errorMessage);
                reportErrorByCode(-1302);
            }

            @Override
            public void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode errorCode, String errorMessage) {
                Logging.report(Logging.Severity.LS_ERROR, "BRTC-AudioEvent", "AudioRecord start error: " + errorCode + ", " + errorMessage);
                LogUtil.e("BRTC-AudioEvent", "AudioRecord start error: " + errorCode + ", " + errorMessage);
            }

            @Override
            public void onWebRtcAudioRecordError(String errorMessage) {
                Logging.report(Logging.Severity.LS_ERROR, "BRTC-AudioEvent", "AudioRecord error: " + errorMessage);
                LogUtil.e("BRTC-AudioEvent", "AudioRecord error: " + errorMessage);
            }
        });

        VloudClient.setAudioTrackErrorCallback(new JavaAudioDeviceModule.AudioTrackErrorCallback() {
            @Override
            public void onWebRtcAudioTrackInitError(String errorMessage) {
                Logging.report(Logging.Severity.LS_ERROR, "BRTC-AudioEvent", "AudioTrack init error: " + errorMessage);
                LogUtil.e("BRTC-AudioEvent", "AudioTrack init error: " + errorMessage);
            }

            @Override
            public void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode errorCode, String errorMessage) {
                Logging.report(Logging.Severity.LS_ERROR, "BRTC-AudioEvent", "AudioTrack start error: " + errorCode + ", " + errorMessage);
                LogUtil.e("BRTC-AudioEvent", "AudioTrack start error: " + errorCode + ", " + errorMessage);
            }

            @Override
            public void onWebRtcAudioTrackRun() {
            }

            @Override
            public void onWebRtcAudioTrackError(String errorMessage) {
                Logging.report(Logging.Severity.LS_ERROR, "BRTC-AudioEvent", "AudioTrack error: " + errorMessage);
                LogUtil.e("BRTC-AudioEvent", "AudioTrack error: " + errorMessage);
            }
        });

        VloudClient.setAudioRecordStateCallback(new JavaAudioDeviceModule.AudioRecordStateCallback() {
            @Override
            public void onWebRtcAudioRecordStart() {
                Logging.report(Logging.Severity.LS_INFO, "BRTC-AudioEvent", "AudioRecord start");
            }

            @Override
            public void onWebRtcAudioRecordStop() {
                Logging.report(Logging.Severity.LS_INFO, "BRTC-AudioEvent", "AudioRecord stop");
            }

            @Override
            public void onWebRtcAudioRecordMicConflict(int audioSource) {
                Logging.report(Logging.Severity.LS_WARNING, "BRTC-AudioEvent", "AudioRecord: Microphone conflict, source:" + audioSource);
                reportError(-1319, "Microphone conflict when initialize AudioRecord with source " + audioSource);
            }
        });

        VloudClient.setAudioTrackStateCallback(new JavaAudioDeviceModule.AudioTrackStateCallback() {
            @Override
            public void onWebRtcAudioTrackStart() {
                Logging.report(Logging.Severity.LS_INFO, "BRTC-AudioEvent", "AudioTrack start");
            }

            @Override
            public void onWebRtcAudioTrackStop() {
                Logging.report(Logging.Severity.LS_INFO, "BRTC-AudioEvent", "AudioTrack stop");
            }
        });
    }

    /**
     * joinTimestamp is set just before client.joinRoom. messageSeq numbers incoming custom
     * messages.
     */
    public long joinTimestamp;
    public int messageSeq;

    /**
     * The room's events: the connection reports entering and leaving, the streams that other users
     * publish become remote users with video and audio, and their messages custom commands.
     */
    public VloudClientObserver clientObserver = new VloudClientObserver() {
        @Override
        public void onConnectionChange(VloudStreamImp.ConnectionState state) {
            // CONNECTED starts the statistics timer, which creates its thread only once, and
            // reports the time since the join. For example, a join at 10000 ms connected at 10850
            // ms reports 850.
            if (state == VloudStreamImp.ConnectionState.CONNECTED) {
                startStatsTimer();
                getCallbackOrDefault().onEnterRoom(System.currentTimeMillis() - joinTimestamp);
            } else if (state == VloudStreamImp.ConnectionState.FAILED) {
                reportError(-3301, "Failed to join room " + roomId);
            } else if (state == VloudStreamImp.ConnectionState.CLOSED) {
                getCallbackOrDefault().onExitRoom(0);
            }
        }

        @Override
        public void onStreamAdded(VloudStream stream) {
            // The registry changes are posted to the work thread, because findRemoteStream and the
            // mute helpers check that they run there.
            handler.post(() -> addRemoteStream(stream));
        }

        @Override
        public void onStreamRemoved(VloudStream stream) {
            handler.post(() -> removeRemoteStream(stream));
        }

        @Override
        public void onMessage(int kind, String fromId, String data) {
            // Pre-increment, so the first message gets sequence 1. The payload is turned back into
            // bytes with the platform default charset.
            getCallbackOrDefault().onRecvCustomCmdMsg(fromId, kind, ++messageSeq, data.getBytes());
        }
    };

    /**
     * Registers a stream published by another user. It runs on the work thread from onStreamAdded.
     */
    public final void addRemoteStream(VloudStream stream) {
        String uid = stream.getUserId();
        // A stream id containing "screen" counts as a sub (screen) stream, which matches the
        // "screen-" prefix setupScreenCapture gives local screen streams. Any other id counts as
        // the big camera stream.
        BRTCDef.BRTCVideoStreamType type = stream.getStreamId().contains("screen")
                ? BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub : BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig;
        StreamRegistry registry = remoteStreams.get(uid);
        boolean newUser = registry == null;
        // The first stream of a user creates their registry entry and reports the user entering
        // before any availability callback.
        if (newUser) {
            registry = new StreamRegistry(uid);
            remoteStreams.put(uid, registry);
            getCallbackOrDefault().onRemoteUserEnterRoom(uid);
        }
        registry.addStream(uid, stream.getStreamId(), type);
        VloudStreamWrapper wrapper = findRemoteStream(uid, type);
        wrapper.setStream(stream);
        wrapper.setHasAudio(stream.hasAudio());
        // Video availability is set to true for every stream, while audio follows the stream's own
        // flag.
        wrapper.setHasVideo(true);
        // In auto-receive mode, the global mute flags are applied first and the stream is
        // subscribed at once. In manual mode, subscription waits for startRemoteView or an unmute.
        if (isAutoRecvMode()) {
            wrapper.setMutedAudio(allRemoteAudioMuted);
            wrapper.setMutedVideo(allRemoteVideoMuted);
            subscribeStream(wrapper);
        }
        // A screen stream reports only sub-stream availability. A camera stream reports video,
        // plus audio according to stream.hasAudio().
        if (type == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub) {
            getCallbackOrDefault().onUserSubStreamAvailable(uid, true);
        } else {
            getCallbackOrDefault().onUserVideoAvailable(uid, true);
            getCallbackOrDefault().onUserAudioAvailable(uid, stream.hasAudio());
        }
    }

    /** A user whose last stream goes leaves the room. */
    public final void removeRemoteStream(VloudStream stream) {
        // Matches wrappers by reference to the stream object. Each match is detached and reported
        // unavailable: a screen stream on the sub flag, a camera stream on video and audio.
        String uid = stream.getUserId();
        StreamRegistry registry = remoteStreams.get(uid);
        if (registry == null) {
            return;
        }
        for (VloudStreamWrapper wrapper : registry.getStreams()) {
            if (wrapper.getStream() != stream) {
                continue;
            }
            registry.removeStream(wrapper);
            wrapper.setStream(null);
            if (wrapper.isSubStream()) {
                getCallbackOrDefault().onUserSubStreamAvailable(uid, false);
            } else {
                getCallbackOrDefault().onUserVideoAvailable(uid, false);
                getCallbackOrDefault().onUserAudioAvailable(uid, false);
            }
        }
        // The stream is released once the user has a registry, whether or not a wrapper matched
        // it.
        stream.release();
        if (registry.getStreams().isEmpty()) {
            remoteStreams.remove(uid);
            getCallbackOrDefault().onRemoteUserLeaveRoom(uid, 0);
        }
    }

    /**
     * Later code casts views to FrameRenderView, so only that type is accepted. Other view types
     * are rejected with an error log.
     */
    public final boolean isVideoViewValid(RtcVideoView videoView) {
        if (!(videoView instanceof FrameRenderView)) {
            LogUtil.e(TAG, "Wrong video view type, use BRTCAdaptCanvas");
            return false;
        }
        return true;
    }

    /**
     * The wrapper, thread and handler are created on the first call only. The handler is
     * reattached to the wrapper on every call.
     */
    public final void setupScreenCapture() {
        if (null == screenCaptureWrapper) {
            screenCaptureWrapper = new BRTCScreenCapture(context);
            screenThread = new HandlerThread("screen_setup_thread", 5);
            screenThread.start();
            screenHandler = new Handler(screenThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        // Screen projection granted: create and publish the screen stream
                        case 2: {
                            LogUtil.i("ccc", "MSG_SCREEN_INIT_PROJECTION");
                            if (localStreams != null) {
                                // The string "null" as the sub stream id means no sub stream has
                                // been added yet. The new id starts with "screen-", which
                                // buildStreamConfig and remote peers use to recognize a screen
                                // stream, and video is unmuted so createLocalStream builds it with
                                // video enabled.
                                if (localStreams.getSubStream().getStreamId().equals("null")) {
                                    localStreams.addStream("screen-" + UUID.randomUUID().toString(), BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub);
                                    localStreams.getSubStream().setMutedVideo(false);
                                }
                                // The projection is built from arg1, arg2 and the Intent carried
                                // in the message, and must be set before createLocalStream, which
                                // picks it as the sub capturer.
                                screenCapturer = screenCaptureWrapper.initProjection(msg.arg1, msg.arg2, (Intent) msg.obj);
                                // createLocalStream, client.addStream, publish and start run in
                                // that order. If creation fails, nothing is published.
                                if (createLocalStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub)) {
                                    VloudStream stream = localStreams.getStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub);
                                    client.addStream(stream);
                                    stream.publish();
                                    stream.start();
                                } else {
                                    LogUtil.e(TAG, "Failed to create local video stream");
                                }
                            }
                            break;
                        }
                        case 3:
                            screenCaptureWrapper.startPermissionActivity();
                            break;
                        // Screen capture ended: release the screen stream
                        case 4: {
                            if (localStreams != null) {
                                VloudStream stream = localStreams.getStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub);
                                if (stream != null) {
                                    // The stream is deactivated, then unpublished and released
                                    // with its wrapper entry, and the app is told capture stopped
                                    // with code 0. screenCapturer is cleared even when no stream
                                    // existed.
                                    stream.deactivate();
                                    releaseLocalStream(true, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub);
                                    if (callbackWrapper != null) {
                                        callbackWrapper.onScreenCaptureStoped(0);
                                    }
                                }
                            }
                            screenCapturer = null;
                            break;
                        }
                        case 5: {
                            screenCaptureWrapper.unregisterStopReceiver();
                            break;
                        }
                        default:
                            break;
                    }
                }
            };
        }
        screenCaptureWrapper.setHandler(screenHandler);
    }

    /**
     * Targets the user's camera stream, which is Big or else Small through findRemoteStream. A
     * missing user or stream is ignored, and an IllegalStateException from the stream is only
     * printed.
     */
    private void setRemoteAudioVolumeInternal(String uid, int volume) {
        VloudStreamWrapper wrapper = findRemoteStream(uid, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        if (wrapper == null) return;
        VloudStream s = wrapper.getStream();
        if (s == null) return;
        try {
            s.setVolume(volume);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * These three local-view helpers change how the big wrapper is rendered locally.
     * setPublishMirror and setEncRotation change the encoded stream instead.
     */
    private void setLocalMirrorMode(InternalConstant.BRTC_VIDEO_MIRROR_MODE mirror) {
        if (localStreams != null) {
            localStreams.getBigStream().setMirrorMode(mirror, false);
        }
    }

    private void setLocalRotation(int rotation) {
        if (localStreams != null) {
            localStreams.getBigStream().setRotation(rotation);
        }
    }

    private void setLocalFillMode(BRTCDef.BRTCVideoFillMode mode) {
        if (localStreams != null) {
            localStreams.getBigStream().setFillMode(mode);
        }
    }

    /**
     * encMirrorMode is updated only when the big stream exists, so a call before stream creation
     * has no effect on later publishes.
     */
    private void setPublishMirror(boolean mirror) {
        if (localStreams != null) {
            VloudStream stream = localStreams.getStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (stream != null) {
                VloudStream.EncMirrorMode mode = VloudStream.EncMirrorMode.NO_MIRROR;
                if (mirror) {
                    mode = VloudStream.EncMirrorMode.HORIZON_MIRROR;
                }
                stream.setMirrorMode(mode);
                encMirrorMode = mode;
            }
        }
    }

    /**
     * Rotations other than 90, 180 and 270 map to KVIDEOROTATION_0.
     */
    private void setEncRotation(BRTCDef.BRTCVideoRotation rotation) {
        if (localStreams != null) {
            VloudStream stream = localStreams.getStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (stream != null) {
                VloudStream.EncRotationMode rotationMode = VloudStream.EncRotationMode.KVIDEOROTATION_0;
                if (rotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_90) {
                    rotationMode = VloudStream.EncRotationMode.KVIDEOROTATION_90;
                } else if (rotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_180) {
                    rotationMode = VloudStream.EncRotationMode.KVIDEOROTATION_180;
                } else if (rotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_270) {
                    rotationMode = VloudStream.EncRotationMode.KVIDEOROTATION_270;
                }
                stream.setRotation(rotationMode);
            }
        }
    }

    private void pushCustomVideoData(byte[] data, int timestamp) {
        if (localStreams != null) {
            VloudStream stream = localStreams.getStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (stream != null) {
                stream.pushCustomData(data, timestamp);
            }
        }
    }

    /**
     * Both remote view helpers apply to the user's camera stream only, never the screen stream.
     */
    private void setRemoteFillMode(String uid, BRTCDef.BRTCVideoFillMode fillMode) {
        VloudStreamWrapper wrapper = findRemoteStream(uid, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        if (wrapper == null) return;
        wrapper.setFillMode(fillMode);
    }

    private void setRemoteRotation(String uid, int rotation) {
        VloudStreamWrapper wrapper = findRemoteStream(uid, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        if (wrapper == null) return;
        wrapper.setRotation(rotation);
    }

    /**
     * Enable maps to horizontal mirroring and any other value to none. The false argument matches
     * setLocalMirrorMode.
     */
    private void setRemoteMirrorMode(String uid, BRTCDef.BRTCVideoStreamType type, BRTCDef.BRTCVideoMirrorType mirrorType) {
        VloudStreamWrapper wrapper = findRemoteStream(uid, type);
        if (wrapper != null) {
            InternalConstant.BRTC_VIDEO_MIRROR_MODE mode = InternalConstant.BRTC_VIDEO_MIRROR_MODE.NONE;
            if (mirrorType == BRTCDef.BRTCVideoMirrorType.BRTCVideoMirrorTypeEnable) {
                mode = InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL;
            }
            wrapper.setMirrorMode(mode, false);
        }
    }

    /**
     * Auto and VOIP share one audio track usage value and Media uses another. Other volume types
     * change nothing.
     */
    @Override
    @RequiresApi(api = 21)
    public void setSystemVolumeType(BRTCDef.BRTCSystemVolumeType volumeType) {
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "setSystemVolumeType: " + volumeType);
        switch (volumeType) {
            case BRTCSystemVolumeTypeAuto:
            case BRTCSystemVolumeTypeVOIP:
                client.setAudioTrackUsage(2);
                break;
            case BRTCSystemVolumeTypeMedia:
                client.setAudioTrackUsage(1);
                break;
            default:
                break;
        }

    }

    /**
     * The stream type arrives as an int and is converted with fromInt on the work thread.
     */
    public final void muteRemoteVideoStreamByType(int type, String userId, boolean mute) {
        LogUtil.i(TAG, "muteRemoteVideoStreamByType(" + type + "), uid:" + userId + ", mute:" + mute);
        Handler hdlr = handler;
        if (hdlr == null) {
            return;
        }
        hdlr.post(() -> {
            muteRemoteVideoByTypeInternal(userId, type, mute);
        });
    }

    private void muteRemoteVideoByTypeInternal(String userId, int type,
                                               boolean mute) {
        BRTCDef.BRTCVideoStreamType streamType = BRTCDef.BRTCVideoStreamType.fromInt(type);
        VloudStreamWrapper wrapper = findRemoteStream(userId, streamType);
        if (wrapper == null) {
            LogUtil.w(TAG, "Not found stream info by id(" + userId + "), cannot set video mute state");
            return;
        }
        // Mute is ORed with the global flag. For example, with allRemoteVideoMuted true,
        // muteRemoteVideo(uid, false) still leaves the video muted.
        muteRemoteVideoStream(wrapper, allRemoteVideoMuted || mute);
    }

    private void muteRemoteAudioInternal(String userId, boolean mute) {
        VloudStreamWrapper wrapper = findRemoteStream(userId, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        if (wrapper == null) {
            LogUtil.w(TAG, "Not found this stream(uid:" + userId + "), cannot mute");
            return;
        }
        // Audio always targets the camera stream (Big or Small), since screen streams carry no
        // audio.
        muteRemoteAudioStream(wrapper, allRemoteAudioMuted || mute);
    }

    /**
     * Stores the new config at once. If a big stream already exists, it is released with
     * unpublish, rebuilt from the config and published again without a start() call. Otherwise the
     * config waits for the next createLocalStream.
     */
    private void applyVideoEncoderConfig(BRTCSendVideoConfig config) {
        videoConfig = config;
        if (localStreams != null && localStreams.hasBigStream()) {
            releaseLocalStream(true, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            try {
                if (createLocalStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig)) {
                    VloudStream stream = localStreams.getStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
                    client.addStream(stream);
                    stream.publish();
                } else {
                    LogUtil.e(TAG, "Failed to create local video stream");
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the big stream's level, falling back to the sub stream when the big stream is absent.
     * It returns 0 with no streams or when the stream throws IllegalStateException.
     * getAudioCaptureVolume runs it on the work thread.
     */
    private Integer getAudioLevelInternal() throws Exception {
        int audioLevel = 0;
        if (localStreams != null) {
            VloudStream stream = localStreams.getBigStream().getStream();
            try {
                if (stream != null) {
                    audioLevel = stream.getAudioLevel();
                } else {
                    stream = localStreams.getSubStream().getStream();
                    if (stream != null) {
                        audioLevel = stream.getAudioLevel();
                    }
                }

            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        return audioLevel;
    }

    /**
     * Camera events from CameraCaptureWrapper. Errors and freezes schedule a preview restart on
     * the work thread 2000 ms later, up to kMaxApiCallRetry times each.
     */
    public final CameraCaptureWrapper.CameraEventListener cameraListener = new CameraCaptureWrapper.CameraEventListener() {
        @Override
        public void onFirstFrameAvailable() {
            LogUtil.i(TAG, "The first camera frame available");
            // The first frame proves the camera works again, so both retry budgets start over.
            errorRetryCount = 0;
            freezeRetryCount = 0;
        }

        @Override
        public void onCameraSwitchDone(boolean isFrontCamera) {
            if (handler != null) {
                handler.post(() -> refreshPreview());
            }
        }

        @Override
        public void onCameraSwitchError(String errorMessage) {
            LogUtil.e(TAG, "Camera switch error: " + errorMessage);
            reportError(-1316, errorMessage);
        }

        @Override
        public void onCameraDisconnected() {
            LogUtil.w(TAG, "Camera disconnected");
            reportErrorByCode(-1325);
        }

        @Override
        public void onCameraFreezed(String errorMessage) {
            LogUtil.w(TAG, "Camera frozen:" + errorMessage);
            if (handler != null) {
                // The error goes to the application at once, while the restart attempt follows
                // after 2000 ms.
                handler.postDelayed(() -> retryCameraFreeze(), 2000);
            }
            getCallbackOrDefault().onError(-1324, errorMessage, null);
        }

        @Override
        public void onCameraClosed() {
            LogUtil.w(TAG, "Camera closed");
        }

        @Override
        public void onCameraError(String errorMessage) {
            LogUtil.e(TAG, "Camera error: " + errorMessage);
            if (handler != null) {
                // Unlike a freeze, this retry does not require localStreams. restartCameraPreview
                // checks for it itself.
                handler.postDelayed(() -> retryCameraError(), 2000);
            }
            reportError(-1301, errorMessage);
        }

        // Reapplies the current mirror mode with the second argument true after a camera switch.
        // setLocalMirrorMode passes false.
        private void refreshPreview() {
            if (localStreams != null) {
                localStreams.getBigStream().setMirrorMode(localStreams.getBigStream().getMirrorMode(), true);
            }
        }

        // With kMaxApiCallRetry at 10, an eleventh consecutive error gets no restart until a first
        // frame resets the count.
        private void retryCameraError() {
            if (errorRetryCount < kMaxApiCallRetry) {
                ++errorRetryCount;
                restartCameraPreview();
            }
        }

        private void retryCameraFreeze() {
            if (freezeRetryCount < kMaxApiCallRetry && null != localStreams) {
                ++freezeRetryCount;
                restartCameraPreview();
            }
        }
    };

    /**
     * Stops and restarts the preview of the existing big stream without rebuilding it. It does
     * nothing when there is no stream.
     */
    public final void restartCameraPreview() {
        if (localStreams == null) {
            return;
        }
        VloudStreamWrapper wrapper = localStreams.getBigStream();
        if (wrapper != null) {
            VloudStream stream = wrapper.getStream();
            if (stream != null) {
                LogUtil.w(TAG, "Reset camera preview since camera occur error or freezed");
                stream.stopPreview();
                stream.startPreview();
            }
        }
    }

    /**
     * Rewrites videoConfig in place. For example, a request for 1000x560 whose closest camera size
     * is 960x540 leaves 960x540 in videoConfig for every later stream build.
     */
    public final void updateCaptureResolution() {
        if (cameraWrapper != null && videoConfig != null && videoConfig.resolution != null) {
            Size size = cameraWrapper.getClosestOutputSize(videoConfig.resolution.width, videoConfig.resolution.height);
            LogUtil.i(TAG, "Update closest camera capture resolution, request(" + videoConfig.resolution.width + "x" + videoConfig.resolution.height + "), closest(" + size.width + "x" + size.height + ")");
            videoConfig.resolution.width = size.width;
            videoConfig.resolution.height = size.height;
        }
    }

    /**
     * Builds the local stream of the given type and attaches it to its wrapper. It returns true
     * when the stream then exists. Callers publish it themselves.
     */
    public final boolean createLocalStream(BRTCDef.BRTCVideoStreamType streamType) {
        if (null == localStreams) {
            Log.e(TAG, "Failed to create local stream because base stream object is null.");
            return false;
        }
        // An existing stream is reused and only gets the observer again, so config changes require
        // releaseLocalStream first, as applyVideoEncoderConfig does.
        if (null != localStreams.getStream(streamType)) {
            localStreams.getStream(streamType).setObserver(streamObserver);
            return true;
        }
        // The camera permission is checked for every type, so a missing camera permission also
        // fails screen streams with -1314.
        if (!CameraCaptureWrapper.hasCameraPermission(context)) {
            reportErrorByCode(-1314);
            return false;
        }
        if (null != cameraType && !cameraType.equals("")) {
            cameraWrapper.setPreselectedApi(cameraType, cameraToTexture);
        }
        // The sub stream captures from the screen projection, and every other type from the
        // camera.
        VideoCapturer capturer = (streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub) ? screenCapturer : cameraWrapper.getVideoCapturer();
        if (null == capturer) {
            LogUtil.e(TAG, "Failed to create local stream because video capture is null.");
            return false;
        }
        String streamId = localStreams.findStream(streamType).getStreamId();
        BRTCSendVideoConfig videoSendConfig = (streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub) ? screenVideoConfig : videoConfig;
        // Only the camera stream's resolution is snapped to a supported camera size. The screen
        // config keeps what was passed in.
        if (streamType != BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub) {
            updateCaptureResolution();
        }
        LogUtil.i(TAG, "Create local stream with stream id " + streamId);
        // The small layer always takes the current codec from the codec_name extra parameter.
        if (smallStreamConfig != null) {
            smallStreamConfig.codec = videoCodec;
        }
        // Without a wrapper, defaults are video on and audio off. With one, its mute states decide
        // the initial enable flags, and the permission checks decide the has-audio and has-video
        // flags.
        boolean videoEnabled = true, audioEnabled = false;
        VloudStreamWrapper streamWrapper = localStreams.findStream(streamType);
        if (streamWrapper != null) {
            videoEnabled = !streamWrapper.isMutedVideo();
            audioEnabled = !streamWrapper.isMutedAudio();
            streamWrapper.setHasAudio(isLocalAudioAllowed());
            streamWrapper.setHasVideo(isLocalVideoAllowed());
        }
        // Music quality turns off noise suppression and the high-pass filter in the shared
        // audioConfig, which persists for later streams; it is set before the config is built.
        if (streamType != BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub
                && audioQuality == BRTCDef.BRTCAudioQuality.BRTCAudioQualityMusic) {
            audioConfig.enableNs = false;
            audioConfig.enableHighpassFilter = false;
        }
        VloudStreamConfig streamConfig = buildStreamConfig(streamId, audioConfig, videoSendConfig, smallStreamConfig, streamType,
                audioEnabled, videoEnabled);
        // The capturer receives the resolution mode's ordinal. The remembered watermark is carried
        // over to the new stream.
        VloudStream stream = VloudStream.create(streamConfig, streamId, userId);
        stream.setObserver(streamObserver);
        stream.setCapturer(capturer, videoSendConfig.resolutionMode.ordinal());
        stream.setFrameProcessor(callbackHolder);
        stream.setOverlayBitmap(watermarkBitmap, watermarkOpacity);
        if (streamType != BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub) {
            // Microphone absence fails creation of camera streams after the VloudStream is built;
            // the unattached stream is flushed.
            if (!CameraCaptureWrapper.hasAudioPermission(context)) {
                reportErrorByCode(-1317);
                stream.flush();
                return false;
            } else {
                stream.setAudioQuality(audioQuality.getValue());
                stream.setCaptureVolume(100);
            }
        }
        // setVideoRotation reapplies the stored rotation to the new stream, unless the gravity
        // sensor mode is active.
        streamWrapper.setStream(stream);
        setVideoRotation(videoRotation);
        return localStreams.getStream(streamType) != null;
    }

    /**
     * Work-thread half of startRemoteView: subscribes when needed, unmutes video and attaches the
     * view prepared by setupLocalCanvas.
     */
    private void startRemoteRender(String uid, int type,
                                   RtcVideoView videoView) {
        VloudStreamWrapper wrapper = findRemoteStream(uid, BRTCDef.BRTCVideoStreamType.fromInt(type));
        if (wrapper == null) {
            LogUtil.e(TAG, "Cannot start remote video view (uid: " + uid + ", type: " + type + " since stream info not found");
            return;
        }
        boolean isScreenStream = type == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub.ordinal();
        // Subscribes here for screen streams, and in manual mode unless both audio and video are
        // muted. For example, manual mode with audio muted and video unmuted subscribes. Auto mode
        // has already subscribed in addRemoteStream.
        boolean manual_sub = !(isAutoRecvMode() || isScreenStream || (wrapper.isMutedAudio() && wrapper.isMutedVideo()));
        if (!manual_sub) {
            LogUtil.i(TAG, "startRemoteView, " + "brtcVloudStream.isMutedAudio():" + wrapper.isMutedAudio() + ", brtcVloudStream.isMutedVideo():"
                    + wrapper.isMutedVideo() + ", isAutoRecvMode():" + isAutoRecvMode());
        }
        LogUtil.i(TAG, "startRemoteView, " + "uid:" + uid + ", " + "type:" + type + ", " + "manual_sub:" + manual_sub);
        if (isScreenStream || manual_sub) {
            LogUtil.i(TAG, " " + uid);
            if (!isScreenStream) {
                wrapper.setStreamType(BRTCDef.BRTCVideoStreamType.fromInt(type));
            }
            subscribeStream(wrapper);
        }

        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "startRemoteView, " + uid + ", " + wrapper.getStreamId());
        // Unmuting also subscribes through muteRemoteVideoStream if the stream is still
        // unsubscribed.
        if (wrapper.isMutedVideo()) {
            muteRemoteVideoStream(wrapper, false);
        }
        FrameRenderView renderView = (FrameRenderView) videoView;
        // The first-frame callback reports the type that was requested, together with the decoded
        // frame size.
        wrapper.addCanvasWithSink(renderView.getTarget(), new FirstFrameSink(new FirstFrameCallback() {
            @Override
            public void onFirstFrame(int frameWidth, int frameHeight, FrameRenderView renderer) {
                getCallbackOrDefault().onFirstVideoFrame(uid, type, frameWidth, frameHeight);
            }
        }, renderView));
    }

    /**
     * Work-thread half of updateRemoteView: drops the old views, switches the stream to the
     * requested layer and attaches the new view.
     */
    private void startRemoteRender2(String uid, int type, RtcVideoView videoView) {
        VloudStreamWrapper wrapper = findRemoteStream(uid, BRTCDef.BRTCVideoStreamType.fromInt(type));
        if (wrapper == null) {
            return;
        }
        wrapper.clearCanvases();
        switchRemoteStreamIndex(wrapper, type);
        FrameRenderView renderView = (FrameRenderView) videoView;
        wrapper.addCanvasWithSink(renderView.getTarget(), new FirstFrameSink(new FirstFrameCallback() {
            @Override
            public void onFirstFrame(int frameWidth, int frameHeight, FrameRenderView renderer) {
                // Reads the wrapper's stream type when the frame arrives, which reflects the
                // switch just made.
                getCallbackOrDefault().onFirstVideoFrame(uid, wrapper.getStreamType().ordinal(), frameWidth, frameHeight);
            }
        }, renderView));
    }

    /**
     * Returns false when there is no stream of that type. With publish true, tracks are disabled
     * and the stream is unpublished and reset before removal.
     */
    public final boolean releaseLocalStream(boolean publish, BRTCDef.BRTCVideoStreamType streamType) {
        LogUtil.i(TAG, "Release local stream, unpublish(" + publish + ")");
        if (localStreams == null || localStreams.getStream(streamType) == null) {
            Log.w(TAG, "Failed to release local stream because base stream object is null.");
            return false;
        }
        VloudStream stream = localStreams.getStream(streamType);
        if (publish) {
            stream.enableAudioTrack(false);
            stream.enableVideoTrack(false);
            stream.unpublish();
            stream.reset();
        }
        // Removal from the client, flush and detaching from the wrapper happen whether or not it
        // was published.
        if (null != client) {
            client.removeStream(stream);
        }
        stream.flush();
        VloudStreamWrapper info = localStreams.findStream(streamType);
        if (info != null) {
            info.setStream(null);
        }
        // Only the sub entry is removed from the manager. The big wrapper stays, with its id and
        // canvases, for the next createLocalStream.
        if (streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub) {
            localStreams.removeStream(streamType);
        }
        LogUtil.i(TAG, "Local stream release finished");
        return true;
    }

    /**
     * Attached to every local stream and to each remote stream on subscribe. It overrides no
     * callbacks here.
     */
    public VloudStreamObserver streamObserver = new VloudStreamObserver() {
    };

    /**
     * statsLock guards statsData between the thread that fills it and reportStatistics.
     * statsTimestamp is the scheduled time of the next report.
     */
    public final Object statsLock = new Object();
    public final RtcStatistics statsData = new RtcStatistics();
    public long statsTimestamp;
    public final Runnable statsRunnable = () -> reportStatistics();

    /** Reports statistics every two seconds from the room's entry until the room is left. */
    public final void startStatsTimer() {
        // The thread is created only when none exists, so repeated CONNECTED events do not start a
        // second timer. The first report comes after statsInterval seconds.
        if (workThread == null) {
            workThread = new HandlerThread("BRTCStatsThread");
            workThread.start();
            statsHandler = new Handler(workThread.getLooper());
            statsTimestamp = 0;
            statsHandler.postDelayed(statsRunnable, statsInterval * 1000L);
        }
    }

    /**
     * Copies statsData under the lock, clears its per-report lists so each report carries only new
     * entries, sends the copy, then schedules the next run.
     */
    public final void reportStatistics() {
        if (statsHandler == null) {
            return;
        }
        // Dropping any pending run first keeps a single scheduled report.
        statsHandler.removeCallbacks(statsRunnable);
        RtcStatistics statistics = new RtcStatistics();
        synchronized (statsLock) {
            statistics.appCpu = CpuMonitor.getCpuUsage();
            statistics.systemCpuUsage = statsData.systemCpuUsage;
            statistics.rtt = statsData.rtt;
            statistics.upLoss = statsData.upLoss;
            statistics.downLoss = statsData.downLoss;
            statistics.sendBytes = statsData.sendBytes;
            statistics.localInfos.addAll(statsData.localInfos);
            statistics.remoteInfos.addAll(statsData.remoteInfos);
            statsData.remoteInfos.clear();
            statsData.localInfos.clear();
        }
        Log.v("BRTC-stats", statistics.toString());
        getCallbackOrDefault().onStatistics(statistics);
        // The schedule stays on a fixed 2000 ms grid. If the first run sets T, the next is due at
        // T+2000. A run that starts 50 ms late waits 1950 ms, and a run later than its slot is
        // posted with delay 0.
        if (statsTimestamp == 0) {
            statsTimestamp = System.currentTimeMillis();
        }
        long curTimestamp = System.currentTimeMillis();
        long timeOut = statsTimestamp + 2000 - curTimestamp;
        statsHandler.postDelayed(statsRunnable, timeOut > 0 ? timeOut : 0);
        statsTimestamp += 2000;
    }

    /**
     * Waits up to 4000 ms for the statistics thread to finish. On interrupt, it interrupts that
     * thread instead. The nulled handler makes reportStatistics return early.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public final void quitWorkThread() {
        if (workThread != null) {
            workThread.quitSafely();
            try {
                workThread.join(4000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                workThread.interrupt();
            }
            workThread = null;
            statsHandler = null;
        }
    }

    /**
     * Waits up to 2000 ms for the screen setup thread to finish.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public final void quitScreenThread() {
        if (screenThread != null) {
            screenThread.quitSafely();
            try {
                screenThread.join(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                screenThread.interrupt();
            }
            screenThread = null;
        }
    }

    public VloudBeautyController getSdkInfo() {
        return VloudClient.getGlobalHolder();
    }

    private void checkMicrophoneAvailable() {
        if (!CameraCaptureWrapper.hasAudioPermission(context)) {
            reportErrorByCode(-1317);
        }
    }

    private void startAudioCapture() {
        client.startAudioRecord();
    }

    private void stopAudioCapture() {
        client.stopAudioRecord();
    }

    /**
     * Lets callers report events without a null check. Before setListener, each call returns a new
     * no-op listener.
     */
    public final RtcEventListener getCallbackOrDefault() {
        if (callbackWrapper == null) {
            return new NullBRTCListener();
        }
        return callbackWrapper;
    }

    /**
     * Error callback with an empty message, for codes that need no detail.
     */
    public final void reportErrorByCode(int errorCode) {
        reportError(errorCode, "");
    }

    public final void reportError(int errorCode, String message) {
        getCallbackOrDefault().onError(errorCode, message, null);
    }

    /**
     * Halves the bitmap and rotates it 90 degrees. For example, 200x100 becomes 100x50 after
     * scaling and 50x100 after rotation.
     */
    public final Bitmap transformBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(0.5f, 0.5f);
        matrix.postRotate(90);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmap;
    }

    /**
     * Stores the flag first, so later per-user audio mutes OR with it, then applies mute to every
     * stream of every user, screen streams included.
     */
    private void muteAllRemoteAudioInternal(boolean mute) {
        allRemoteAudioMuted = mute;
        for (Map.Entry<String, StreamRegistry> entry : remoteStreams.entrySet()) {
            StreamRegistry info = entry.getValue();
            if (info == null) {
                continue;
            }
            List<VloudStreamWrapper> streams = info.getStreams();
            for (VloudStreamWrapper wrapper : streams) {
                muteRemoteAudioStream(wrapper, mute);
            }
        }
    }

    /**
     * Video counterpart: the flag is stored before the loop and later per-user video calls OR with
     * it.
     */
    private void muteAllRemoteVideoInternal(boolean mute) {
        allRemoteVideoMuted = mute;
        for (Map.Entry<String, StreamRegistry> entry : remoteStreams.entrySet()) {
            StreamRegistry info = entry.getValue();
            if (info == null) {
                continue;
            }
            List<VloudStreamWrapper> streams = info.getStreams();
            for (VloudStreamWrapper wrapper : streams) {
                muteRemoteVideoStream(wrapper, mute);
            }
        }
    }

    /**
     * Unmuting without audio permission reports -1317 and stops. The session mute flag is updated
     * even when no VloudStream exists yet.
     */
    private void muteLocalAudioInternal(boolean mute) {
        if (!mute && !isLocalAudioAllowed()) {
            reportErrorByCode(-1317);
            return;
        }
        if (localStreams != null) {
            RtcSession session = localStreams.getInfo(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (session != null) {
                // Publishing follows the session state when video is already muted. Muting audio
                // unpublishes, and unmuting it publishes. For example, video muted with audio on
                // and mute true calls togglePublishStream(false).
                if (session.isVideoMuted() && mute != session.isAudioMuted()) {
                    togglePublishStream(!mute);
                }
                session.setAudioMuted(mute);
            } else {
                LogUtil.i(TAG, "muteLocalAudio BRTCStream is null!!!");
            }
            VloudStream stream = localStreams.getStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (stream != null) {
                try {
                    stream.enableAudio(!mute);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            } else {
                LogUtil.i(TAG, "muteLocalAudio VloudStream is null!!!");
            }
        } else {
            LogUtil.i(TAG, "muteLocalAudio localStreams is null!!!");
        }
    }

    /**
     * Stores the mute state even before a stream exists, so it applies once one is attached.
     */
    public final void muteRemoteAudioStream(VloudStreamWrapper wrapper, boolean mute) {
        this.checkWorkThread();
        if (null == wrapper) {
            LogUtil.w(TAG, "Try to mute remote stream audio but stream object is null");
            return;
        }
        wrapper.setMutedAudio(mute);
        VloudStream stream = wrapper.getStream();
        if (stream != null) {
            try {
                LogUtil.i(TAG, stream.getUserId() + " " + "enableAudio:" + !mute);
                // Auto-receive mode toggles the audio track, and manual mode uses enableAudio.
                if (isAutoRecvMode()) {
                    stream.enableAudioTrack(!mute);
                } else {
                    stream.enableAudio(!mute);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        // Unmuting an unsubscribed stream subscribes it, so in manual mode an unmute alone starts
        // receiving.
        if (!mute && !wrapper.isSubscribed()) {
            LogUtil.i(TAG, "Subscribe stream(" + wrapper.getStreamId() + ") because unmute audio");
            subscribeStream(wrapper);
        }
    }

    /**
     * Video counterpart of muteRemoteAudioStream, with the same track/enable split by mode and
     * subscription on unmute.
     */
    public final void muteRemoteVideoStream(VloudStreamWrapper wrapper, boolean mute) {
        checkWorkThread();
        if (null == wrapper) {
            LogUtil.w(TAG, "Try to mute remote stream audio but stream object is null");
            return;
        }
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "mute remote video(" + wrapper.getUserId() + ", " + wrapper.getStreamId() + "): " + mute + ", " + allRemoteVideoMuted);
        wrapper.setMutedVideo(mute);
        VloudStream stream = wrapper.getStream();
        if (stream != null) {
            try {
                if (isAutoRecvMode()) {
                    stream.enableVideoTrack(!mute);
                } else {
                    stream.enableVideo(!mute);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        if (!mute && !wrapper.isSubscribed()) {
            LogUtil.i(TAG, "Subscribe stream(" + wrapper.getStreamId() + ") since unmute video");
            subscribeStream(wrapper);
        }
    }

    /**
     * Marks the wrapper subscribed only when it holds a stream, then subscribes and starts it.
     */
    public final void subscribeStream(VloudStreamWrapper wrapper) {
        this.checkWorkThread();
        VloudStream bs = wrapper.getStream();
        if (bs != null) {
            LogUtil.i(TAG, "subscribe " + bs.getUserId() + ", " + bs.getStreamId());
            wrapper.setSubscribed(true);
            bs.setObserver(streamObserver);
            bs.subscribe();
            bs.start();
        }
    }

    /**
     * Clears the subscribed flag even without a stream. With one, it deactivates, stops and
     * unsubscribes in that order.
     */
    public final void unsubscribeStream(VloudStreamWrapper wrapper) {
        this.checkWorkThread();
        wrapper.setSubscribed(false);
        VloudStream bs = wrapper.getStream();
        if (bs != null) {
            LogUtil.i(TAG, "unsubscribe " + bs.getUserId() + ", " + bs.getStreamId());
            bs.deactivate();
            bs.stop();
            bs.unsubscribe();
        }
    }

    /**
     * Creates the big stream if needed, then publishes or unpublishes it. Publishing adds it to
     * the client and reapplies encMirrorMode before start.
     */
    public final void togglePublishStream(boolean publish) {
        this.checkWorkThread();
        if (localStreams == null) {
            LogUtil.e(TAG, "Failed to togglePublishStream because localStreams object is null.");
            return;
        }
        try {
            createLocalStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            VloudStream stream = localStreams.getStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (null == stream) {
                LogUtil.d(TAG, "Failed to togglePublishStream because base vloud stream object is null.");
                return;
            }
            if (publish) {
                LogUtil.i(TAG, "Publish stream");
                client.addStream(stream);
                stream.publish();
                stream.setMirrorMode(encMirrorMode);
                stream.start();
            } else {
                LogUtil.i(TAG, "Unpublish stream");
                // An anchor keeps the stream object and only withdraws it from the client. Other
                // roles release it entirely, so the next publish rebuilds it.
                if (roleType == BRTCDef.BRTCRoleType.BRTCRoleAnchor) {
                    stream.deactivate();
                    stream.stop();
                    stream.unpublish();
                    stream.setPublishing(false);
                    client.removeStream(stream);
                } else {
                    releaseLocalStream(true, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when the camera already faces the requested way, and 1 when a switch is queued on
     * the work thread.
     */
    public int switchCamera(boolean frontCamera) {
        if (isFrontCamera() == frontCamera) {
            LogUtil.w(TAG, "Want to switch camera facing but current facing is already is it");
            return 0;
        } else {
            this.switchCameraAsync();
        }
        return 1;
    }

    public void switchCameraAsync() {
        if (handler != null) {
            handler.post(() -> switchCameraInternal());
        }
    }

    private void switchCameraInternal() {
        if (cameraWrapper != null) {
            cameraWrapper.switchCamera();
        }
    }

    public boolean isFrontCamera() {
        // Reports front facing when no camera wrapper exists.
        CameraCaptureWrapper.CameraFacing facing = cameraWrapper != null ? cameraWrapper.getFacing() : CameraCaptureWrapper.CameraFacing.FRONT;
        return facing == CameraCaptureWrapper.CameraFacing.FRONT;
    }

    /**
     * The canvas is built on the calling (main) thread, then the stream work goes to the work
     * thread. Local views are tagged "local_" plus the user id.
     */
    private void setupLocalRender(RtcVideoView videoView, VloudStreamWrapper wrapper, boolean mirror) {
        setupLocalCanvas(videoView, "local_" + wrapper.getUserId(), true);
        if (handler == null) {
            return;
        }
        handler.post(() -> startLocalPreview(mirror, wrapper, videoView));
    }

    /**
     * Remote views are tagged with the plain user id. This variant subscribes if needed and the
     * next one switches layers.
     */
    private void setupRemoteRender(RtcVideoView videoView, String uid, int type) {
        setupLocalCanvas(videoView, uid, false);
        if (handler == null) {
            return;
        }
        handler.post(() -> startRemoteRender(uid, type, videoView));
    }

    private void setupRemoteRenderAndStart(RtcVideoView videoView, String uid, int type) {
        setupLocalCanvas(videoView, uid, false);
        if (handler == null) {
            return;
        }
        handler.post(() -> startRemoteRender2(uid, type, videoView));
    }

    /**
     * Must run on the main thread. Each call creates a new VloudVideoView inside the holder's
     * container and makes it the holder's target, which the render paths then attach through
     * getTarget.
     */
    public final boolean setupLocalCanvas(RtcVideoView videoView, String streamTag, boolean mirror) {
        this.checkMainThread();
        FrameRenderView holderRenderView = (FrameRenderView) videoView;
        holderRenderView.setTag(streamTag);
        holderRenderView.setDebugBackground(debugViewBackColor);

        VloudVideoView vview = new VloudVideoView(holderRenderView.getContext());
        vview.setPreview(mirror);
        vview.setTag(streamTag);
        vview.setDebugBackground(debugViewBackColor);

        LogUtil.i("BRTCVideoView", "Setup a new BRTCVloudCanvas (FrameLayout: " + holderRenderView.getView().hashCode() + ", VloudViewRenderer:" + vview.getView().hashCode() + ") for " + streamTag);
        vview.setViewContainer(holderRenderView.getView());
        holderRenderView.setTarget(vview);
        return true;
    }

    /**
     * Stops if the big stream cannot be created. Otherwise it turns the camera to the requested
     * facing, starts the preview and attaches the view.
     */
    private void startLocalPreview(boolean frontCamera, VloudStreamWrapper wrapper, RtcVideoView videoView) {
        boolean result = createLocalStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        if (!result) {
            LogUtil.e(TAG, "Failed to create local stream, cannot start preview");
            return;
        }
        // A switch happens only when the facing differs from the wrapper's current one.
        CameraCaptureWrapper.CameraFacing orient = frontCamera ? CameraCaptureWrapper.CameraFacing.FRONT : CameraCaptureWrapper.CameraFacing.BACK;
        if (null != cameraWrapper && orient != cameraWrapper.getFacing()) {
            cameraWrapper.setFacing(orient);
            cameraWrapper.switchCamera();
        }
        try {
            wrapper.getStream().startPreview();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        FrameRenderView view = (FrameRenderView) videoView;
        wrapper.addCanvasWithSink(view.getTarget(), new FirstFrameSink(new FirstFrameCallback() {
            @Override
            public void onFirstFrame(int frameWidth, int frameHeight, FrameRenderView renderer) {
                getCallbackOrDefault().onFirstVideoFrame(userId, wrapper.getStreamType().ordinal(), frameWidth, frameHeight);
            }
        }, view));
    }

    /**
     * Applies to the big stream only. It is ignored when no stream exists yet, and
     * createLocalStream sets 100 on new streams.
     */
    private void setCaptureVolume(int volume) {
        if (localStreams != null) {
            VloudStream stream = localStreams.getStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (stream != null) {
                Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "Set audio capture volume: " + volume);
                stream.setCaptureVolume(volume);
            }
        }
    }

    /**
     * Looks up the wrapper by the requested type, which for Small finds the camera stream through
     * the Big-or-Small rule.
     */
    private void switchRemoteStreamType(String uid, int streamType) {
        BRTCDef.BRTCVideoStreamType type = BRTCDef.BRTCVideoStreamType.fromInt(streamType);
        VloudStreamWrapper wrapper = findRemoteStream(uid, type);
        switchRemoteStreamIndex(wrapper, streamType);
    }

    /**
     * Returns early when the wrapper already has the requested type, so repeated calls do nothing.
     */
    public final void switchRemoteStreamIndex(VloudStreamWrapper wrapper, int streamType) {
        checkWorkThread();
        if (wrapper == null) {
            LogUtil.w(TAG, "Not found BRTCVloudStream by type(" + streamType + ")");
            return;
        }
        if (wrapper.getStreamType().getValue() == streamType) {
            Log.v(TAG, "Same stream type(" + streamType + "), skip switch");
            return;
        }
        VloudStream stream = wrapper.getStream();
        if (stream == null) {
            LogUtil.w(TAG, "Not found VloudStream by type(" + streamType + ")");
            return;
        }
        try {
            if (stream.getConfig() != null) {
                // Layer switching needs a stream built with more than one resolution, meaning a
                // small stream config was enabled. Otherwise nothing changes, not even the
                // wrapper's type.
                int streamCount = stream.getConfig().getStreamCount();
                if (streamCount > 1) {
                    wrapper.setStreamType(BRTCDef.BRTCVideoStreamType.fromInt(streamType));
                    // Index 0 selects the big layer and 1 the small one, matching the resolution
                    // order added in buildStreamConfig (main resolution first, small one second).
                    int index = streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSmall.ordinal() ? 1 : 0;
                    LogUtil.i(TAG, "Switch stream index to " + index);
                    VloudStreamConfig.VideoProfile profile = index == 1 ? VloudStreamConfig.VideoProfile.SUB : VloudStreamConfig.VideoProfile.BIG;
                    stream.getConfig().setProfile(profile);
                    stream.switchStream(index);
                }
            }
        } catch (IllegalStateException e) {
            LogUtil.e(TAG, "Failed to switch stream index for stream id: " + stream.getStreamId());
            e.printStackTrace();
        }
    }

    /**
     * Turns off the orientation sensor, stops the preview and clears the big wrapper's views, then
     * releases the camera capturer. The stream itself stays.
     */
    public final void stopLocalPreview() {
        orientationSensor.disable();
        try {
            if (localStreams != null) {
                VloudStream stream = localStreams.getStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
                if (stream != null) {
                    stream.stopPreview();
                }
                localStreams.getBigStream().clearCanvases();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        if (cameraWrapper != null) {
            cameraWrapper.releaseCapturer();
        }
    }

    /**
     * Rejects a missing user id with -3319 and a missing app id with -2001 before any state
     * changes.
     */
    private void joinRoomInternal(RoomParams params) {
        EngineConfig config = (EngineConfig) params;
        final String uid = config.userId;
        if (null == uid) {
            reportErrorByCode(-3319);
            return;
        }
        if (config.appId2 == null) {
            reportErrorByCode(-2001);
            return;
        }
        this.userId = uid;
        this.roomId = config.roomId;
        roleType = params.roleType;
        // A fresh local manager and empty remote registry are set up for every join.
        localStreams = new LocalStreamManager(uid, client);
        clearRemoteStreams();
        joinConfig = new JoinConfig();
        String roomIdStr = config.roomId;
        String uidStr = config.userId;
        setAppComments(appComments);
        joinConfig.connectTimeout = config.connectTimeout;
        joinConfig.readTimeout = config.readTimeout;
        joinConfig.writeTimeout = config.writeTimeout;
        joinConfig.heartbeatTimeout = config.heartbeatTimeout;
        joinConfig.retryTimes = config.retryTimes;
        joinConfig.bufferDuration = config.bufferDuration;
        joinConfig.flushInterval = config.flushInterval;
        joinConfig.maxBitrate = config.maxBitrate;
        joinConfig.maxRetry = config.maxRetry;
        joinConfig.url = config.url;
        joinConfig.timestamp = config.timestamp;
        joinConfig.debug = config.debug;
        joinConfig.enableLog = config.enableLog;
        float scale = config.scale;
        // A scale of 0 keeps the gain set earlier, 10.0 by default from initClient.
        if (scale != 0) {
            VloudClient.setAudioGain(scale);
        }

        // onConnectionChange subtracts this to report the join time.
        joinTimestamp = System.currentTimeMillis();
        client.joinRoom(joinConfig, config.appId2);
        // The big stream gets its random id after joinRoom is called. startLocalVideoPreview
        // relies on it existing once localStreams is set.
        localStreams.addStream(UUID.randomUUID().toString(), BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
    }

    /**
     * Retry limit shared by the camera error and freeze restart paths.
     */
    private final static int kMaxApiCallRetry = 10;

    /**
     * Video counterpart of muteLocalAudioInternal. Unmuting without camera permission reports
     * -1314, and publishing follows the session state when audio is already muted.
     */
    private void muteLocalVideoInternal(boolean mute) {
        if (!mute && !isLocalVideoAllowed()) {
            reportErrorByCode(-1314);
            return;
        }
        if (localStreams != null) {
            RtcSession session = localStreams.getInfo(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (session != null) {
                if (session.isAudioMuted() && mute != session.isVideoMuted()) {
                    togglePublishStream(!mute);
                }
                session.setVideoMuted(mute);
            } else {
                LogUtil.i(TAG, "muteLocalVideo BRTCStream is null!!!");
            }
            VloudStream stream = localStreams.getStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (stream != null) {
                try {
                    stream.enableVideo(!mute);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            } else {
                LogUtil.i(TAG, "muteLocalVideo VloudStream is null!!!");
            }
        } else {
            LogUtil.i(TAG, "muteLocalVideo localStreams is null!!!");
        }
    }

    /**
     * Device rotation reaches the encoder only when the gravity sensor mode is enabled.
     */
    private void applyDeviceRotation(BRTCDef.BRTCVideoRotation gRotation) {
        if (gSensorMode != BRTCDef.BRTCGSensorMode.BRTC_GSENSOR_MODE_DISABLE) {
            updateEncRotation(gRotation);
        }
    }

    /**
     * Turns sensor rotation into encoder rotation using screen orientation, display rotation and
     * camera facing. In landscape, 90 and 270 give 0. With 180 in landscape, the result is 270 for
     * a front camera at display rotation 0 and 90 for a back camera there. With 180 in portrait,
     * display rotation 1 gives 90 for front and 270 for back, and any other display rotation gives
     * 180.
     */
    public final void updateEncRotation(BRTCDef.BRTCVideoRotation gRotation) {
        if (localStreams != null && localStreams.getStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig) != null) {
            boolean landscape = OrientationUtil.isLandscape(context);
            int displayRotation = OrientationUtil.getDisplayOrientation(context);
            int rotation = 0;
            switch (gRotation) {
                case BRTCVideoRotation_90: {
                    if (landscape) {
                        break;
                    }
                    rotation = 90;
                    break;
                }
                case BRTCVideoRotation_270: {
                    if (landscape) {
                        break;
                    }
                    rotation = 270;
                    break;
                }
                case BRTCVideoRotation_180: {
                    if (landscape) {
                        if (isFrontCamera() ? displayRotation == 0 : displayRotation != 0) {
                            rotation = 270;
                        } else {
                            rotation = 90;
                        }
                    } else {
                        if (displayRotation == 1) {
                            rotation = isFrontCamera() ? 90 : 270;
                        } else {
                            rotation = 180;
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            VloudStream.EncRotationMode encRotationMode = VloudStream.EncRotationMode.KVIDEOROTATION_0;
            switch (rotation) {
                case 90:
                    encRotationMode = VloudStream.EncRotationMode.KVIDEOROTATION_90;
                    break;
                case 180:
                    encRotationMode = VloudStream.EncRotationMode.KVIDEOROTATION_180;
                    break;
                case 270:
                    encRotationMode = VloudStream.EncRotationMode.KVIDEOROTATION_270;
                    break;
                default:
                    break;
            }
            VloudStream stream = localStreams.getStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (stream != null) {
                stream.setRotation(encRotationMode);
            }
        }
    }

    /**
     * Screen streams are unsubscribed outright. In auto mode the video is only muted. In manual
     * mode the stream is unsubscribed only when there is no audio worth keeping, for example when
     * the remote stream has no audio or that audio is muted.
     */
    private void stopRemoteViewInternal(String uid, int streamType) {
        VloudStreamWrapper wrapper = findRemoteStream(uid, BRTCDef.BRTCVideoStreamType.fromInt(streamType));
        if (wrapper == null) {
            return;
        }
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "stopRemoteView, " + uid + ", " + wrapper.getStreamId() + ", " + streamType + ", auto_recv_mode:" + isAutoRecvMode());
        VloudStream stream = wrapper.getStream();
        if (streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub.getValue()) {
            LogUtil.i(TAG, "unsubscribe this stream(" + uid + ") since its stream type is sub");
            unsubscribeStream(wrapper);
        } else if (isAutoRecvMode()) {
            muteRemoteVideo(uid, true);
        } else {
            Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "stopRemoteView(" + uid + "): src.has.a:" + stream.hasAudio() + ", src.a.enable:" + stream.isAudioEnabled() + ", subj.has.a:" + wrapper.hasAudio() + ", subj.a.muted:" + wrapper.isMutedAudio());
            if (!wrapper.hasAudio() || wrapper.isMutedAudio() || !stream.hasAudio()) {
                unsubscribeStream(wrapper);
            }
        }
        // Views are cleared in every case, so the view stops even when the subscription is kept
        // for audio.
        wrapper.clearCanvases();
    }

    /**
     * Unsubscribes and releases every remote stream, then every local stream, then leaves the room
     * through the client. localStreams becomes null even if the local release throws.
     */
    private void leaveRoomInternal() {
        for (Map.Entry<String, StreamRegistry> entry : remoteStreams.entrySet()) {
            StreamRegistry info = entry.getValue();
            if (info == null) {
                continue;
            }
            List<VloudStreamWrapper> streams = info.getStreams();
            for (VloudStreamWrapper wrapper : streams) {
                if (wrapper != null) {
                    unsubscribeStream(wrapper);
                    VloudStream stream = wrapper.getStream();
                    if (stream != null) {
                        try {
                            stream.release();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            info.releaseAll();
        }
        remoteStreams.clear();
        try {
            if (localStreams != null) {
                localStreams.releaseAll();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } finally {
            localStreams = null;
        }
        client.leaveRoom();
        LogUtil.i(TAG, "Native leave room finished");
    }

    /**
     * Teardown for destroy. It frees remote and local streams, disposes the camera, unregisters
     * the app-state listener, stops the screen thread and destroys VloudClient.
     */
    private void releaseAll() {
        if (remoteStreams != null) {
            for (Map.Entry<String, StreamRegistry> entry : remoteStreams.entrySet()) {
                StreamRegistry info = entry.getValue();
                if (info == null) continue;
                for (VloudStreamWrapper wrapper : info.getStreams()) {
                    if (wrapper != null) {
                        unsubscribeStream(wrapper);
                        VloudStream stream = wrapper.getStream();
                        if (stream != null) {
                            stream.release();
                        }
                    }
                }
                info.releaseAll();
            }
            remoteStreams.clear();
        }
        if (localStreams != null) {
            localStreams.releaseAll();
        }
        localStreams = null;
        if (cameraWrapper != null) {
            cameraWrapper.dispose();
            cameraWrapper = null;
        }
        clearRemoteStreams();
        OrientationUtil.getInstance().unregister(VloudRTC.class);
        quitScreenThread();
        VloudClient.destroy();
    }

    /**
     * Releases each registry's wrappers and empties the map. It must run on the work thread.
     */
    public final void clearRemoteStreams() {
        checkWorkThread();
        for (StreamRegistry streams : remoteStreams.values()) {
            if (null == streams) {
                continue;
            }
            streams.releaseAll();
        }
        remoteStreams.clear();
    }

    /**
     * Builds the native stream config. Layers are added as the main resolution first and the small
     * one second, which switchRemoteStreamIndex relies on for indexes 0 and 1.
     */
    public final VloudStreamConfig buildStreamConfig(String streamId,
                                                     BRTCSendAudioConfig audioConfig,
                                                     BRTCSendVideoConfig videoConfig,
                                                     BRTCSendVideoConfig smallVideoConfig,
                                                     BRTCDef.BRTCVideoStreamType streamType,
                                                     boolean audioEnabled, boolean videoEnabled) {
        VloudStreamConfig.Builder builder = null;
        builder = builder.create();
        builder.setStreamId(streamId);
        // A stream id containing "screen" never carries audio, whatever the permissions.
        boolean screen = streamId.contains("screen");
        boolean hasAudio = !screen && isLocalAudioAllowed();
        builder.setSubjectHasAudio(hasAudio);
        builder.setSubjectHasVideo(isLocalVideoAllowed());
        builder.setSubjectAudioEnable(audioEnabled);
        builder.setSubjectVideoEnable(videoEnabled);
        // Smooth preference, the default, keeps frame rate. Clear keeps resolution. qosPreference
        // is read only here, so setVideoQosParam affects streams built afterwards.
        VloudStreamConfig.VloudDegradationPreference preference = VloudStreamConfig.VloudDegradationPreference.MAINTAIN_FRAMERATE;
        if (qosPreference == BRTCDef.BRTCVideoQosPreference.BRTCVideoQosPreferenceClear) {
            preference = VloudStreamConfig.VloudDegradationPreference.MAINTAIN_RESOLUTION;
        }
        builder.setDegradationPreference(preference);
        Map<String, Boolean> booleanOptions = new HashMap<>();
        // With no audio config, processing options default to on, while the AEC dump and the
        // second gain control stay off.
        booleanOptions.put("highpass_filter", audioConfig == null || audioConfig.enableHighpassFilter);
        booleanOptions.put("noise_suppression", audioConfig == null || audioConfig.enableNs);
        booleanOptions.put("echo_cancellation", audioConfig == null || audioConfig.enableAec);
        booleanOptions.put("auto_gain_control", audioConfig == null || audioConfig.enableAgc);
        booleanOptions.put("delay_agnostic_aec", audioConfig == null || audioConfig.enableDaaec);
        booleanOptions.put("aec_dump_file_enable", audioConfig != null && audioConfig.enableAecDump);
        booleanOptions.put("auto_gain_control2", audioConfig != null && audioConfig.enableAgc2);
        // Delay-agnostic AEC also turns on both aec3 options, even when their own flags are false.
        booleanOptions.put("aec3_use_external_delay_estimator", audioConfig == null || audioConfig.aec3UseExternalDelayEstimator || audioConfig.enableDaaec);
        booleanOptions.put("aec3_use_the_ability", audioConfig == null || audioConfig.aec3UseTheAbility || audioConfig.enableDaaec);
        Map<String, Integer> intOptions = new HashMap<>();
        intOptions.put("auto_gain_control2_db", audioConfig != null ? audioConfig.agc2GainDb : 0);
        VloudStreamConfig.VideoStreamType videoStreamType = VloudStreamConfig.VideoStreamType.CAMERA;
        if (streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub) {
            videoStreamType = VloudStreamConfig.VideoStreamType.SCREEN;
        }
        builder.setVideoStreamType(videoStreamType);
        builder.putBooleanOptions(booleanOptions);
        builder.putIntOptions(intOptions);
        builder.setAudioNack(true);
        builder.setAudioProcessing(true);
        // Without an audio config, Opus at 32 is used. Otherwise the config's bitrate and codec
        // apply.
        if (audioConfig == null) {
            builder.setAudioCodec(BRTCSendAudioConfig.AudioCodec.OPUS.name());
            builder.setAudioBandwidth(32);
        } else {
            builder.setAudioBandwidth(audioConfig.bitrate);
            builder.setAudioCodec(audioConfig.codec.name());
        }
        // Without a video config: H264, 15 fps, and one 640x360 layer at 400.
        if (videoConfig == null) {
            builder.setVideoCodec(BRTCSendVideoConfig.VideoCodec.H264.name());
            builder.setFps(BRTCSendVideoConfig.FRAME_RATE.FRAME_RATE_FPS_15.getValue());
            builder.addResolution(640, 360, 400);
        } else {
            builder.addResolution(videoConfig.resolution.width, videoConfig.resolution.height, videoConfig.bitrate);
            builder.setVideoCodec(videoConfig.codec.name());
            builder.setFps(videoConfig.fps);
        }
        if (smallVideoConfig != null) {
            builder.addResolution(smallVideoConfig.resolution.width, smallVideoConfig.resolution.height, smallVideoConfig.bitrate);
        }
        return builder.build();
    }

    /**
     * A Sub request returns only the screen stream. Any other type returns the Big stream, or
     * Small when no Big exists. It returns null for a null uid or unknown user.
     */
    public final VloudStreamWrapper findRemoteStream(String uid, BRTCDef.BRTCVideoStreamType type) {
        checkWorkThread();
        if (uid == null) {
            return null;
        }
        StreamRegistry registry = remoteStreams.get(uid);
        if (registry != null) {
            if (type == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub) {
                return registry.findStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub);
            }
            BRTCDef.BRTCVideoStreamType big = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig;
            return registry.findStream(registry.findStream(big) == null ? BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSmall : big);
        }
        return null;
    }

    /**
     * Uses the local manager when uid is the local user, looking up the stream by the exact type.
     * Remote users are looked up by exact type too, without the Big-or-Small fallback of
     * findRemoteStream.
     */
    private void snapshotInternal(String uid, BRTCDef.BRTCVideoStreamType type, RtcEventListener.SnapshotListener listener) {
        LocalStreamManager streams;
        VloudStream stream;
        if (uid != null && uid.equals(userId) && (streams = localStreams) != null) {
            stream = streams.getStream(type);
        } else {
            StreamRegistry registry = remoteStreams.get(uid);
            if (registry != null) {
                VloudStreamWrapper wrapper = registry.findStream(type);
                stream = wrapper != null ? wrapper.getStream() : null;
            } else {
                stream = null;
            }
        }
        if (stream != null) {
            stream.snapshot(bitmap -> listener.onSnapshot(uid, bitmap));
        } else {
            LogUtil.e(TAG, "Not found this user: " + uid + ", cannot make a snapshot");
        }
    }

    /**
     * Quits the statistics thread directly when already on the work thread, otherwise posts the
     * quit there.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public final void quitWorkThreadSafely() {
        if (Thread.currentThread() == handlerThread) {
            quitWorkThread();
        } else if (handler != null) {
            handler.post(() -> {
                quitWorkThread();
            });
        }
    }

    /**
     * Stops statistics and screen sharing first, then posts the room leave to the work thread.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public final void exitRoom(BRTCDef.BRTC_EXIT_ROOM_REASON reason) {
        LogUtil.i(TAG, "leaveRoom, reason:" + reason);
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "leave room: " + reason);
        quitWorkThreadSafely();
        if (screenCaptureWrapper != null) {
            screenCaptureWrapper.stopScreenShare();
        }
        if (handler == null) {
            return;
        }
        handler.post(() -> leaveRoomInternal());
    }

    /**
     * Sends the bytes as a String decoded with the default charset and always returns true.
     */
    @Override
    public boolean sendMessage(int type, byte[] data, boolean ordered, boolean reliable) {
        client.sendMessage(type, null, new String(data));
        return true;
    }

    /**
     * Returns true for recognized dump commands even when nothing is done, so setExtraParams skips
     * JSON parsing for them. Local audio dumps run only when the big stream has audio enabled.
     */
    public final boolean handleDumpCommand(String command) {
        if (command.equalsIgnoreCase("startDumpLocalAudioData") || command.equalsIgnoreCase("stopDumpLocalAudioData")) {
            if (localStreams != null) {
                VloudStream stream = localStreams.getStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
                if (stream != null && stream.isAudioEnabled()) {
                    VloudClient.executeDumpCommand(command);
                }
            }
        } else if (command.contains("startDumpRemoteUserVideoData")) {
            try {
                // Expects {"startDumpRemoteUserVideoData": ["uid", ...]}. Unknown users, and users
                // without a big stream, are skipped.
                JSONObject json_val = new JSONObject(command);
                JSONArray array = json_val.getJSONArray("startDumpRemoteUserVideoData");
                for (int index = 0; index < array.length(); index++) {
                    String selectId = array.getString(index);
                    StreamRegistry holder = remoteStreams.get(selectId);
                    if (null == holder) {
                        continue;
                    }
                    VloudStreamWrapper wrapper = holder.findStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
                    if (null == wrapper) {
                        continue;
                    }
                    wrapper.startDumpVideoData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void joinRoom(RoomParams params) {
        // The work thread and handler come from TaskThreads on the first join and are kept for
        // later joins.
        if (handlerThread != null) {
            LogUtil.i(TAG, "joinRoom, handlerThread = " + handlerThread + "-" + handlerThread.getThreadId());
        } else {
            handler = TaskThreads.getInstance().getVloudHandler();
            handlerThread = TaskThreads.getInstance().getVloudThread();
        }
        if (handler == null) {
            return;
        }
        handler.post(() -> joinRoomInternal(params));
    }

    @Override
    public void setAudioRoute(BRTCDef.BRTCAudioRoute route) {
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "setAudioRoute: " + route.name());
        // Only speaker and earpiece change the flag. The current flag is reapplied for every
        // route.
        switch (route) {
            case BRTCAudioModeSpeakerphone:
                speakerphoneOn = true;
                break;
            case BRTCAudioModeEarpiece:
                speakerphoneOn = false;
                break;
            default:
                break;
        }
        VloudClient.setSpeakerphoneOn(speakerphoneOn);
    }

    @Override
    public void setVideoEncoderParam(BRTCSendVideoConfig config) {
        // Compares by reference, so passing the same config object again does not rebuild the
        // stream.
        if (handler != null && videoConfig != config) {
            LogUtil.i(TAG, "setVideoEncoderParam: " + config.toString());
            handler.post(() -> applyVideoEncoderConfig(config));
        }
    }

    /**
     * The view is checked on the calling thread. The canvas setup then runs on the main thread,
     * and that task posts the subscription to the work thread.
     */
    @Override
    public void startRemoteView(String uid, int streamType, RtcVideoView videoView) {
        if (!isVideoViewValid(videoView)) {
            return;
        }
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(() -> setupRemoteRender(videoView, uid, streamType));
    }

    @Override
    public void stopLocalVideoPreview() {
        if (handler != null) {
            handler.post(() -> stopLocalPreview());
        } else {
            LogUtil.w(TAG, "Cannot stop local preview because handler thread had beed destroyed");
        }
    }

    @Override
    public void setAudioCaptureVolume(int volume) {
        if (handler != null) {
            handler.post(() -> setCaptureVolume(volume));
        }
    }

    @Override
    public void setLogLevel(BRTCDef.BRTCLogLevel level) {
        LogUtil.setLevel(NativeLog.toLogUtilLevel(level));
    }

    @Override
    public void setWatermark(Bitmap bitmap, int streamType, float x, float y, float width) {
        LogUtil.i(TAG, "setWatermark: streamType: " + streamType + ", x: " + x + ", y: " + y + ", width: " + width);
        if (localStreams == null) {
            return;
        }
        VloudStream stream = localStreams.getStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        if (stream != null) {
            if (bitmap == null) {
                if (!watermarkApplied) {
                    return;
                }
                stream.removeWatermark(stream.getUserId());
                watermarkApplied = false;
            } else {
                Bitmap transformed = transformBitmap(bitmap);
                int left = (int) (videoConfig.resolution.width * (1.0F - y) - transformed.getWidth());
                int top = (int) (videoConfig.resolution.height * x);
                stream.addWatermark(stream.getUserId(), transformed, left, top, 1.0);
                watermarkApplied = true;
            }
        }
    }

    @Override
    public void setLocalViewRotation(int rotation) {
        if (handler == null) {
            return;
        }
        handler.post(() -> setLocalRotation(rotation));
    }

    /**
     * Requires a joined room, since localStreams is created by the join. A view already attached
     * to the big wrapper is ignored, and the orientation sensor starts before the main-thread
     * setup.
     */
    @Override
    public void startLocalVideoPreview(boolean frontCamera, RtcVideoView videoView) {
        if (!isVideoViewValid(videoView)) {
            return;
        }
        if (localStreams == null) {
            LogUtil.w(TAG, "Start local video preview need to join room first");
            return;
        }
        VloudStreamWrapper wrapper = localStreams.getBigStream();
        // The string "null" as the id means the big wrapper has no stream id, so a new random id
        // is added first.
        if (wrapper.getStreamId().equals("null")) {
            localStreams.addStream(UUID.randomUUID().toString(), BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            wrapper = localStreams.getBigStream();
        }
        if (wrapper.findCanvas(((FrameRenderView) videoView).getTarget()) != null) {
            LogUtil.w(TAG, "Already set preview video view(" + videoView + ")");
            return;
        }
        orientationSensor.enable();
        if (mainHandler == null) {
            return;
        }
        VloudStreamWrapper previewWrapper = wrapper;
        mainHandler.post(() -> setupLocalRender(videoView, previewWrapper, frontCamera));
    }

    /**
     * An audience member may mute but not unmute. The actual change runs on the work thread.
     */
    @Override
    public void muteLocalAudio(boolean mute) {
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "mute local audio: " + mute);
        if (handler == null) {
            return;
        }
        if (roleType == BRTCDef.BRTCRoleType.BRTCRoleAudience && !mute) {
            return;
        }
        handler.post(() -> muteLocalAudioInternal(mute));
    }

    @Override
    public void muteAllRemoteVideoStreams(boolean mute) {
        LogUtil.i(TAG, "muteAllRemoteVideoStreams: " + mute);
        if (handler == null) {
            return;
        }
        handler.post(() -> muteAllRemoteVideoInternal(mute));
    }

    /**
     * Returns -1 without a work thread, and 0 once the switch is queued, before knowing whether it
     * succeeds.
     */
    @Override
    public int setRemoteVideoStreamType(String uid, int streamType) {
        if (handler == null) {
            return -1;
        }
        handler.post(() -> switchRemoteStreamType(uid, streamType));
        return 0;
    }

    /**
     * Like startRemoteView, but the work-thread part replaces existing views and switches the
     * stream layer instead of subscribing.
     */
    @Override
    public void updateRemoteView(String uid, int streamType, RtcVideoView videoView) {
        if (!isVideoViewValid(videoView)) {
            return;
        }
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(() -> setupRemoteRenderAndStart(videoView, uid, streamType));
    }

    /**
     * Stops statistics and screen sharing, queues releaseAll on the work thread and drops any
     * pending stats run. The base class destroy runs only on API 18 and above.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void destroy() {
        LogUtil.i(TAG, "VloudRTC destroy, handler: " + handler + ", handlerThread:" + handlerThread);
        quitWorkThreadSafely();
        if (screenCaptureWrapper != null) {
            screenCaptureWrapper.stopScreenShare();
        }
        if (handlerThread != null && handler != null) {
            handler.post(() -> releaseAll());
            handler.removeCallbacks(statsRunnable);
        }
        if (Build.VERSION.SDK_INT >= 18) {
            super.destroy();
        }
    }

    /**
     * The stored overlay applies to the current big stream and is copied to streams that
     * createLocalStream builds later.
     */
    @Override
    public void setOverlayImage(Bitmap bitmap, int opacity) {
        if (handler != null) {
            handler.post(() -> applyWatermark(bitmap, opacity));
        }
    }

    @Override
    public void setRemoteAudioVolume(String uid, int volume) {
        LogUtil.i(TAG, "setRemoteAudioVolume: uid:" + uid + ", volume:" + volume);
        if (handler == null) {
            return;
        }
        handler.post(() -> setRemoteAudioVolumeInternal(uid, volume));
    }

    /**
     * Applies directly to VloudClient on the calling thread, without the work thread.
     */
    @Override
    public void setAudioPlayoutVolume(int volume) {
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "Set audio playout volume: " + volume);
        VloudClient.setPlayoutVolume(volume);
    }

    /**
     * A null uid is ignored without posting.
     */
    @Override
    public void stopRemoteView(String uid, int streamType) {
        if (handler != null && uid != null) {
            handler.post(() -> stopRemoteViewInternal(uid, streamType));
        }
    }

    @Override
    public void setRemoteViewFillMode(String uid, BRTCDef.BRTCVideoFillMode mode) {
        if (handler == null) {
            return;
        }
        handler.post(() -> setRemoteFillMode(uid, mode));
    }

    public int volumeInterval;
    public final Runnable volumeRunnable = () -> reportVolumes();

    /** Intervals under 100 ms are raised to 100; 0 or less stops the reports. */
    @Override
    public void enableAudioVolumeEvaluation(int interval) {
        volumeInterval = interval > 0 ? Math.max(100, interval) : 0;
        handler.removeCallbacks(volumeRunnable);
        if (volumeInterval > 0) {
            handler.postDelayed(volumeRunnable, volumeInterval);
        }
    }

    /** Each entry is a Pair of user id and audio level, the local user's first. */
    private void reportVolumes() {
        ArrayList<Object> volumes = new ArrayList<>();
        int total = 0;
        VloudStream local = localStreams != null ? localStreams.getStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig) : null;
        if (local != null && local.isAudioEnabled()) {
            volumes.add(new Pair<>(userId, local.getAudioLevel()));
        }
        for (StreamRegistry registry : remoteStreams.values()) {
            for (VloudStreamWrapper wrapper : registry.getStreams()) {
                VloudStream stream = wrapper.getStream();
                if (stream != null && !wrapper.isMutedAudio() && stream.hasAudio()) {
                    volumes.add(new Pair<>(wrapper.getUserId(), stream.getAudioLevel()));
                }
            }
        }
        // The total is the loudest entry. With levels 30 and 80, it is 80, and 0 when no stream
        // qualifies.
        for (Object entry : volumes) {
            total = Math.max(total, (Integer) ((Pair<?, ?>) entry).second);
        }
        getCallbackOrDefault().onUserVoiceVolume(volumes, total);
        // The next run is scheduled only while evaluation stays on. Setting the interval to 0 ends
        // the loop after the current run.
        if (volumeInterval > 0) {
            handler.postDelayed(volumeRunnable, volumeInterval);
        }
    }

    /**
     * Changes local rendering only. The encoded stream is mirrored through setVideoEncoderMirror
     * or the enc_mirror extra parameter.
     */
    @Override
    public void setMirrorMode(InternalConstant.BRTC_VIDEO_MIRROR_MODE mode) {
        if (handler != null) {
            handler.post(() -> setLocalMirrorMode(mode));
        }
    }

    @Override
    public void setRemoteViewMirror(String uid, BRTCDef.BRTCVideoStreamType type, BRTCDef.BRTCVideoMirrorType mirrorType) {
        if (handler != null) {
            handler.post(() -> setRemoteMirrorMode(uid, type, mirrorType));
        }
    }

    @Override
    public void setVideoEncoderMirror(boolean mirror) {
        if (handler != null) {
            handler.post(() -> setPublishMirror(mirror));
        }
    }

    /**
     * Queues the data for the big stream on the work thread and returns true whether or not a
     * stream exists.
     */
    @Override
    public boolean sendCustomVideoData(byte[] data, int repeatCount) {
        if (handler != null) {
            handler.post(() -> pushCustomVideoData(data, data.length));
        }
        return true;
    }

    /**
     * The orientation sensor is turned off, and screen settings are replaced only when a config is
     * given. The stream itself is created later, when the projection grant reaches screen message
     * 2. Only an unsupported OS version is reported, as -1309.
     */
    @Override
    public void startScreenCapture(BRTCSendVideoConfig config, EncodeCallback params) {
        if (screenCaptureWrapper == null) {
            return;
        }
        orientationSensor.disable();
        if (config != null) {
            screenVideoConfig = config;
        }
        View view = params.view;
        if (view != null) {
            screenCaptureWrapper.showFloatView(view);
        }
        BRTCScreenCapture.SCREEN_SHARE_ERROR_CODE code = screenCaptureWrapper.startScreenShare();
        if (BRTCScreenCapture.SCREEN_SHARE_ERROR_CODE.NO_ERROR != code
                && code == BRTCScreenCapture.SCREEN_SHARE_ERROR_CODE.OS_VERSION_UNSUPPORT) {
            reportErrorByCode(-1309);
        }
    }

    @Override
    public void setRemoteViewRotation(String uid, int rotation) {
        if (handler == null) {
            return;
        }
        handler.post(() -> setRemoteRotation(uid, rotation));
    }

    @Override
    public int getAudioCaptureVolume() {
        // Blocks the caller until the work thread has read the level, running ahead of tasks
        // already queued there.
        return ThreadUtils.invokeAtFrontUninterruptibly(handler, () -> getAudioLevelInternal());
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void leaveRoom() {
        exitRoom(BRTCDef.BRTC_EXIT_ROOM_REASON.ACTIVE);
    }

    @Override
    public void muteLocalVideo(boolean mute) {
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "mute local video: " + mute);
        if (handler == null) {
            return;
        }
        if (roleType == BRTCDef.BRTCRoleType.BRTCRoleAudience && !mute) {
            return;
        }
        handler.post(() -> muteLocalVideoInternal(mute));
    }

    @Override
    public void muteAllRemoteAudio(boolean mute) {
        LogUtil.i(TAG, "muteAllRemoteAudio: " + mute);
        if (handler == null) {
            return;
        }
        handler.post(() -> muteAllRemoteAudioInternal(mute));
    }

    @Override
    public void muteRemoteAudio(String uid, boolean mute) {
        LogUtil.i(TAG, "muteRemoteAudio: uid:" + uid + ", mute:" + mute + ", isAudioAllMute:" + allRemoteAudioMuted);
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "mute remote audio(" + uid + "): " + mute + ", " + allRemoteAudioMuted);
        if (handler == null) {
            return;
        }
        handler.post(() -> muteRemoteAudioInternal(uid, mute));
    }

    /**
     * The microphone check runs on the main thread. The quality is stored before capture starts
     * and is used when the next local stream is built.
     */
    @Override
    public void startLocalAudio(BRTCDef.BRTCAudioQuality quality) {
        LogUtil.i(TAG, "startLocalAudio with quality :" + quality);
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(() -> checkMicrophoneAvailable());
        audioQuality = quality;
        handler.post(() -> startAudioCapture());
    }

    /**
     * Replaces any earlier listener. Events are marshalled through mainHandler, and the same proxy
     * is given to the screen capture wrapper.
     */
    @Override
    public void setListener(RtcEventListener listener) {
        MainThreadEventProxy proxy = callbackWrapper = new MainThreadEventProxy(mainHandler, listener);
        if (screenCaptureWrapper != null) {
            screenCaptureWrapper.setListener(proxy);
        }
    }

    /**
     * Refused while a screen-share permission is held. The new mode then decides whether device or
     * manual rotation drives the encoder.
     */
    @Override
    public void setGSensorMode(BRTCDef.BRTCGSensorMode mode) {
        if (screenCaptureWrapper.isPermissionGranted()) {
            LogUtil.w(TAG, "Not allowed to set gravity sensor mode for screen sharing");
            return;
        }
        gSensorMode = mode;
    }

    @Override
    public void pauseScreenCapture() {
        // Acts only while a screen-share permission is held. Pause and resume toggle the screen
        // stream and report the change.
        if (screenCaptureWrapper != null && screenCaptureWrapper.isPermissionGranted()) {
            screenCaptureWrapper.disableScreenStream();
            getCallbackOrDefault().onScreenCapturePaused();
        }
    }

    @Override
    public void stopLocalAudio() {
        LogUtil.i(TAG, "stopLocalAudio");
        handler.post(() -> stopAudioCapture());
    }

    @Override
    public void snapshotVideo(String uid, BRTCDef.BRTCVideoStreamType type, RtcEventListener.SnapshotListener listener) {
        if (handler != null) {
            handler.post(() -> snapshotInternal(uid, type, listener));
        }
    }

    @Override
    public void resumeScreenCapture() {
        if (screenCaptureWrapper != null && screenCaptureWrapper.isPermissionGranted()) {
            screenCaptureWrapper.enableScreenStream();
            getCallbackOrDefault().onScreenCaptureResumed();
        }
    }

    @Override
    public void setLocalViewFillMode(BRTCDef.BRTCVideoFillMode mode) {
        if (handler == null) {
            return;
        }
        handler.post(() -> setLocalFillMode(mode));
    }

    @Override
    public void stopScreenCapture() {
        // Stopping ends the share through the wrapper, and the floating view shown by
        // startScreenCapture is hidden.
        if (screenCaptureWrapper != null) {
            screenCaptureWrapper.stopScreenShare();
            screenCaptureWrapper.hideFloatView();
        }
    }

    @Override
    public void setVideoQosParam(VideoQosConfig config) {
        // Only stored. It affects stream configs built after this call.
        qosPreference = config.preference;
    }

    @Override
    public int setLocalVideoFrameListener(int pixelFormat, int bufferType, RtcEventListener.FrameProcessor listener) {
        // A null listener clears the current one and returns -1, while a non-null listener returns
        // 0.
        callbackHolder.setListener(listener);
        return listener != null ? 0 : -1;
    }

    @Override
    public void muteRemoteVideo(String uid, boolean mute) {
        // Targets the camera stream, so it resolves to Big or else Small through findRemoteStream.
        muteRemoteVideoStreamByType(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig.ordinal(), uid, mute);
    }

    @Override
    public int getAudioPlayoutVolume() {
        // Reads the volume for the route chosen by the last setAudioRoute.
        return VloudClient.getSpeakerVolume(speakerphoneOn);
    }

    @Override
    public void setVideoRotation(BRTCDef.BRTCVideoRotation rotation) {
        // Ignored while the gravity sensor mode is active. Otherwise the rotation is stored for
        // new streams and applied to the current one on the work thread.
        if (gSensorMode != BRTCDef.BRTCGSensorMode.BRTC_GSENSOR_MODE_DISABLE) {
            return;
        }
        videoRotation = rotation;
        if (handler != null) {
            handler.post(() -> setEncRotation(rotation));
        }
    }

    /**
     * Returns -1 without a work thread. Enabling stores the config before checking sizes, so even
     * a rejected config becomes the small layer. For example, big 1280x720 with small 320x180
     * returns 0, while small 1280x180 returns -1 but stays stored. Disabling clears the config and
     * returns 0.
     */
    @Override
    public int enableEncSmallVideoStream(boolean enable, BRTCSendVideoConfig config) {
        LogUtil.i(TAG, "enableEncSmallVideoStream, enable:" + enable + ", config:" + config);
        if (handler == null) {
            return -1;
        }
        if (enable) {
            smallStreamConfig = config;
            BRTCSendVideoConfig.Resolution bigResolution = videoConfig.resolution;
            BRTCSendVideoConfig.Resolution smallResolution = config.resolution;
            if (bigResolution.width > smallResolution.width && bigResolution.height > smallResolution.height) {
                return 0;
            }
            return -1;
        }
        smallStreamConfig = null;
        return 0;
    }
}
