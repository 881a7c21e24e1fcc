/*
 * Receives recorded audio samples and, on its own handler thread, hands a copy to each registered
 * AudioSink. It can also dump the raw bytes to a PCM file. The recording side calls
 * onWebRtcAudioRecordSamplesReady, which filters by format, opens the dump file if dumping is on,
 * and posts writeSamples to the handler thread. startDump and stopDump change the dump state under
 * dumpLock, and stopThread ends the handler thread.
 */
package app.rtc.audio;

import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.baijiayun.ContextUtils;
import com.baijiayun.audio.JavaAudioDeviceModule;
import com.baijiayun.utils.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

import org.jaltavia.webrtc.sdk.audio.AudioSink;

public class LocalAudioDataPipe implements JavaAudioDeviceModule.SamplesReadyCallback {
    private static final String TAG = "LocalAudioDataPipe";
    public final Object dumpLock = new Object();
    public long bytesWritten;
    public boolean dumping;
    public OutputStream outputStream;
    public final LinkedList<AudioSink> sinks;
    public Handler handler;
    public HandlerThread thread;

    public LocalAudioDataPipe() {
        thread = new HandlerThread("LocalAudioDataPipe");
        thread.start();
        handler = new Handler(this.thread.getLooper());
        this.sinks = new LinkedList<>();
    }

    private void writeSamples(JavaAudioDeviceModule.AudioSamples audioSamples) {
        OutputStream stream = this.outputStream;
        if (stream != null) {
            try {
                // A chunk is skipped once bytesWritten has reached 58348800. The check runs before
                // each write, so the last chunk written can carry the total slightly past that
                // figure.
                if (this.bytesWritten < 58348800L) {
                    stream.write(audioSamples.getData());
                    this.bytesWritten += (long) audioSamples.getData().length;
                }
            } catch (IOException e) {
                Log.w(TAG, "Failed to write audio to file: " + e.getMessage());
            }
        }

        // One direct copy of the samples is made per call, and the same buffer goes to every sink.
        ByteBuffer buffer = ByteBuffer.allocateDirect(audioSamples.getData().length);
        buffer.put(audioSamples.getData());
        for (AudioSink sink : this.sinks) {
            sink.onData(buffer, 16, audioSamples.getSampleRate(), audioSamples.getChannelCount(), audioSamples.getAudioFormat());
        }
    }

    private void removeSink(AudioSink sink) {
        sinks.remove(sink);
    }

    public void postRemoveSink(final AudioSink sink) {
        // The removal runs on the handler thread, which is also where sinks is iterated, so it
        // happens after any writes already queued.
        this.handler.post(() -> removeSink(sink));
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void stopThread() {
        if (thread != null) {
            // quitSafely lets queued writes finish. The join waits at most 2000 ms, and the
            // interrupt flag is set again if the wait is interrupted.
            thread.quitSafely();
            try {
                thread.join(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
            thread = null;
            handler = null;
        }
    }

    @Override
    public void onWebRtcAudioRecordSamplesReady(JavaAudioDeviceModule.AudioSamples audioSamples) {
        int audioFormat = audioSamples.getAudioFormat();
        // Only samples with format code 2 go on; all others are ignored for both dumping and
        // sinks.
        if (audioFormat != 2) {
            return;
        }
        synchronized (this.dumpLock) {
            if (this.dumping && this.outputStream == null) {
                // The file opens lazily here because its name needs the sample rate and channel
                // count, which are known only from the samples. bytesWritten restarts at 0 for the
                // new file.
                this.openOutputFile(audioSamples.getSampleRate(), audioSamples.getChannelCount());
                this.bytesWritten = 0L;
            }
        }

        // With no sinks nothing is posted, so nothing is written to an open dump file either.
        if (this.sinks.size() == 0) {
            return;
        } else {
            this.handler.post(() -> writeSamples(audioSamples));
        }
    }

    public final boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return "mounted".equals(state);
    }

    /**
     * Returns false without changing state when external storage is not mounted. Otherwise it only
     * sets the flag, and the file opens on the next qualifying samples.
     */
    public boolean startDump() {
        if (!isExternalStorageMounted()) {
            return false;
        } else {
            synchronized (this.dumpLock) {
                LogUtil.i(TAG, "start dump raw audio data");
                this.dumping = true;
            }
            return true;
        }
    }

    /**
     * The stream is closed and cleared under the lock so the next startDump opens a new file. If
     * the close fails, the error is logged and the stream is still dropped.
     */
    public void stopDump() {
        synchronized (this.dumpLock) {
            LogUtil.i(TAG, "stop dump raw audio data");
            this.dumping = false;
            if (this.outputStream != null) {
                try {
                    this.outputStream.close();
                } catch (IOException e) {
                    LogUtil.e(TAG, "Failed to close raw audio file: " + e.getMessage());
                }

                this.outputStream = null;
            }
            bytesWritten = 0L;
        }
    }

    public final void openOutputFile(int sampleRate, int channelCount) {
        // An open file is kept as it is. If opening fails, outputStream stays null, so the next
        // samples try again while dumping is on.
        if (this.outputStream != null) {
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd-HHmmss");
        File root = ContextUtils.getApplicationContext().getExternalFilesDir(null);
        String dirPath;
        if (root != null && root.exists()) {
            dirPath = root.getPath();
        } else {
            dirPath = Environment.getExternalStorageDirectory().getPath();
        }
        // For 48000 Hz mono the name is BRTC_recorded_audio_16bits_48000Hz_mono_, then the
        // timestamp, then .pcm. Any channel count other than 1 is labelled stereo.
        String filePath = dirPath
                + File.separator
                + "BRTC_recorded_audio_16bits_"
                + String.valueOf(sampleRate)
                + "Hz"
                + (channelCount == 1 ? "_mono_" : "_stereo_")
                + format.format(new Date(System.currentTimeMillis()))
                + ".pcm";
        final File outputFile = new File(filePath);

        try {
            this.outputStream = new FileOutputStream(outputFile);
        } catch (FileNotFoundException e) {
            LogUtil.e(TAG, "Failed to open raw audio output file: " + e.getMessage());
        }
        LogUtil.i(TAG, "Open raw audio output file: " + filePath);
    }


}
