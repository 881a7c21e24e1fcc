/* Stand-in for the live SDK's LPRedPacketModel (com.baijiayun.livecore, closed, not served): a red packet rain. */
package com.baijiayun.livecore.models;

public class LPRedPacketModel extends LPDataModel {
    public String id;
    public int sensitivity;
    public int duration;
    public int amount;
}
