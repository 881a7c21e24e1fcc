/* Stand-in for the live SDK's LPAnswerRacerStartModel (com.baijiayun.livecore, closed, not served): a responder (first to answer) round starting. */
package com.baijiayun.livecore.models;

public class LPAnswerRacerStartModel extends LPDataModel {
    public int prepareTime;
}
