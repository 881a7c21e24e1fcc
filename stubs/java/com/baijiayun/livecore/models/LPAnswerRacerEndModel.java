/* Stand-in for the live SDK's LPAnswerRacerEndModel (com.baijiayun.livecore, closed, not served): the end of a responder round: the winner, or revoked. */
package com.baijiayun.livecore.models;

public class LPAnswerRacerEndModel extends LPDataModel {
    public boolean isRevoke;
    public LPUserModel winner;
}
