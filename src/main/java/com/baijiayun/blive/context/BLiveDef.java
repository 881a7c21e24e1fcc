package com.baijiayun.blive.context;

/**
 * Values of the BLive API: what a room is entered with, the roles, why a room was left, and a
 * mix-transcode task.
 */
public class BLiveDef {

    /** An anchor joins the RTC room and publishes; an audience plays the room's mix streams. */
    public enum BLiveRoleType {
        /**
         * User reads the room server's code through fromType, so these numbers must match the
         * server's. They are explicit, so reordering the constants changes nothing.
         */
        BLiveRoleAnchor(1), BLiveRoleAudience(2);

        private final int type;

        BLiveRoleType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /** The role of a type code; unknown codes give the audience. */
        public static BLiveRoleType fromType(int type) {
            // Only 1 gives the anchor; 2, 0 and every other code give the audience.
            return type == BLiveRoleAnchor.type ? BLiveRoleAnchor : BLiveRoleAudience;
        }
    }

    public enum BLiveExitReason {
        /**
         * The codes are explicit, so reordering leaves getType unchanged. Nothing here maps a code
         * back to a reason.
         */
        SdkCloseSocket(0), ReJoined(1), RoomClose(2), Evicted(3), SocketClose(4);

        private final int type;

        BLiveExitReason(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** What the user adds about himself: his number in the embedding app. */
    public static class BLiveExtra {
        private final String userNumber;

        public BLiveExtra(String userNumber) {
            this.userNumber = userNumber;
        }

        public String getUserNumber() {
            return userNumber;
        }
    }

    /** The room to enter (appId, roomId), who enters (userId, his sig) and in which role. */
    public static class BLiveParams {
        private final String appId;
        private final String roomId;
        private final String userId;
        private final String sig;
        /**
         * The only mutable field, so the role can change while the room and user stay fixed.
         */
        private BLiveRoleType type;
        private final BLiveExtra extra;

        public BLiveParams(String appId, String roomId, String userId, String sig, BLiveRoleType type, BLiveExtra extra) {
            this.appId = appId;
            this.roomId = roomId;
            this.userId = userId;
            this.sig = sig;
            this.type = type;
            this.extra = extra;
        }

        public String getAppId() {
            return appId;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getUserId() {
            return userId;
        }

        public String getSig() {
            return sig;
        }

        public BLiveRoleType getType() {
            return type;
        }

        public void setType(BLiveRoleType type) {
            this.type = type;
        }

        public BLiveExtra getExtra() {
            return extra;
        }
    }

    /** How a mix stream lays out the streams it mixes. */
    public enum MixStreamMode {
        /**
         * The codes are explicit, so reordering the constants leaves getLayout unchanged.
         */
        Grid(0), Float(1);

        private final int layout;

        MixStreamMode(int layout) {
            this.layout = layout;
        }

        public int getLayout() {
            return layout;
        }
    }

    /** A mix-transcode task: its id, under which the room announces the mixed stream, and its layout. */
    public static class MixStreamParams {
        private final String mixStreamId;
        private final MixStreamMode mode;

        public MixStreamParams(String mixStreamId, MixStreamMode mode) {
            this.mixStreamId = mixStreamId;
            this.mode = mode;
        }

        public String getMixStreamId() {
            return mixStreamId;
        }

        public MixStreamMode getMode() {
            return mode;
        }
    }
}
