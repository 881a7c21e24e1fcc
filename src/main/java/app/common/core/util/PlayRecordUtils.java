package app.common.core.util;

import app.core.common.util.TimeUtils;

/**
 * The play record of a video: a server record is keyed by the time its playback started.
 */
public class PlayRecordUtils {
    /** The key of a new play record: its start time. */
    public static String createRecordId() {
        // The key has one-second precision: two records started in the same second get the same
        // key.
        return TimeUtils.getCurrentTime2();
    }
}
