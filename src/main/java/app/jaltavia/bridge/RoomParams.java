/*
 * Credentials and role for joining a room; validate reports the first missing field as a negative
 * code.
 */
package app.jaltavia.bridge;

import org.jaltavia.sdk.BRTCDef;

public class RoomParams {
    public String userId;
    public String roomId;
    public String userSig;
    public String appId;
    /**
     * Stays anchor when the four-argument constructor is used.
     */
    public BRTCDef.BRTCRoleType roleType = BRTCDef.BRTCRoleType.BRTCRoleAnchor;

    public RoomParams(String appId, String roomId, String userId, String userSig) {
        this.roomId = roomId;
        this.userId = userId;
        this.userSig = userSig;
        this.appId = appId;
    }

    public RoomParams(String appId, String roomId, String userId, String userSig, BRTCDef.BRTCRoleType roleType) {
        this.roomId = roomId;
        this.userId = userId;
        this.userSig = userSig;
        this.appId = appId;
        this.roleType = roleType;
    }

    /**
     * Returns 0 when all four strings are non-empty. Otherwise it returns the code for the first
     * missing one, in the order app, room, signature, user, so the signature code -3320 is checked
     * before the user code -3319. Example: a non-empty appId with an empty roomId and userSig
     * returns -3318.
     */
    public int validate() {
        if (appId == null || appId.isEmpty()) {
            return -3317;
        }
        if (roomId == null || roomId.isEmpty()) {
            return -3318;
        }
        if (userSig == null || userSig.isEmpty()) {
            return -3320;
        }
        if (userId == null || userId.isEmpty()) {
            return -3319;
        }
        return 0;
    }

    @Override
    public String toString() {
        return "BRTCParams:{app: " + appId + ", room:" + roomId + ", user:" + userId + ", sign:" + userSig + ", role:" + roleType + "}";
    }
}
