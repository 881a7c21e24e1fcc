/* Stand-in for the live SDK's LPMirrorModeModel (com.baijiayun.livecore, closed, not served): the mirror mode of a user's video. */
package com.baijiayun.livecore.models;

public class LPMirrorModeModel extends LPDataModel {
    public int horizonMirrorMode;
    public int verticalMirrorMode;
    public boolean isToAll;
    public String userId;
}
