/*
 * Relays record and track state events from JavaAudioDeviceModule to the record or track callback
 * set on it, passing arguments through unchanged. A null target drops the event.
 */
package app.rtc.audio;

import com.baijiayun.audio.JavaAudioDeviceModule;

/**
 * 音频设备状态转发器，如音频状态导出API回调收口。
 */
public class AudioStateForwarder
    implements JavaAudioDeviceModule.AudioRecordStateCallback,
        JavaAudioDeviceModule.AudioTrackStateCallback {

  /**
   * Neither field is initialised, so both stay null until set, and events before then are dropped.
   */
  public JavaAudioDeviceModule.AudioRecordStateCallback recordStateCallback;
  public JavaAudioDeviceModule.AudioTrackStateCallback trackStateCallback;

  @Override
  public void onWebRtcAudioRecordMicConflict(int source) {
      if (recordStateCallback != null) {
          recordStateCallback.onWebRtcAudioRecordMicConflict(source);
      }
  }

  @Override
  public void onWebRtcAudioRecordStart() {
    if (recordStateCallback != null) {
        recordStateCallback.onWebRtcAudioRecordStart();
    }
  }

  @Override
  public void onWebRtcAudioRecordStop() {
    if (recordStateCallback != null) {
        recordStateCallback.onWebRtcAudioRecordStop();
    }
  }

  @Override
  public void onWebRtcAudioTrackStart() {
    if (trackStateCallback != null) {
        trackStateCallback.onWebRtcAudioTrackStart();
    }
  }

  @Override
  public void onWebRtcAudioTrackStop() {
    if (trackStateCallback != null) {
      trackStateCallback.onWebRtcAudioTrackStop();
    }
  }

  public void setRecordStateCallback(
      JavaAudioDeviceModule.AudioRecordStateCallback recordStateCallback) {
    this.recordStateCallback = recordStateCallback;
  }

  public void setTrackStateCallback(
      JavaAudioDeviceModule.AudioTrackStateCallback trackStateCallback) {
    this.trackStateCallback = trackStateCallback;
  }
}
