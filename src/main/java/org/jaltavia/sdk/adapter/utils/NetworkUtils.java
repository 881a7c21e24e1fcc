package org.jaltavia.sdk.adapter.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

/**
 * The device's network as error reports name it, read through the application context that
 * BRTCAdapter sets.
 */
public class NetworkUtils {
    /**
     * Set by BRTCAdapter's constructor; null until one is made.
     */
    public static Context context;

    /** "wifi", "mobile", "ethernet", "none", or "unknown" before a context is set. */
    public static String getNetworkType() {
        if (context == null) {
            return "unknown";
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        // Null capabilities, as with no active network, read as "none".
        if (capabilities == null) {
            return "none";
        }
        // Checked in this order, so a network with both Wi-Fi and cellular transports reads as
        // "wifi".
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "mobile";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ethernet";
        }
        // Any other transport, such as a VPN alone, gives "unknown".
        return "unknown";
    }

    /** The mobile operator's name, empty when there is none. */
    public static String getCarrierName() {
        if (context == null) {
            return "";
        }
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? "" : manager.getNetworkOperatorName();
    }
}
