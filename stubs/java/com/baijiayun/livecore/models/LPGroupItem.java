/* Stand-in for the live SDK's LPGroupItem (com.baijiayun.livecore, closed, not served): a group of the room with its users. */
package com.baijiayun.livecore.models;

public class LPGroupItem extends LPDataModel {
    public int id;
    public String name;
    public String color;
    public int count;
}
