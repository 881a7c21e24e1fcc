package app.core.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times as the server takes them.
 */
public class TimeUtils {
    /** Now, as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentTime2() {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe. HH is 24-hour,
        // in the device's time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
