/* Stand-in for the live SDK's entry point LiveSDK (com.baijiayun.livecore, closed, not served): its
   switches, and entering a room, which here is the room kept in memory (LPCloud). */
package com.baijiayun.livecore;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.baijiayun.livecore.context.LPCloud;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.listener.LPLaunchListener;
import com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.livecore.models.LPUserModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LiveSDK {
    public static String customEnvironmentPrefix = "";
    public static boolean checkTeacherUnique;
    public static boolean USE_IJK_PULL_STREAM;
    public static boolean ENABLE_AUTO_LOAD_AWARD_DRAWABLE;
    /** Whether the room's audio goes on playing while the app is in the background. */
    public static boolean isAudioBackOpen = true;
    private static Application application;
    private static LPConstants.VoiceType audioOutput = LPConstants.VoiceType.VOICE_MEDIA;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static LPConstants.VoiceType getAudioOutput() {
        return audioOutput;
    }

    public static void setAudioOutput(LPConstants.VoiceType voiceType) {
        audioOutput = voiceType;
    }

    /** Enters the room of that id as the model's user (who becomes the room's current user); the
     * listener hears the result on the main thread. A sign must be given; the room has no partner key
     * to check it against. */
    public static LiveRoom enterRoom(Context context, LPSignEnterRoomModel model, LPLaunchListener listener) {
        if (TextUtils.isEmpty(model.sign)) {
            post(() -> listener.onLaunchError(new LPError(LPError.CODE_ERROR_ENTER_ROOM, "sign is empty")));
            return null;
        }
        LPUserModel user = user(model.userNumber, model.userName, model.userAvatar, model.userType);
        user.groupId = model.groupId;
        return enter(LPCloud.room(model.roomId), user, listener);
    }

    /** Enters by join code: the code names the room and stands for the user's number. */
    public static LiveRoom enterRoom(Context context, LPJoinCodeEnterRoomModel model, LPLaunchListener listener) {
        if (TextUtils.isEmpty(model.joinCode)) {
            post(() -> listener.onLaunchError(new LPError(LPError.CODE_ERROR_ENTER_ROOM, "join code is empty")));
            return null;
        }
        LPUserModel user = user(model.joinCode, model.userName, model.userAvatar, model.userType);
        return enter(LPCloud.room(Math.abs((long) model.joinCode.hashCode())), user, listener);
    }

    private static LPUserModel user(String number, String name, String avatar, LPConstants.LPUserType type) {
        LPUserModel user = new LPUserModel(name, avatar, type == null ? LPConstants.LPUserType.Student : type);
        user.number = number;
        user.userId = number;
        return user;
    }

    private static LiveRoom enter(LPCloud cloud, LPUserModel user, LPLaunchListener listener) {
        if (checkTeacherUnique && user.type == LPConstants.LPUserType.Teacher) {
            synchronized (cloud) {
                for (LPUserModel other : cloud.users.values()) {
                    if (other.type == LPConstants.LPUserType.Teacher && !other.userId.equals(user.userId)) {
                        post(() -> listener.onLaunchError(new LPError(-11, "the room has a teacher already")));
                        return null;
                    }
                }
            }
        }
        LiveRoom room = new LiveRoom(new LPSDKContext(cloud, user));
        cloud.join(room.getLPSDKContext());
        post(() -> {
            listener.onLaunchSteps(1, 1);
            listener.onLaunchSuccess(room);
        });
        return room;
    }

    /** Launch results come later on the main thread, as from a server, after enterRoom has returned. */
    static void post(Runnable action) {
        AndroidSchedulers.mainThread().scheduleDirect(action);
    }
}
