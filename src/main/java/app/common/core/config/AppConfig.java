package app.common.core.config;

/**
 * The address of the app's web pages (shared links), a setting: set with setWebBaseUrl, else taken
 * from the system property hxl.webBaseUrl.
 */
public class AppConfig {
    private static String webBaseUrl;

    public static void setWebBaseUrl(String url) {
        webBaseUrl = url;
    }

    public static String getWebBaseUrl() {
        // A non-null value set with setWebBaseUrl wins over the property. Setting null brings the
        // property back.
        return webBaseUrl != null ? webBaseUrl : System.getProperty("hxl.webBaseUrl", "");
    }
}
