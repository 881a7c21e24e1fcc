/* Stand-in for the live SDK's IAnnouncementModel (com.baijiayun.livecore, closed, not served): the room notice. */
package com.baijiayun.livecore.models.imodels;

public interface IAnnouncementModel {
    String getContent();

    String getLink();

    int getGroup();
}
