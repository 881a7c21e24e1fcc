/* Stand-in for the live SDK's connected handwriting board (closed, not served; the rooms import it
   as device.ConnectedBleDevice). */
package device;

public class ConnectedBleDevice {
    private final String name;
    private final String address;

    public ConnectedBleDevice(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
