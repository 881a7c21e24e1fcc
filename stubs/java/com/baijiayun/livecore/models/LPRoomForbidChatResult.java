/* Stand-in for the live SDK's LPRoomForbidChatResult (com.baijiayun.livecore, closed, not served): a forbid-chat switch for the room or a group. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;

public class LPRoomForbidChatResult extends LPDataModel {
    public LPConstants.LPForbidChatType type;
    public boolean isForbid;
    public int group;

    public LPRoomForbidChatResult() {}

    public LPRoomForbidChatResult(LPConstants.LPForbidChatType type, boolean isForbid, int group) {
        this.type = type;
        this.isForbid = isForbid;
        this.group = group;
    }
}
