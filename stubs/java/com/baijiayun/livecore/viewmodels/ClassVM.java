/* Stand-in for the live SDK's class view model (com.baijiayun.livecore, closed, not served). */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.context.LiveRoom;

public class ClassVM {
    private final LiveRoom liveRoom;

    public ClassVM(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }

    /** A teacher ends the class and leaves the room. */
    public void quitAndEndClass() {
        liveRoom.requestClassEnd();
        liveRoom.quitRoom();
    }
}
