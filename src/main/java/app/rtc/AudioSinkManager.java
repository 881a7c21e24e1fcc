/*
 * Holds process-wide static settings: a list of feature entries, logging options and a shared
 * local audio pipe. The setters and addFeature only record values. applyConfig then pushes the
 * logging settings into Logging and the native client, so later changes take effect only on the
 * next applyConfig. reset disposes the file sink, removes an injected loggable from both sides and
 * clears the features. It leaves the directory, file size and severity fields as they were.
 */
package app.rtc;

import com.baijiayun.CallSessionFileRotatingLogSink;
import com.baijiayun.JNILogging;
import com.baijiayun.Loggable;
import com.baijiayun.Logging;

import java.util.LinkedList;
import java.util.List;

import app.rtc.audio.LocalAudioDataPipe;
import org.jaltavia.webrtc.sdk.VloudClient;

public class AudioSinkManager {

    public static boolean enabled = true;

    public static List<String> features = new LinkedList<>();
    public static Logging.Severity debugOutputSeverity = Logging.Severity.LS_ERROR;
    public static String logDirectory = null;
    public static int maxFileSize = 0;
    public static Logging.Severity fileSeverity = Logging.Severity.LS_ERROR;

    public static CallSessionFileRotatingLogSink fileLogSink = null;
    public static Loggable loggable = null;
    public static Logging.Severity loggableSeverity = Logging.Severity.LS_ERROR;

    public static void addFeature(String feature) {
        features.add(feature);
    }

    /**
     * The two fixed entries always come first, then the added features in insertion order, with no
     * separator and no de-duplication. After addOpusEncodeRedundancy(0.5f) the string ends with
     * "Vloud-OpusEncodeRedundancy/0.5/".
     */
    public static String getFeatureString() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("WebRTC-MediaTekH264/").append("Enabled/");

        stringBuilder.append("WebRTC-SpsPpsIdrIsH264Keyframe/").append("Enabled/");

        // Feature Configs
        for (String feature : features) {
            stringBuilder.append(feature);
        }
        return stringBuilder.toString();
    }

    public static LocalAudioDataPipe getAudioDataPipe() {
        return audioDataPipe;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void applyConfig() {
        // Console output is turned on only when no loggable has been injected, so injectLoggable
        // must be called before applyConfig to replace it.
        if (loggable == null) {
            Logging.enableLogToDebugOutput(debugOutputSeverity);
        }

        if (logDirectory != null) {
            Logging.enableLogTimeStamps();
            Logging.enableLogThreads();
            fileLogSink = new CallSessionFileRotatingLogSink(logDirectory, maxFileSize, fileSeverity);
        }
        if (loggable != null) {
            Logging.injectLoggable(loggable, loggableSeverity);
            // The same loggable is registered on both the Java and native sides, and the native
            // side receives the severity as its ordinal.
            VloudClient.nativeInjectLoggable(new JNILogging(loggable), loggableSeverity.ordinal());
        }
    }

    public static void injectLoggable(Loggable injectedLoggable, Logging.Severity severity) {
        loggable = injectedLoggable;
        loggableSeverity = severity;
    }

    public static void setDebugOutputSeverity(Logging.Severity newDebugOutputSeverity) {
        debugOutputSeverity = newDebugOutputSeverity;
    }


    public static void addOpusEncodeRedundancy(float rate) {
        AudioSinkManager.addFeature("Vloud-OpusEncodeRedundancy/" + Float.toString(rate) + "/");
    }

    public static void addDegradationPreference(VloudClient.VideoLowQualityType preference) {
        addFeature("Vloud-DegradationPreference/" + preference.name() + "/");
    }

    public static void reset() {
        if (fileLogSink != null) {
            fileLogSink.dispose();
            fileLogSink = null;
        }

        if (loggable != null) {
            loggable = null;
            Logging.deleteInjectedLoggable();
            VloudClient.nativeDeleteLoggable();
        }

        features.clear();
        enabled = true;
    }

    /**
     * This pipe is created once during class initialisation, so its handler thread starts the
     * first time this class is initialised. reset does not replace it.
     */
    public static final LocalAudioDataPipe audioDataPipe = new LocalAudioDataPipe();

}
