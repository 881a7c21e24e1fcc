/*
 * Tracks the Wi-Fi signal as a level from 0 to 3 in signalLevel, updated by a broadcast receiver
 * for Wi-Fi state and RSSI changes. A holder class supplies one shared instance. getInstance
 * stores the given context in a static field on every call, and register and unregister use that
 * context, so getInstance must run before either of them. Turning Wi-Fi off sets the level to 0.
 * Turning it on reads the current RSSI, and RSSI broadcasts count only after that.
 */
package device.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiSignalMonitor {
    public BroadcastReceiver receiver;
    /**
     * 0 until a broadcast sets it.
     */
    public int signalLevel;

    public WifiSignalMonitor() {
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context appContext;

    public static WifiSignalMonitor getInstance(Context context) {
        appContext = context;
        return InstanceHolder.getInstance();
    }

    /**
     * An IllegalArgumentException, as when the receiver is not registered, is printed; receiver is
     * cleared only when unregistering succeeds.
     */
    public void unregister() {
        try {
            if (receiver != null) {
                appContext.unregisterReceiver(receiver);
                receiver = null;
            }
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }

    public void register() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
            // Built once and reused on later registrations, so its wifiConnected flag carries
            // over.
            if (receiver == null) {
                receiver = new BroadcastReceiver() {
                    private boolean wifiConnected = false;

                    @Override
                    public void onReceive(Context context, Intent intent) {
                        String action = intent.getAction();
                        if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                            if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
                                wifiConnected = false;
                                signalLevel = 0;
                            } else if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                                wifiConnected = true;
                                WifiManager wifiManager = (WifiManager) WifiSignalMonitor.getAppContext().getSystemService(Context.WIFI_SERVICE);
                                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                                // Four levels give buckets 0 to 3.
                                int level = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 4);
                                signalLevel = level;
                            }
                        } else if (wifiConnected && action.equals(WifiManager.RSSI_CHANGED_ACTION)) {
                            // A missing extra defaults to -200, which maps to level 0.
                            int newRssi = intent.getIntExtra(WifiManager.EXTRA_NEW_RSSI, -200);
                            int level = WifiManager.calculateSignalLevel(newRssi, 4);
                            signalLevel = level;
                        }

                    }
                };
            }
            appContext.registerReceiver(receiver, filter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The instance is created when this class is first used, and class initialization runs that
     * once.
     */
    public static class InstanceHolder {
        public static final WifiSignalMonitor instance = new WifiSignalMonitor();

        public static WifiSignalMonitor getInstance() {
            return instance;
        }
    }
}
