/* Stand-in for the live SDK's IUserModel (com.baijiayun.livecore, closed, not served): a user of the room. */
package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livecore.context.LPConstants;

public interface IUserModel {
    String getUserId();

    String getNumber();

    String getName();

    String getAvatar();

    LPConstants.LPUserType getType();

    int getGroup();

    LPConstants.LPEndType getEndType();
}
