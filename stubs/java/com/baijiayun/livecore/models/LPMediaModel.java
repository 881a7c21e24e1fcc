/* Stand-in for the live SDK's media model (com.baijiayun.livecore, closed, not served): a user on the speak queue
   with the audio and video it publishes. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

public class LPMediaModel extends LPDataModel implements IMediaModel {
    public LPUserModel user;
    public String mediaId;
    public LPConstants.MediaSourceType mediaSourceType = LPConstants.MediaSourceType.MainCamera;
    public boolean videoOn;
    public boolean audioOn;
    public boolean isWarmingUpVideo;
    public boolean isKeepAlive;

    @Override
    public IUserModel getUser() { return user; }

    @Override
    public String getMediaId() { return mediaId != null ? mediaId : user == null ? null : user.userId; }

    @Override
    public LPConstants.MediaSourceType getMediaSourceType() { return mediaSourceType; }

    @Override
    public boolean isVideoOn() { return videoOn; }

    @Override
    public boolean isAudioOn() { return audioOn; }

    @Override
    public boolean isWarmingUpVideo() { return isWarmingUpVideo; }
}
