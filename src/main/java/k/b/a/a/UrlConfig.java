package k.b.a.a;

/**
 * The app's server address, a setting: set by the Application (or a test) with setBaseUrl, else
 * taken from the system property hxl.baseUrl. Written without a trailing slash.
 */
public class UrlConfig {
    private static String baseUrl;

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getBaseUrl() {
        // A value from setBaseUrl wins over the property; with neither, the result is an empty
        // string.
        String url = baseUrl != null ? baseUrl : System.getProperty("hxl.baseUrl", "");
        // Only one trailing slash is removed: "x//" becomes "x/".
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
