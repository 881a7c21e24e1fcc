package app.version;

/**
 * SDK 版本
 */
public class SdkVersion {

    /**
     * 获取sdk版本信息
     *
     * @return String
     */
    public static String getVersion() {
        // Returned as a constant string; edit it here to change the reported version.
        return "4.12";
    }
}
