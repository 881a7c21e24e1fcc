/* Stand-in for the live SDK's LPMessageDataModel (com.baijiayun.livecore, closed, not served): extra data of a message (reward price, gift). */
package com.baijiayun.livecore.models;

public class LPMessageDataModel extends LPDataModel {
    public String price = "";
    public String giftName = "";
    public String giftImg = "";
}
