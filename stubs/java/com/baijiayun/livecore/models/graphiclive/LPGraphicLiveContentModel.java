/* Stand-in for the live SDK's LPGraphicLiveContentModel (com.baijiayun.livecore, closed, not served): one host post of an image-text live. */
package com.baijiayun.livecore.models.graphiclive;

import com.baijiayun.livecore.models.LPDataModel;

public class LPGraphicLiveContentModel extends LPDataModel {
    public String graphicId;
    public String content;
    public String createTime;
    public java.util.List<String> imageUrls = new java.util.ArrayList<>();
}
