/* Stand-in for the live SDK's LPCloudRecordModel (com.baijiayun.livecore, closed, not served): the cloud recording state. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;

public class LPCloudRecordModel extends LPDataModel {
    public LPRecordValueModel value = new LPRecordValueModel();

    public static class LPRecordValueModel extends LPDataModel {
        public int status;
        public LPConstants.LPUserType operator;
    }
}
