package com.baijiayun.liveuibase.listeners;

import android.content.Context;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;

import java.util.List;

/**
 * What the app that opens a live room may hook into: leaving the room, sharing it, a second login,
 * custom pages and the room's return to the foreground.
 */
public interface LPRoomListener {

    /** Asked before the room closes; the room closes when the callback's exit() is called. */
    interface LPRoomExitListener {
        /**
         * The room stays open until callback.exit() is called.
         */
        void onRoomExit(Context context, LPRoomExitCallback callback);

        /** Asked on exit whether the cloud recording should stop; by default it keeps running. */
        default void tryToCloseCloudRecord(Context context, LPCloseCloudRecordCallback callback) {
            callback.cancel();
        }
    }

    interface LPRoomExitCallback {
        void exit();

        void cancel();
    }

    /**
     * close() stops the cloud recording; cancel() leaves it running, as the default does.
     */
    interface LPCloseCloudRecordCallback {
        void close();

        void cancel();
    }

    /** Sharing the room: the targets offered, the data to share, and a chosen target. */
    interface LPShareListener {
        List<Integer> setShareList();

        void getShareData(Context context, long roomId, int group);

        void onShareClicked(Context context, int type);
    }

    /** The same user entered the room elsewhere; the room closes when the callback runs. */
    interface LPEnterRoomConflictListener {
        void onConflict(Context context, LPConstants.LPEndType endType, LPConflictCallback callback);
    }

    interface LPConflictCallback {
        /**
         * A conflict has no cancel: exit is the only way on.
         */
        void exit();
    }

    /** A custom web page the teacher opens; the app shows it instead of the room's own dialog. */
    interface LPCustomPageListener {
        void onOpenCustomPage(LiveRoom liveRoom, String url);

        void onCloseCustomPage();
    }

    /** The room came back to the foreground; the app may hand values back through the callback. */
    interface LPRoomLifeCycleListener {
        void onResume(Context context, LPResumeCallback callback);
    }

    /**
     * key picks which OnResumeValueSetCallback receives bean.
     */
    interface LPResumeCallback {
        void onResumeValue(String key, Object bean);
    }

    /** Receives a value handed back on resume under its key. */
    interface OnResumeValueSetCallback {
        void callBackData(Context context, Object bean);
    }
}
