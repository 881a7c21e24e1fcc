/* Stand-in for the live SDK's LPKVModel (com.baijiayun.livecore, closed, not served): a key and value broadcast in the room. */
package com.baijiayun.livecore.models;

public class LPKVModel extends LPDataModel {
    public String key;
    public Object value;

    public LPKVModel() {}

    public LPKVModel(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
