/* Stand-in for the live SDK's LPGraphicLiveDataModel (com.baijiayun.livecore, closed, not served): a page of image-text posts. */
package com.baijiayun.livecore.models.graphiclive;

import com.baijiayun.livecore.models.LPDataModel;

public class LPGraphicLiveDataModel extends LPDataModel {
    public int page;
    public java.util.List<LPGraphicLiveContentModel> list = new java.util.ArrayList<>();
}
