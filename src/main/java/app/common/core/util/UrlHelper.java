package app.common.core.util;

import k.b.a.a.UrlConfig;

/**
 * Addresses derived from the server setting (UrlConfig).
 */
public class UrlHelper {
    private static final UrlHelper INSTANCE = new UrlHelper();

    public static UrlHelper getInstance() {
        return INSTANCE;
    }

    /** What a relative image path is appended to: the server's address with a trailing slash. */
    public String getImageBaseUrl() {
        // The slash is added whatever the base already ends with.
        return UrlConfig.getBaseUrl() + "/";
    }
}
