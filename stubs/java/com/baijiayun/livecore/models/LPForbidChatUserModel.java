/* Stand-in for the live SDK's forbid-chat model (com.baijiayun.livecore, closed, not served): one user's chat
   forbidden or allowed again. */
package com.baijiayun.livecore.models;

public class LPForbidChatUserModel extends LPDataModel {
    public String userId;
    public boolean isForbid;

    public LPForbidChatUserModel(String userId, boolean isForbid) {
        this.userId = userId;
        this.isForbid = isForbid;
    }
}
