/*
 * Maps between BRTC log levels, integers and native logging severities. shouldLog compares enum
 * positions to decide whether a message passes a configured level, fromInt clamps any integer to a
 * level, and toLogUtilLevel passes a level's position to LogUtil.
 */
package app.log;

import com.baijiayun.Logging;
import com.baijiayun.utils.LogUtil;

import org.jaltavia.sdk.BRTCDef;

public final class NativeLog {

    /**
     * LS_VERBOSE passes only at exactly the verbose level, and any severity not listed returns
     * false.
     */
    public static boolean shouldLog(BRTCDef.BRTCLogLevel level, Logging.Severity severity) {
        switch (severity) {
            case LS_ERROR:
                return level.ordinal() <= BRTCDef.BRTCLogLevel.BRTCLogLevelFatal.ordinal();
            case LS_WARNING:
                return level.ordinal() <= BRTCDef.BRTCLogLevel.BRTCLogLevelWarn.ordinal();
            case LS_INFO:
                return level.ordinal() <= BRTCDef.BRTCLogLevel.BRTCLogLevelInfo.ordinal();
            case LS_VERBOSE:
                return level == BRTCDef.BRTCLogLevel.BRTCLogLevelVerbose;
            default:
                return false;
        }
    }

    public static BRTCDef.BRTCLogLevel fromInt(int level) {
        // Out-of-range input is clamped, not rejected: -5 gives the first constant, and a value
        // past the end gives the last.
        int clamped = Math.min(Math.max(0, level), BRTCDef.BRTCLogLevel.values().length - 1);
        return BRTCDef.BRTCLogLevel.values()[clamped];
    }

    public static LogUtil.LogUtilLevel toLogUtilLevel(BRTCDef.BRTCLogLevel level) {
        return LogUtil.intToLogUtilLevel(level.ordinal());
    }
}
