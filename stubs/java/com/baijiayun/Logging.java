/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun;

import android.util.Log;

/** Log output: to logcat from a severity on, or to an injected Loggable instead. */
public class Logging {
    public enum Severity { LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE }

    private static Severity debugOutputSeverity = Severity.LS_NONE;
    private static Loggable loggable;
    private static Severity loggableSeverity = Severity.LS_NONE;
    private static boolean timeStamps;
    private static boolean threads;
    static CallSessionFileRotatingLogSink fileSink;

    public static synchronized void enableLogToDebugOutput(Severity severity) {
        debugOutputSeverity = severity;
    }

    public static synchronized void enableLogTimeStamps() {
        timeStamps = true;
    }

    public static synchronized void enableLogThreads() {
        threads = true;
    }

    public static synchronized void injectLoggable(Loggable injected, Severity severity) {
        loggable = injected;
        loggableSeverity = severity;
    }

    public static synchronized void deleteInjectedLoggable() {
        loggable = null;
    }

    /** Reports an event line of the SDK (as a log line of the given severity). */
    public static void report(Severity severity, String tag, String message) {
        log(severity, tag, message);
    }

    public static void e(String tag, String message, Throwable e) {
        log(Severity.LS_ERROR, tag, message + ": " + e);
    }

    public static synchronized void log(Severity severity, String tag, String message) {
        // A null tag or message is not rejected here; WebRTC throws IllegalArgumentException.
        String line = (timeStamps ? "[" + System.currentTimeMillis() + "] " : "")
                + (threads ? "[" + Thread.currentThread().getName() + "] " : "") + message;
        if (fileSink != null) {
            fileSink.onLogMessage(line, severity, tag);
        }
        if (loggable != null) {
            if (severity.ordinal() >= loggableSeverity.ordinal()) {
                loggable.onLogMessage(line, severity, tag);
            }
            return;
        }
        if (severity.ordinal() >= debugOutputSeverity.ordinal() && severity != Severity.LS_NONE) {
            Log.println(severity == Severity.LS_ERROR ? Log.ERROR : severity == Severity.LS_WARNING ? Log.WARN
                    : severity == Severity.LS_INFO ? Log.INFO : Log.VERBOSE, tag, line);
        }
    }
}
