package com.baijiayun.videoplayer.ui.playback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baijiayun.liveuibase.listeners.LPRoomListener;
import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;
import com.ixrazo.baijiayun.back.ui.HxlPBRoomActivity;
import com.ixrazo.baijiayun.live.ui.base.HxlPBRoomBaseActivity;

/**
 * The way into a playback room: checks the room's id and token and opens the room screen.
 */
public class PBRoomUI {

    /** Why the room could not be entered. */
    public interface OnEnterPBRoomFailedListener {
        void onEnterPBRoomFailed(String msg);
    }

    /**
     * Opens the playback of the class with that room id and session ("-1" or empty: the whole
     * class), with the token of the playback; a wrong id or a missing token goes to the listener.
     */
    public static void enterPBRoom(Context context, String roomId, String roomToken, String sessionId, int version,
                                   VideoPlayerConfig videoPlayerConfig, OnEnterPBRoomFailedListener listener) {
        String error = null;
        // The id must be non-empty digits only, so "-12" or "12a" is refused.
        if (TextUtils.isEmpty(roomId) || !TextUtils.isDigitsOnly(roomId)) {
            error = context.getString(R.string.bjy_pb_room_id_error);
        } else if (TextUtils.isEmpty(roomToken)) {
            error = context.getString(R.string.bjy_pb_room_token_error);
        }
        if (error != null) {
            // With no listener, a bad entry fails silently.
            if (listener != null) listener.onEnterPBRoomFailed(error);
            return;
        }
        Intent intent = new Intent(context, HxlPBRoomActivity.class);
        intent.putExtra("pb_room_id", roomId);
        intent.putExtra("pb_room_token", roomToken);
        // sessionId is passed on unchecked, null included.
        intent.putExtra("pb_room_session_id", sessionId);
        intent.putExtra("pb_room_version", version);
        intent.putExtra("videoPlayerConfig", videoPlayerConfig);
        // Outside an activity, startActivity needs NEW_TASK, or it throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** What runs when the room is left; the room closes when it calls back exit(). */
    public static void setRoomExitListener(LPRoomListener.LPRoomExitListener listener) {
        // Kept on the room screen's companion, so it holds for every room opened later.
        HxlPBRoomBaseActivity.Companion.setRoomExitListener(listener);
    }
}
