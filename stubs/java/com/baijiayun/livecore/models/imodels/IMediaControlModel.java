/* Stand-in for the live SDK's IMediaControlModel (com.baijiayun.livecore, closed, not served): a speak answer or a media
   control sent to a user: whether the application is agreed, which media to turn on, and who sent it. */
package com.baijiayun.livecore.models.imodels;

public interface IMediaControlModel extends IMediaModel {
    boolean isApplyAgreed();

    String getSenderUserId();
}
