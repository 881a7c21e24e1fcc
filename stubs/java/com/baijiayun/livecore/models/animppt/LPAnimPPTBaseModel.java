/* Stand-in for the live SDK's LPAnimPPTBaseModel (com.baijiayun.livecore, closed, not served): a message to or from an animated PPT page. */
package com.baijiayun.livecore.models.animppt;

import com.baijiayun.livecore.models.LPDataModel;

public class LPAnimPPTBaseModel extends LPDataModel {
    public String name;
    public com.google.gson.JsonObject data;
}
