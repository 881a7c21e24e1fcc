/*
 * Implements both the record and the track error callbacks of JavaAudioDeviceModule. It relays
 * each event, with its arguments unchanged, to the callback of the matching kind. Either target
 * may be set, replaced or cleared with null at any time. While a target is null its events are
 * dropped, and the forwarder keeps no record of them.
 */
package app.rtc.audio;

import com.baijiayun.audio.JavaAudioDeviceModule;

/**
 * 音频设备error转发器，将错误回调转发给已设置的回调。
 */
public class AudioErrorForwarder
        implements JavaAudioDeviceModule.AudioRecordErrorCallback,
        JavaAudioDeviceModule.AudioTrackErrorCallback {

    /**
     * Both targets start null, so any event that arrives before a setter is called is lost.
     */
    public JavaAudioDeviceModule.AudioRecordErrorCallback recordErrorCallback = null;
    public JavaAudioDeviceModule.AudioTrackErrorCallback trackErrorCallback = null;

    public void setRecordErrorCallback(JavaAudioDeviceModule.AudioRecordErrorCallback recordErrorCallback) {
        this.recordErrorCallback = recordErrorCallback;
    }

    public void setTrackErrorCallback(JavaAudioDeviceModule.AudioTrackErrorCallback trackErrorCallback) {
        this.trackErrorCallback = trackErrorCallback;
    }

    @Override
    public void onWebRtcAudioRecordError(String errorMessage) {
        if (recordErrorCallback != null) {
            recordErrorCallback.onWebRtcAudioRecordError(errorMessage);
        }
    }

    @Override
    public void onWebRtcAudioRecordInitError(String errorMessage) {
        if (recordErrorCallback != null) {
            recordErrorCallback.onWebRtcAudioRecordInitError(errorMessage);
        }
    }

    @Override
    public void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode errorCode, String errorMessage) {
        if (recordErrorCallback != null) {
            recordErrorCallback.onWebRtcAudioRecordStartError(errorCode, errorMessage);
        }
    }

    @Override
    public void onWebRtcAudioTrackError(String errorMessage) {
        if (trackErrorCallback != null) {
            trackErrorCallback.onWebRtcAudioTrackError(errorMessage);
        }
    }

    @Override
    public void onWebRtcAudioTrackInitError(String errorMessage) {
        if (trackErrorCallback != null) {
            trackErrorCallback.onWebRtcAudioTrackInitError(errorMessage);
        }
    }

    /**
     * The run notification belongs to the track error interface, so it goes to the track error
     * callback and is dropped when that callback is null.
     */
    @Override
    public void onWebRtcAudioTrackRun() {
        if (trackErrorCallback != null) {
            trackErrorCallback.onWebRtcAudioTrackRun();
        }
    }

    @Override
    public void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode errorCode, String errorMessage) {
        if (trackErrorCallback != null) {
            trackErrorCallback.onWebRtcAudioTrackStartError(errorCode, errorMessage);
        }
    }
}
