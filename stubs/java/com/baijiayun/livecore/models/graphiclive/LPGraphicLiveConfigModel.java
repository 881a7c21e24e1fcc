/* Stand-in for the live SDK's LPGraphicLiveConfigModel (com.baijiayun.livecore, closed, not served): the image-text live settings of the lesson. */
package com.baijiayun.livecore.models.graphiclive;

import com.baijiayun.livecore.models.LPDataModel;

public class LPGraphicLiveConfigModel extends LPDataModel {
    public int status;
    public String hostNickname;
    public String hostAvatarUrl;
}
