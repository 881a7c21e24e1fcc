/* Stand-in for the live SDK's LPBroadcastModel (com.baijiayun.livecore, closed, not served): a relay broadcast started or ended. */
package com.baijiayun.livecore.models;

public class LPBroadcastModel extends LPDataModel {
    public boolean status;
    public String url;
}
