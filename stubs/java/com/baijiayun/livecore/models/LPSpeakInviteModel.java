/* Stand-in for the live SDK's speak invite model (com.baijiayun.livecore, closed, not served): a teacher inviting a
   user to speak (invite 1) or taking the invitation back (0). */
package com.baijiayun.livecore.models;

public class LPSpeakInviteModel extends LPDataModel {
    public String to;
    public int invite;

    public LPSpeakInviteModel(String to, int invite) {
        this.to = to;
        this.invite = invite;
    }
}
