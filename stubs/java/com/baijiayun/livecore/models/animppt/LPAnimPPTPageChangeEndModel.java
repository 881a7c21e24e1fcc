/* Stand-in for the live SDK's LPAnimPPTPageChangeEndModel (com.baijiayun.livecore, closed, not served): an animated PPT page change finished. */
package com.baijiayun.livecore.models.animppt;

import com.baijiayun.livecore.models.LPDataModel;

public class LPAnimPPTPageChangeEndModel extends LPDataModel {
    public String docId;
    public int page;
    public int step;
}
