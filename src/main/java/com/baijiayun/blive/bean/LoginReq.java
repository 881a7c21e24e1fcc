package com.baijiayun.blive.bean;

import com.baijiayun.blive.context.BLiveDef;

/** The room-server login: room ("roomId@appId"), user, role type, the token of the token answer and the user's extra. */
public class LoginReq {
    private final String room;
    private final String userId;
    private final int roleType;
    private final String token;
    private final BLiveDef.BLiveExtra extra;

    /**
     * The fields are final with no getters, so a request is fixed once built.
     */
    public LoginReq(String room, String userId, int roleType, String token, BLiveDef.BLiveExtra extra) {
        this.room = room;
        this.userId = userId;
        this.roleType = roleType;
        this.token = token;
        this.extra = extra;
    }
}
