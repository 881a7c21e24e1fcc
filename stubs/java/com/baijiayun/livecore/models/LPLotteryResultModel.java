/* Stand-in for the live SDK's LPLotteryResultModel (com.baijiayun.livecore, closed, not served): the winners of a lottery. */
package com.baijiayun.livecore.models;

public class LPLotteryResultModel extends LPDataModel {
    public long beginTime;
    public String lotteryName;
    public java.util.List<LPUserModel> hitList = new java.util.ArrayList<>();
}
