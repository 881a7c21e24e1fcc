/* Stand-in for the live SDK's LPMessageAtUserModel (com.baijiayun.livecore, closed, not served): a user named with @ in a message. */
package com.baijiayun.livecore.models;

public class LPMessageAtUserModel extends LPDataModel {
    public String userId;
    public String number;
    public String name;
}
