/* Stand-in for the live SDK's LPResRoomMediaControlModel (com.baijiayun.livecore, closed, not served): an answer to a
   speak application, or a media control, addressed to a user. */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.imodels.IMediaControlModel;

public class LPResRoomMediaControlModel extends LPMediaModel implements IMediaControlModel {
    public boolean speakState;
    public String senderUserId;

    @Override
    public boolean isApplyAgreed() { return speakState; }

    @Override
    public String getSenderUserId() { return senderUserId; }
}
