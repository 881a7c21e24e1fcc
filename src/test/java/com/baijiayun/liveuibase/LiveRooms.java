/*
 * Helpers for the room tests: one enters a user into a live SDK room, the other binds an
 * activity's RouterViewModel to such a room.
 */
package com.baijiayun.liveuibase;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.listener.LPLaunchListener;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.liveuibase.base.BaseViewModelFactory;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;

/** Tests' helpers: a user entering a room of the live SDK stand-in, and a room screen's router. */
public final class LiveRooms {
    private LiveRooms() {
    }

    /**
     * The number fills both the name and number fields of the sign model. The launch listener
     * ignores all its callbacks, so callers work only with the returned LiveRoom.
     */
    public static LiveRoom enter(FragmentActivity activity, long roomId, String number, LPConstants.LPUserType type) {
        return LiveSDK.enterRoom(activity, new LPSignEnterRoomModel(roomId, number, number, null, 0, type, "sign"),
                new LPLaunchListener() {
                    @Override
                    public void onLaunchSteps(int step, int totalStep) {
                    }

                    @Override
                    public void onLaunchError(LPError error) {
                    }

                    @Override
                    public void onLaunchSuccess(LiveRoom liveRoom) {
                    }
                });
    }

    /** The activity's RouterViewModel (the one its panels share), in that room. */
    public static RouterViewModel router(FragmentActivity activity, LiveRoom liveRoom) {
        // Obtained through the activity's ViewModelProvider with this factory, so repeated calls
        // for one activity return the same instance.
        RouterViewModel router = new ViewModelProvider(activity, new BaseViewModelFactory<>(RouterViewModel::new))
                .get(RouterViewModel.class);
        // The room is set on every call, so calling again with another room rebinds the shared
        // router.
        router.setLiveRoom(liveRoom);
        return router;
    }
}
