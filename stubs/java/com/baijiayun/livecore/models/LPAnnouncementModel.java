/* Stand-in for the live SDK's announcement model (com.baijiayun.livecore, closed, not served): the notice of the
   room or of a group, with an optional link. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.imodels.IAnnouncementModel;

public class LPAnnouncementModel extends LPDataModel implements IAnnouncementModel {
    public String content;
    public String link;
    public int group;

    @Override
    public String getContent() { return content; }

    @Override
    public String getLink() { return link; }

    @Override
    public int getGroup() { return group; }
}
