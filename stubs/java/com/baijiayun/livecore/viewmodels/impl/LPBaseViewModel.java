/* Stand-in for the live SDK's LPBaseViewModel (com.baijiayun.livecore, closed, not served): a view
   model of one client's session. */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.context.LPCloud;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPUserModel;

public class LPBaseViewModel {
    private final LPSDKContext sdkContext;

    public LPBaseViewModel(LPSDKContext sdkContext) {
        this.sdkContext = sdkContext;
    }

    public LPSDKContext getLPSDKContext() {
        return sdkContext;
    }

    protected LPCloud cloud() {
        return sdkContext.getCloud();
    }

    protected LPUserModel me() {
        return sdkContext.getCurrentUser();
    }

    /** Teachers and assistants may change the room; students' requests of that kind are dropped. */
    protected boolean isAdmin() {
        return me().type == LPConstants.LPUserType.Teacher || me().type == LPConstants.LPUserType.Assistant;
    }
}
