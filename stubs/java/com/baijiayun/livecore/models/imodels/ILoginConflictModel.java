/* Stand-in for the live SDK's ILoginConflictModel (com.baijiayun.livecore, closed, not served): the same user entered
   from another device. */
package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livecore.context.LPConstants;

public interface ILoginConflictModel {
    LPConstants.LPEndType getConflictEndType();
}
