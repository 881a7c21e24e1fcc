/* Stand-in for the live SDK's LPRoomRollCallResultModel (com.baijiayun.livecore, closed, not served): who answered a roll call and who did not. */
package com.baijiayun.livecore.models;

public class LPRoomRollCallResultModel extends LPDataModel {
    public java.util.List<User> ackList = new java.util.ArrayList<>();
    public java.util.List<User> nackList = new java.util.ArrayList<>();

    public static class User extends LPDataModel {
        public String userId;
        public String number;
        public String name;

        public User() {}

        public User(com.baijiayun.livecore.models.imodels.IUserModel user) {
            userId = user.getUserId();
            number = user.getNumber();
            name = user.getName();
        }
    }
}
