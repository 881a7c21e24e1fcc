/* Stand-in for the live SDK's LPAllowUploadHomeworkModel (com.baijiayun.livecore, closed, not served): whether students may upload homework. */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPDataModel;

public class LPAllowUploadHomeworkModel extends LPDataModel {
    public boolean allowUpload;

    public LPAllowUploadHomeworkModel() {}

    public LPAllowUploadHomeworkModel(boolean allowUpload) {
        this.allowUpload = allowUpload;
    }
}
