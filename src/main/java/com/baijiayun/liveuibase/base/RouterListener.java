package com.baijiayun.liveuibase.base;

import androidx.lifecycle.LifecycleOwner;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPRedPacketModel;
import com.baijiayun.livecore.models.LPUserModel;

/**
 * What the room's windows and presenters ask of the room screen that hosts them.
 */
public interface RouterListener extends LifecycleOwner {
    /** The room, or null while it is not entered yet. */
    LiveRoom getLiveRoom();

    /** true ends the admin's roll call; false closes a student's roll-call window. */
    void onDismissRollCall(boolean dismissEach);

    /**
     * Each onDismiss call asks the room screen to close that window.
     */
    void onDismissQAInteractive();

    void onDismissAdminTimer();

    void onDismissAnswerer();

    void onDismissRedPacketPublish();

    void onDismissSetting();

    void onDismissAnnouncement();

    void onRepublishRedPacket();

    /**
     * show decides whether the red packet UI opens or closes.
     */
    void switchRedPacketUI(boolean show, LPRedPacketModel redPacketModel);

    /**
     * Asks the room to invite this user to speak.
     */
    void inviteToSpeak(LPUserModel user);
}
