/* Stand-in for the player SDK's entry point BJYPlayerSDK (com.baijiayun, closed, not served): makes
   playback rooms. */
package com.baijiayun;

import android.content.Context;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.playback.PBRoom;

public class BJYPlayerSDK {
    /** Whether the player may float over other apps in picture-in-picture. */
    public static boolean supportPiP = true;

    /** A mixed playback: the mixed stream's id (a number) and token. */
    public static PBRoom newPlaybackRoom(Context context, String mixRoomId, String mixRoomToken) {
        return new PBRoom(Long.parseLong(mixRoomId), 0, mixRoomToken, null, null);
    }

    public static PBRoom newPlaybackRoom(Context context, DownloadModel videoModel, DownloadModel signalModel) {
        DownloadModel model = videoModel != null ? videoModel : signalModel;
        return new PBRoom(model == null ? 0 : model.roomId, model == null ? 0 : model.sessionId, null, videoModel, signalModel);
    }

    public static PBRoom newPlaybackRoom(Context context, long roomId, long sessionId, int version, String token) {
        return new PBRoom(roomId, sessionId, token, null, null);
    }
}
