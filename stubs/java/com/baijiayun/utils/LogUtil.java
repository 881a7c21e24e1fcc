/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** The SDK's logger: lines at or above the level go to logcat, to a file in the log folder and to the observer. */
public class LogUtil {
    public enum LogUtilLevel { VERBOSE, INFO, WARN, ERROR }

    private static LogUtilLevel level = LogUtilLevel.INFO;
    private static boolean outputToLogcat = true;
    private static String logDirPath;
    private static LogObserver logObserver;

    /** Out-of-range values are clamped to the first or last level. */
    public static LogUtilLevel intToLogUtilLevel(int value) {
        LogUtilLevel[] levels = LogUtilLevel.values();
        return levels[Math.min(Math.max(0, value), levels.length - 1)];
    }

    public static void setLevel(LogUtilLevel logLevel) {
        level = logLevel;
    }

    public static void setOutputTologcat(boolean output) {
        outputToLogcat = output;
    }

    public static void setLogDirPath(String path) {
        logDirPath = path;
    }

    public static void setLogObserver(LogObserver observer) {
        logObserver = observer;
    }

    public static void v(String tag, String msg) {
        log(LogUtilLevel.VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        log(LogUtilLevel.VERBOSE, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(LogUtilLevel.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        log(LogUtilLevel.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(LogUtilLevel.ERROR, tag, msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        log(LogUtilLevel.ERROR, tag, msg + ": " + Log.getStackTraceString(e));
    }

    private static synchronized void log(LogUtilLevel lineLevel, String tag, String msg) {
        if (lineLevel.ordinal() < level.ordinal()) {
            return;
        }
        if (outputToLogcat) {
            Log.println(Log.VERBOSE + lineLevel.ordinal() + (lineLevel.ordinal() > 0 ? 1 : 0), tag, msg);
        }
        if (logDirPath != null) {
            new File(logDirPath).mkdirs();
            try (FileWriter writer = new FileWriter(new File(logDirPath, "brtc.log"), true)) {
                writer.write(System.currentTimeMillis() + " " + lineLevel + " " + tag + ": " + msg + "\n");
            } catch (IOException ignored) {
                // the folder is not writable: the line still reaches logcat and the observer
            }
        }
        if (logObserver != null) {
            logObserver.onLog(tag + ": " + msg, lineLevel);
        }
    }
}
