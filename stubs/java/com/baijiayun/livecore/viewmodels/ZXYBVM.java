/* Stand-in for the live SDK's handwriting board view model (com.baijiayun.livecore, closed, not
   served): the BLE boards paired before and the one connected now (a device: none is connected
   unless connect is called). */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.models.LPBleDevice;

import java.util.ArrayList;
import java.util.List;

import device.ConnectedBleDevice;

public class ZXYBVM {
    private final List<LPBleDevice> recentBleDevices = new ArrayList<>();
    private ConnectedBleDevice connectedDevice;

    public List<LPBleDevice> getRecentBleDevices() {
        return recentBleDevices;
    }

    public ConnectedBleDevice getConnectedDevice() {
        return connectedDevice;
    }

    public void connect(LPBleDevice device) {
        recentBleDevices.remove(device);
        recentBleDevices.add(0, device);
        connectedDevice = new ConnectedBleDevice(device.name, device.address);
    }

    public void disconnect() {
        connectedDevice = null;
    }
}
