/* Stand-in for the live SDK's LPBranchHallInfo (com.baijiayun.livecore, closed, not served): a branch hall of a grouped live room. */
package com.baijiayun.livecore.models;

public class LPBranchHallInfo extends LPDataModel {
    public String branchRoomId;
    public String branchTitle;
    public String backgroundImg;
    public int displayOrder;
}
