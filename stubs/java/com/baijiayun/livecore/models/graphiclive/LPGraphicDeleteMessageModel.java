/* Stand-in for the live SDK's LPGraphicDeleteMessageModel (com.baijiayun.livecore, closed, not served): an image-text post the host deleted. */
package com.baijiayun.livecore.models.graphiclive;

import com.baijiayun.livecore.models.LPDataModel;

public class LPGraphicDeleteMessageModel extends LPDataModel {
    public String graphicId;
}
