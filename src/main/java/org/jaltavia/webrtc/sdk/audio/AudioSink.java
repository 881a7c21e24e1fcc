/*
 * Callback that receives a buffer of recorded PCM audio together with its format.
 */
package org.jaltavia.webrtc.sdk.audio;

import java.nio.ByteBuffer;

/**
 * Receives recorded PCM audio.
 */
public interface AudioSink {
    void onData(ByteBuffer data, int bitsPerSample, int sampleRate, int channels, int audioFormat);
}
