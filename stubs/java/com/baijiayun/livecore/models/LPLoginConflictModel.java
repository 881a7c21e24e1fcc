/* Stand-in for the live SDK's login conflict model (com.baijiayun.livecore, closed, not served): the same user
   entered the room from another device. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.ILoginConflictModel;

public class LPLoginConflictModel extends LPDataModel implements ILoginConflictModel {
    public LPConstants.LPEndType conflictEndType = LPConstants.LPEndType.Unknown;

    @Override
    public LPConstants.LPEndType getConflictEndType() { return conflictEndType; }
}
