/*
 * Callback NetworkMonitor uses when a default network becomes available.
 */
package device.monitor;

public interface NetworkListener {
    void onNetworkAvailable();
}
