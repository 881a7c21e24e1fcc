/* Stand-in for the live SDK's LPPKStatusModel (com.baijiayun.livecore, closed, not served): a PK vote between two users. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;

public class LPPKStatusModel extends LPDataModel {
    public LPConstants.LPPKStatus status;
    public int pkStatus;
    public java.util.List<LPVoteUserModel> userList = new java.util.ArrayList<>();
    public long beginTime;
    public long duration;
    public String voteUserNumber;
}
