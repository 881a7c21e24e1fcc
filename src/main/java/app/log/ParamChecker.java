/*
 * Checks SDK inputs and reports the result as an integer code: 0 means accepted, and a negative
 * value names the first check that failed. Each method tests for null before it reads any field.
 */
package app.log;

import android.content.Context;

import app.jaltavia.bridge.RoomParams;
import app.jaltavia.bridge.VideoQosConfig;
import app.jaltavia.bridge.VideoRenderParams;

public class ParamChecker {

    /**
     * The checks run in this order: null, the object's own validate(), the user id format, then
     * the signature.
     */
    public static int validateRoomParams(RoomParams roomParams) {
        if (roomParams == null) {
            return -3316;
        }

        int res = roomParams.validate();
        if (res != 0) {
            return res;
        }

        // The id must be 1 to 64 letters, digits, hyphens or underscores. "user_01" passes, while
        // "user 01" or an empty id gives -3319.
        if (!roomParams.userId.matches("^[a-z0-9A-Z-_]{1,64}$")) {
            return -3319;
        }

        // A signature made only of digits, with an optional leading minus such as "-42", is
        // refused with -3320.
        if (roomParams.userSig.matches("^-?\\d+$")) {
            return -3320;
        }
        return roomParams.validate();
    }

    public static int checkQosParam(VideoQosConfig videoQosConfig) {
        if (videoQosConfig == null) {
            return -4001;
        }

        if (videoQosConfig.preference == null) {
            return -4002;
        }
        return 0;
    }

    public static int checkRenderParams(VideoRenderParams videoRenderParams) {
        if (videoRenderParams == null) {
            return -5001;
        }

       if (videoRenderParams.rotation == null || videoRenderParams.mirrorType == null
               || videoRenderParams.fillMode == null) {
           return -5002;
       }

       return 0;
    }

    public static int checkUserId(String identifier) {
        if (identifier == null) {
            return -3319;
        }

        if (!identifier.matches("^[a-z0-9A-Z-_]{1,64}$")) {
            return -3319;
        }

        return 0;
    }

    public static int checkContext(Context context) {
        if (context == null) {
            return -1;
        }
        return 0;
    }
}
