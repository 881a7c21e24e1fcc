/* Stand-in for the live SDK's LPJoinCodeEnterRoomModel (com.baijiayun.livecore, closed, not served): entering a room
   by a join code and the user's details. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;

public class LPJoinCodeEnterRoomModel extends LPDataModel {
    public String joinCode;
    public String userName;
    public String userAvatar;
    public LPConstants.LPUserType userType;
    public String customStr;

    public LPJoinCodeEnterRoomModel(String joinCode, String userName, String userAvatar, LPConstants.LPUserType userType) {
        this.joinCode = joinCode;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.userType = userType;
    }
}
