/*
 * Listens for the device's default network becoming available and notifies a NetworkListener.
 * getInstance creates one shared instance, and its arguments only count on the first call.
 * registerCallback and unregisterCallback lock on the class, as the static methods do, and the
 * registered flag keeps the callback from being added or removed twice. With stopOnAvailable set,
 * onAvailable unregisters the callback after notifying.
 */
package device.monitor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

@SuppressLint("NewApi")
public class NetworkMonitor extends ConnectivityManager.NetworkCallback{
    public static NetworkMonitor instance = null;
    public ConnectivityManager connectivityManager;
    public boolean registered;
    public NetworkListener listener;
    public boolean stopOnAvailable;

    public NetworkMonitor(Context context, NetworkListener listener) {
        this.listener = listener;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        registered = false;
    }

    /**
     * The callback is unregistered here before the instance is dropped.
     */
    public static synchronized void releaseInstance() {
        if (instance != null) {
            instance.unregisterCallback();
        }
        instance = null;
    }

    public static synchronized NetworkMonitor getInstance(Context context, NetworkListener listener) {
        if (instance == null) {
            instance = new NetworkMonitor(context, listener);
        }
        return instance;
    }

    public void registerCallback(boolean stopOnAvailable) {
        synchronized (NetworkMonitor.class) {
            if (connectivityManager == null) {
                return;
            }
            if (!registered) {
                connectivityManager.registerDefaultNetworkCallback(this);
                registered = true;
            }
            // Updated even when already registered, so a later call can change it.
            this.stopOnAvailable = stopOnAvailable;
        }
    }

    public void unregisterCallback() {
        synchronized (NetworkMonitor.class) {
            if (connectivityManager == null) {
                return;
            }
            if (registered) {
                connectivityManager.unregisterNetworkCallback(this);
                registered = false;
            }
        }
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        // With no listener, nothing is notified and the callback stays registered even if
        // stopOnAvailable is set.
        if (listener != null) {
            listener.onNetworkAvailable();
            if (stopOnAvailable) {
                unregisterCallback();
            }
        }
    }
}
