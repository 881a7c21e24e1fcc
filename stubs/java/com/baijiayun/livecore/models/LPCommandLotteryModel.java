/* Stand-in for the live SDK's command lottery model (com.baijiayun.livecore, closed, not served): a lottery whose
   entrants send its command as a chat message. */
package com.baijiayun.livecore.models;

public class LPCommandLotteryModel extends LPDataModel {
    public String command;
    public long beginTime;
    public int duration;
}
