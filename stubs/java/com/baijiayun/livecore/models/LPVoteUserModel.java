/* Stand-in for the live SDK's LPVoteUserModel (com.baijiayun.livecore, closed, not served): a contestant of a PK vote. */
package com.baijiayun.livecore.models;

public class LPVoteUserModel extends LPDataModel {
    public String number;
    public String name;
    public String avatar;
    public int voteCount;
}
