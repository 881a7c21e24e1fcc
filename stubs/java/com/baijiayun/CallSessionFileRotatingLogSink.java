/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Writes log lines of the given severity and above to a file in dirPath, starting the file over
 * when it passes maxFileSize bytes.
 */
public class CallSessionFileRotatingLogSink implements Loggable {
    private final File file;
    private final int maxFileSize;
    private final Logging.Severity severity;
    private boolean disposed;

    public CallSessionFileRotatingLogSink(String dirPath, int maxFileSize, Logging.Severity severity) {
        new File(dirPath).mkdirs();
        this.file = new File(dirPath, "webrtc_log_0");
        this.maxFileSize = maxFileSize;
        this.severity = severity;
        Logging.fileSink = this;
    }

    @Override
    public synchronized void onLogMessage(String message, Logging.Severity level, String tag) {
        if (disposed || level.ordinal() < severity.ordinal()) {
            return;
        }
        // Past maxFileSize this one file starts over, where WebRTC's native sink rotates through
        // several files.
        boolean append = maxFileSize <= 0 || file.length() < maxFileSize;
        try (FileWriter writer = new FileWriter(file, append)) {
            writer.write(tag + ": " + message + "\n");
        } catch (IOException e) {
            disposed = true;
        }
    }

    public synchronized void dispose() {
        disposed = true;
        if (Logging.fileSink == this) {
            Logging.fileSink = null;
        }
    }
}
