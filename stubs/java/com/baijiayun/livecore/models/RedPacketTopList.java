/* Stand-in for the live SDK's RedPacketTopList (com.baijiayun.livecore, closed, not served): the rank list of a red packet rain. */
package com.baijiayun.livecore.models;

public class RedPacketTopList extends LPDataModel {
    public java.util.List<Item> list = new java.util.ArrayList<>();

    public static class Item extends LPDataModel {
        public String number;
        public String name;
        public int amount;
    }
}
