package org.jaltavia.sdk.model.input;

/**
 * The audio processing and encoding of a local stream: echo cancellation, noise suppression and
 * gain control on, Opus at 32 kbps.
 */
public class BRTCSendAudioConfig {
    public enum AudioCodec {
        OPUS
    }

    /**
     * The four processing steps default on; every other flag defaults off.
     */
    public boolean enableAec = true;
    public boolean enableNs = true;
    public boolean enableAgc = true;
    public boolean enableHighpassFilter = true;
    public boolean enableDaaec;
    public boolean enableAecDump;
    public boolean enableAgc2;
    public int agc2GainDb;
    public boolean aec3UseExternalDelayEstimator;
    public boolean aec3UseTheAbility;
    /** In kbps. */
    public int bitrate = 32;
    public AudioCodec codec = AudioCodec.OPUS;

    @Override
    public String toString() {
        // The defaults print as "(aec:true, ns:true, agc:true, highpass:true, daaec:false,
        // agc2:false/0dB, OPUS 32 kbps)". The dump and aec3 flags are not shown.
        return "(aec:" + enableAec + ", ns:" + enableNs + ", agc:" + enableAgc + ", highpass:" + enableHighpassFilter
                + ", daaec:" + enableDaaec + ", agc2:" + enableAgc2 + "/" + agc2GainDb + "dB, " + codec + " " + bitrate + " kbps)";
    }
}
