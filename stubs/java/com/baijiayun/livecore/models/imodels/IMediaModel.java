/* Stand-in for the live SDK's IMediaModel (com.baijiayun.livecore, closed, not served): a user's published audio and video. */
package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livecore.context.LPConstants;

public interface IMediaModel {
    IUserModel getUser();

    String getMediaId();

    LPConstants.MediaSourceType getMediaSourceType();

    boolean isVideoOn();

    boolean isAudioOn();

    boolean isWarmingUpVideo();
}
