/* Stand-in for the live SDK's LPUploadHomeworkUserModel (com.baijiayun.livecore, closed, not served): the user
   a homework upload is made for. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.imodels.IUserModel;

public class LPUploadHomeworkUserModel extends LPDataModel {
    public String userId;
    public String number;
    public String name;
    public int type;

    public static LPUploadHomeworkUserModel copyData(IUserModel user) {
        LPUploadHomeworkUserModel model = new LPUploadHomeworkUserModel();
        model.userId = user.getUserId();
        model.number = user.getNumber();
        model.name = user.getName();
        model.type = user.getType().getType();
        return model;
    }
}
