/* Stand-in for the live SDK's LPUserModel (com.baijiayun.livecore, closed, not served): a user of the room, with the
   state of its camera and microphone. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.IUserModel;

public class LPUserModel extends LPDataModel implements IUserModel {
    public String userId;
    public String number;
    public String name;
    public String avatar;
    public LPConstants.LPUserType type = LPConstants.LPUserType.Student;
    public int groupId;
    public LPConstants.LPEndType endType = LPConstants.LPEndType.Android;
    public LPConstants.LPUserState status = LPConstants.LPUserState.Online;
    public String cameraCover;
    public LPConstants.MediaState audioState;
    public LPConstants.MediaState videoState;

    public LPUserModel() {
    }

    public LPUserModel(String name, String avatar, LPConstants.LPUserType type) {
        this.name = name;
        this.avatar = avatar;
        this.type = type;
    }

    @Override
    public String getUserId() { return userId; }

    @Override
    public String getNumber() { return number; }

    @Override
    public String getName() { return name; }

    @Override
    public String getAvatar() { return avatar; }

    @Override
    public LPConstants.LPUserType getType() { return type; }

    @Override
    public int getGroup() { return groupId; }

    @Override
    public LPConstants.LPEndType getEndType() { return endType; }

    @Override
    public boolean equals(Object o) {
        return o instanceof LPUserModel && userId != null && userId.equals(((LPUserModel) o).userId);
    }

    @Override
    public int hashCode() { return userId == null ? 0 : userId.hashCode(); }
}
