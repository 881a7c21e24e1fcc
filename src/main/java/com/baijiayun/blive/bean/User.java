package com.baijiayun.blive.bean;

import com.baijiayun.blive.context.BLiveDef;

/** A user of the room as the room server tells of him: his id and role type. */
public class User {
    private String userId;
    private int roleType;

    public BLiveDef.BLiveRoleType getRoleType() {
        // Any code but 1, including 0 for a missing field, reads as the audience.
        return BLiveDef.BLiveRoleType.fromType(roleType);
    }
}
