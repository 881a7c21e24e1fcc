/* Stand-in for the live SDK's online user view model (com.baijiayun.livecore, closed, not served):
   the users in the room and their groups. */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.context.LPCloud;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPGroupItem;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.viewmodels.impl.LPBaseViewModel;
import com.baijiayun.livecore.wrapper.LPRecorder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class OnlineUserVM extends LPBaseViewModel {
    private final LPRecorder recorder;

    public OnlineUserVM(LPSDKContext sdkContext, LPRecorder recorder) {
        super(sdkContext);
        this.recorder = recorder;
    }

    public List<IUserModel> getUserList() {
        synchronized (cloud()) {
            return new ArrayList<>(cloud().users.values());
        }
    }

    public IUserModel getUserByNumber(String number) {
        synchronized (cloud()) {
            for (LPUserModel user : cloud().users.values()) {
                if (user.number != null && user.number.equals(number)) return user;
            }
        }
        return null;
    }

    public boolean isActiveUser(IUserModel user) {
        for (LPMediaModel media : cloud().speakQueue) {
            if (media.user.userId.equals(user.getUserId())) return true;
        }
        return false;
    }

    /** Whether only the users of one's own group are shown and heard. */
    public boolean enableMyGroupUsersPublish() {
        return getLPSDKContext().getPartnerConfig().enableMyGroupUsersPublish && me().groupId != 0;
    }

    /** Tells the room the state of the current user's camera and microphone. */
    public void updateMediaState() {
        LPUserModel user = me();
        user.audioState = recorder.isAudioAttached() ? LPConstants.MediaState.Normal : LPConstants.MediaState.Unavailable;
        user.videoState = recorder.isVideoAttached() ? LPConstants.MediaState.Normal : LPConstants.MediaState.Unavailable;
        getLPSDKContext().send(LPCloud.USER_UPDATE, user);
    }

    public Observable<LPUserModel> getObservableOfUserUpdate() {
        return getLPSDKContext().on(LPCloud.USER_UPDATE);
    }

    public Observable<LPUserModel> getObservableOfUserIn() {
        return getLPSDKContext().on(LPCloud.USER_IN);
    }

    public Observable<LPUserModel> getObservableOfUserOut() {
        return getLPSDKContext().on(LPCloud.USER_OUT);
    }

    public Observable<List<LPGroupItem>> getObservableOfOnGroupItem() {
        return getLPSDKContext().on(LPCloud.GROUP_ITEMS);
    }

    /** The groups of the room with the number of their users online. */
    public void requestGroupInfoReq() {
        List<LPGroupItem> items = new ArrayList<>();
        synchronized (cloud()) {
            for (LPGroupItem group : cloud().groups) {
                group.count = 0;
                for (LPUserModel user : cloud().users.values()) if (user.groupId == group.id) group.count++;
                items.add(group);
            }
        }
        cloud().reply(getLPSDKContext(), LPCloud.GROUP_ITEMS, items);
    }
}
