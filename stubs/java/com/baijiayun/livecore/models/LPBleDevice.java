/* Stand-in for the live SDK's LPBleDevice (com.baijiayun.livecore, closed, not served): a paired BLE handwriting board. */
package com.baijiayun.livecore.models;

public class LPBleDevice extends LPDataModel {
    public String name;
    public String address;

    public LPBleDevice() {}

    public LPBleDevice(String name, String address) {
        this.name = name;
        this.address = address;
    }
}
