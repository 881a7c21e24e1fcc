/* Stand-in for the live SDK's LPPlayerViewUpdateModel (com.baijiayun.livecore, closed, not served): where a shared video window is shown. */
package com.baijiayun.livecore.models;

public class LPPlayerViewUpdateModel extends LPDataModel {
    public PlayerPosition position = new PlayerPosition();

    public static class PlayerPosition extends LPDataModel {
        public String x = "0";
        public String y = "0";
        public String width = "0";
        public String height = "0";
        public int full;
        public int max;
    }
}
