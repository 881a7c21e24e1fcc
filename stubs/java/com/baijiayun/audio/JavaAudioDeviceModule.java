/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun.audio;

import android.content.Context;
import android.media.AudioManager;

import com.baijiayun.ContextUtils;

/**
 * The microphone and speaker as devices: recording is switched on and off with its state callbacks,
 * and speaker route and volume are handed to the platform's AudioManager.
 */
public class JavaAudioDeviceModule implements AudioDeviceModule {
    public interface SamplesReadyCallback {
        void onWebRtcAudioRecordSamplesReady(AudioSamples samples);
    }

    public static class AudioSamples {
        private final int audioFormat;
        private final int channelCount;
        private final int sampleRate;
        private final byte[] data;

        public AudioSamples(int audioFormat, int channelCount, int sampleRate, byte[] data) {
            this.audioFormat = audioFormat;
            this.channelCount = channelCount;
            this.sampleRate = sampleRate;
            this.data = data;
        }

        public int getAudioFormat() {
            return audioFormat;
        }

        public int getChannelCount() {
            return channelCount;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        public byte[] getData() {
            return data;
        }
    }

    public enum AudioRecordStartErrorCode { AUDIO_RECORD_START_EXCEPTION, AUDIO_RECORD_START_STATE_MISMATCH }

    public enum AudioTrackStartErrorCode { AUDIO_TRACK_START_EXCEPTION, AUDIO_TRACK_START_STATE_MISMATCH }

    public interface AudioRecordErrorCallback {
        void onWebRtcAudioRecordInitError(String errorMessage);

        void onWebRtcAudioRecordStartError(AudioRecordStartErrorCode errorCode, String errorMessage);

        void onWebRtcAudioRecordError(String errorMessage);
    }

    public interface AudioTrackErrorCallback {
        void onWebRtcAudioTrackInitError(String errorMessage);

        void onWebRtcAudioTrackStartError(AudioTrackStartErrorCode errorCode, String errorMessage);

        void onWebRtcAudioTrackError(String errorMessage);

        void onWebRtcAudioTrackRun();
    }

    public interface AudioRecordStateCallback {
        void onWebRtcAudioRecordStart();

        void onWebRtcAudioRecordStop();

        void onWebRtcAudioRecordMicConflict(int audioSource);
    }

    public interface AudioTrackStateCallback {
        void onWebRtcAudioTrackStart();

        void onWebRtcAudioTrackStop();
    }

    public static class Builder {
        private int audioSource;
        private SamplesReadyCallback samplesReadyCallback;
        private AudioRecordErrorCallback audioRecordErrorCallback;
        private AudioTrackErrorCallback audioTrackErrorCallback;
        private AudioRecordStateCallback audioRecordStateCallback;
        private AudioTrackStateCallback audioTrackStateCallback;
        private boolean useHardwareAcousticEchoCanceler;
        private boolean useHardwareNoiseSuppressor;
        private boolean useHardwareAutomaticGainControl;

        public Builder setAudioSource(int audioSource) {
            this.audioSource = audioSource;
            return this;
        }

        /**
         * No samples are ever delivered, because this stub records no audio: a callback set here
         * is stored and never called, whereas WebRTC's module hands it every buffer it records.
         */
        public Builder setSamplesReadyCallback(SamplesReadyCallback callback) {
            samplesReadyCallback = callback;
            return this;
        }

        public Builder setAudioRecordErrorCallback(AudioRecordErrorCallback callback) {
            audioRecordErrorCallback = callback;
            return this;
        }

        public Builder setAudioTrackErrorCallback(AudioTrackErrorCallback callback) {
            audioTrackErrorCallback = callback;
            return this;
        }

        public Builder setAudioRecordStateCallback(AudioRecordStateCallback callback) {
            audioRecordStateCallback = callback;
            return this;
        }

        public Builder setAudioTrackStateCallback(AudioTrackStateCallback callback) {
            audioTrackStateCallback = callback;
            return this;
        }

        /**
         * The three hardware effect flags are stored here and never read. In WebRTC they decide
         * whether the platform echo canceller, noise suppressor and gain control are switched on
         * for recording.
         */
        public Builder setUseHardwareAcousticEchoCanceler(boolean use) {
            useHardwareAcousticEchoCanceler = use;
            return this;
        }

        public Builder setUseHardwareNoiseSuppressor(boolean use) {
            useHardwareNoiseSuppressor = use;
            return this;
        }

        public Builder setUseHardwareAutomaticGainControl(boolean use) {
            useHardwareAutomaticGainControl = use;
            return this;
        }

        public AudioDeviceModule createAudioDeviceModule() {
            return new JavaAudioDeviceModule(this);
        }
    }

    private static long nextPointer = 1;
    private final Builder settings;
    private final AudioManager audioManager;
    private final long nativePointer;
    private boolean recording;
    private int microphoneVolume = 100;

    private JavaAudioDeviceModule(Builder settings) {
        this.settings = settings;
        Context context = ContextUtils.getApplicationContext();
        this.audioManager = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        synchronized (JavaAudioDeviceModule.class) {
            nativePointer = nextPointer++;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static boolean isBuiltInAcousticEchoCancelerSupported() {
        return android.media.audiofx.AcousticEchoCanceler.isAvailable();
    }

    public static boolean isBuiltInNoiseSuppressorSupported() {
        return android.media.audiofx.NoiseSuppressor.isAvailable();
    }

    /**
     * This pointer is only a counter, starting at 1 and unique within the process, with no native
     * module behind it. WebRTC instead creates a native audio device module and returns its
     * address.
     */
    @Override
    public long getNativeAudioDeviceModulePointer() {
        return nativePointer;
    }

    @Override
    public void setSpeakerPhoneOn(boolean on) {
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(on);
        }
    }

    /** The voice-call stream's volume; -1 without a context. */
    @Override
    public int getSpeakerVolume(boolean volumeThrottle) {
        return audioManager == null ? -1 : audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
    }

    @Override
    public void setSpeakerVolume(int volume) {
        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, volume, 0);
        }
    }

    @Override
    public void setMicrophoneVolume(int volume) {
        microphoneVolume = volume;
    }

    @Override
    public synchronized void setAudioRecordEnable(boolean enable) {
        if (enable == recording) {
            return;
        }
        recording = enable;
        if (settings.audioRecordStateCallback != null) {
            if (enable) {
                settings.audioRecordStateCallback.onWebRtcAudioRecordStart();
            } else {
                settings.audioRecordStateCallback.onWebRtcAudioRecordStop();
            }
        }
    }

    /**
     * This only stops recording, firing the stop callback if recording was on. WebRTC's release
     * also frees the native module.
     */
    @Override
    public void release() {
        setAudioRecordEnable(false);
    }
}
