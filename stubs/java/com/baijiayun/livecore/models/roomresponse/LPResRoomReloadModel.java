/* Stand-in for the live SDK's LPResRoomReloadModel (com.baijiayun.livecore, closed, not served): the room asking its clients to reload. */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPDataModel;

public class LPResRoomReloadModel extends LPDataModel {
    public String eventType;
    public int reloadType;
}
