/* Stand-in for the playback SDK's PBRoom (com.baijiayun.playback, closed, not served): the playback
   of a class. Its record is the live room kept in memory (LPCloud) with the same id: the chat of
   the class, its expressions, its length (class start to class end) and the partner's marquee;
   offline, the downloaded video. Entering loads the record into the bound player and the chat view
   model; the listener hears the result later, on the main thread, as from a server. */
package com.baijiayun.playback;

import android.text.TextUtils;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.livecore.context.LPCloud;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.playback.context.LPError;
import com.baijiayun.playback.mocklive.LPLaunchListener;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.bean.VideoInfo;
import com.baijiayun.videoplayer.listeners.OnSwitchPlaybackListener;
import com.baijiayun.videoplayer.player.PlayerStatus;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A player must be bound before entering: launch fails with code -1 without one, with -2 when
 * offline (either download model given) and the video file is missing, and with -3 when online
 * with an empty token. Online, the length is class end minus class start in whole seconds, and 0
 * unless the start is set and the end is later; start 1000000 ms and end 1090500 ms give 90. The
 * chat is copied under the record's lock before the player gets its title and length. Nothing in
 * this class sets the record type fields, so they stay 0.
 */
public class PBRoom {
    private final long roomId;
    private final long sessionId;
    private final String token;
    private final DownloadModel videoDownload;
    private final DownloadModel signalDownload;
    private final PBPartnerConfig partnerConfig = new PBPartnerConfig();
    private final PBRoomListener pbRoomListener = new PBRoomListener(partnerConfig);
    private final PBChatVM chatVM = new PBChatVM();
    private final BehaviorSubject<Boolean> videoStatus = BehaviorSubject.create();
    private IBJYVideoPlayer player;
    private LPUserModel currentUser;
    private OnSwitchPlaybackListener switchPlaybackListener;
    private int recordType;
    private int smallCourseRecordType;

    public PBRoom(long roomId, long sessionId, String token, DownloadModel videoDownload, DownloadModel signalDownload) {
        this.roomId = roomId;
        this.sessionId = sessionId;
        this.token = token;
        this.videoDownload = videoDownload;
        this.signalDownload = signalDownload;
    }

    public void bindPlayer(IBJYVideoPlayer player) {
        this.player = player;
        player.addOnPlayerStatusChangeListener(status -> {
            if (status == PlayerStatus.STATE_STARTED) videoStatus.onNext(true);
            else if (status == PlayerStatus.STATE_STOPPED || status == PlayerStatus.STATE_PLAYBACK_COMPLETED) videoStatus.onNext(false);
        });
    }

    public void enterRoom(LPLaunchListener listener) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> launch(listener));
    }

    private void launch(LPLaunchListener listener) {
        if (player == null) {
            listener.onLaunchError(new LPError(-1, "no player bound"));
            return;
        }
        int duration;
        String title;
        LPCloud record = LPCloud.room(roomId);
        if (isPlaybackOffline()) {
            File video = videoDownload == null ? null : new File(videoDownload.targetFolder, videoDownload.targetName);
            if (video == null || !video.isFile()) {
                listener.onLaunchError(new LPError(-2, "offline video not found"));
                return;
            }
            duration = videoDownload.videoDuration;
            title = videoDownload.videoName;
        } else {
            if (TextUtils.isEmpty(token)) {
                listener.onLaunchError(new LPError(-3, "playback token is empty"));
                return;
            }
            long start = record.enterRoomInfo.roomInfo.startTimeTs;
            duration = start > 0 && record.classEndTs > start ? (int) ((record.classEndTs - start) / 1000) : 0;
            title = record.enterRoomInfo.roomInfo.title;
            partnerConfig.horseLamp = record.enterRoomInfo.partnerConfig.liveHorseLamp;
        }
        listener.onLaunchSteps(1, 2);
        synchronized (record) {
            chatVM.load(record.messages, record.expressions);
        }
        player.setVideo(new VideoInfo(title, duration));
        listener.onLaunchSteps(2, 2);
        listener.onLaunchSuccess(this);
    }

    public void quitRoom() {
        if (player != null) player.stop();
        videoStatus.onComplete();
    }

    public long getRoomId() {
        return roomId;
    }

    public long getSessionId() {
        return sessionId;
    }

    public boolean isPlaybackOffline() {
        return videoDownload != null || signalDownload != null;
    }

    /** 0 a class, 1 and 3 audio-only records, 2 a small-course record. */
    public int getRecordType() {
        return recordType;
    }

    public int getSmallCourseRecordType() {
        return smallCourseRecordType;
    }

    public boolean isSmallCourseSignalPlayback() {
        return recordType == 2 && smallCourseRecordType == 1;
    }

    public PBPartnerConfig getPartnerConfig() {
        return partnerConfig;
    }

    public PBRoomListener getPbRoomListener() {
        return pbRoomListener;
    }

    public PBChatVM getChatVM() {
        return chatVM;
    }

    /** Whether the recorded video shows (true while it plays). */
    public Observable<Boolean> getObservableOfVideoStatus() {
        return videoStatus;
    }

    public void setOnSwitchPlaybackListener(OnSwitchPlaybackListener listener) {
        switchPlaybackListener = listener;
    }

    /** The viewer: the user the bound player was built for. */
    public LPUserModel getCurrentUser() {
        if (currentUser == null) {
            currentUser = new LPUserModel(player == null ? "" : player.getUserName(), "", LPConstants.LPUserType.Student);
            currentUser.userId = player == null ? "" : player.getUserId();
            currentUser.number = currentUser.userId;
        }
        return currentUser;
    }
}
