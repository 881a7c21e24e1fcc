/* Stand-in for the live SDK's playback process status (com.baijiayun.livecore, closed, not served):
   1 while a cloud recording of the class waits to be made into a playback. */
package com.baijiayun.livecore.models;

public class LPPlaybackProcessStatusModel extends LPDataModel {
    public int status;
}
