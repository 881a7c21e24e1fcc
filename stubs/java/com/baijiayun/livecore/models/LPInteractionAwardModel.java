/* Stand-in for the live SDK's LPInteractionAwardModel (com.baijiayun.livecore, closed, not served): an award (like, cup) given to a user. */
package com.baijiayun.livecore.models;

public class LPInteractionAwardModel extends LPDataModel {
    public boolean isFromCache;
    public Value value = new Value();

    public static class Value extends LPDataModel {
        public String to;
        public String awardType;
        public java.util.Map<String, LPAwardUserInfo> recordAward;
    }

    public static class LPAwardUserInfo extends LPDataModel {
        public String name;
        public int count;
    }
}
