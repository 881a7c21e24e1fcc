/* Stand-in for the live SDK's LPSDKContext (com.baijiayun.livecore, closed, not served): one client's
   session in a room: its user, its token, the room (LPCloud) it talks to, and the streams on which
   it hands the room's events to the view models. */
package com.baijiayun.livecore.context;

import com.baijiayun.livecore.listener.OnLiveRoomListener;
import com.baijiayun.livecore.listener.OnPhoneRollCallListener;
import com.baijiayun.livecore.models.LPBranchHallInfo;
import com.baijiayun.livecore.models.LPDrawingAuthModel;
import com.baijiayun.livecore.models.LPForbidChatUserModel;
import com.baijiayun.livecore.models.LPKVModel;
import com.baijiayun.livecore.models.LPRoomForbidChatResult;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.launch.LPEnterRoomNative;
import com.baijiayun.livecore.network.LPWebServer;
import com.baijiayun.livecore.viewmodels.GlobalVM;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class LPSDKContext {
    /** Streams of this client made from the room's events. */
    public static final String SELF_CHAT_FORBID = "self_chat_forbid";
    public static final String FORBID_ALL_CHAT_STATUS = "forbid_all_chat_status";
    public static final String DRAWING_AUTH = "drawing_auth";
    public static final String ROLL_CALL_TIME_OUT = "roll_call_time_out";

    private final LPCloud cloud;
    private final LPUserModel currentUser;
    private final String roomToken;
    private final Map<String, Subject<Object>> subjects = new ConcurrentHashMap<>();
    private final GlobalVM globalVM = new GlobalVM();
    private final LPWebServer webServer;
    OnLiveRoomListener liveRoomListener;
    OnPhoneRollCallListener rollCallListener;
    private Disposable rollCallTimeOut;

    public LPSDKContext(LPCloud cloud, LPUserModel currentUser) {
        this.cloud = cloud;
        this.currentUser = currentUser;
        this.roomToken = LPCloud.nextId() + "-" + currentUser.userId;
        this.webServer = new LPWebServer(cloud);
    }

    public LPCloud getCloud() {
        return cloud;
    }

    public LPUserModel getCurrentUser() {
        return currentUser;
    }

    public LPEnterRoomNative.LPRoomInfo getRoomInfo() {
        return cloud.enterRoomInfo.roomInfo;
    }

    public LPEnterRoomNative.LPPartnerConfig getPartnerConfig() {
        return cloud.enterRoomInfo.partnerConfig;
    }

    public String getRoomToken() {
        return roomToken;
    }

    public LPWebServer getWebServer() {
        return webServer;
    }

    public GlobalVM getGlobalVM() {
        return globalVM;
    }

    @SuppressWarnings("unchecked")
    public <T> Observable<T> on(String type) {
        return (Observable<T>) subject(type).hide();
    }

    private Subject<Object> subject(String type) {
        return subjects.computeIfAbsent(type, k -> PublishSubject.create().toSerialized());
    }

    /** Sends a request or a change to the room; the room answers on this client's streams. */
    public void send(String type, Object data) {
        cloud.publish(type, data, this);
    }

    /** An event of the room reaching this client. */
    void deliver(String type, Object data) {
        switch (type) {
            case LPCloud.ROLL_CALL:
                if (currentUser.type == LPConstants.LPUserType.Student && rollCallListener != null) {
                    int seconds = (Integer) data;
                    OnPhoneRollCallListener listener = rollCallListener;
                    AndroidSchedulers.mainThread().scheduleDirect(() -> listener.onRollCall(seconds, () -> cloud.ackRollCall(currentUser)));
                    if (rollCallTimeOut != null) rollCallTimeOut.dispose();
                    rollCallTimeOut = Observable.timer(seconds, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(t -> listener.onRollCallTimeOut());
                }
                break;
            case LPCloud.FORBID_CHAT_USER: {
                LPForbidChatUserModel forbid = (LPForbidChatUserModel) data;
                if (forbid.userId.equals(currentUser.userId)) subject(SELF_CHAT_FORBID).onNext(forbid.isForbid);
                break;
            }
            case LPCloud.FORBID_ALL_CHAT: {
                LPRoomForbidChatResult result = (LPRoomForbidChatResult) data;
                if (result.type == LPConstants.LPForbidChatType.TYPE_ALL || result.group == currentUser.groupId) {
                    subject(FORBID_ALL_CHAT_STATUS).onNext(result.isForbid);
                }
                break;
            }
            case LPCloud.STUDENT_DRAWING_AUTH: {
                LPDrawingAuthModel auth = (LPDrawingAuthModel) data;
                if (auth.userId.equals(currentUser.userId)) subject(DRAWING_AUTH).onNext(auth.auth);
                break;
            }
            case LPCloud.BROADCAST:
                globalVM.getPublishSubjectForBroadcastRev().onNext((LPKVModel) data);
                break;
            case LPCloud.BRANCH_HALLS:
                globalVM.getObservableOfBranchHallInfoList().onNext(Arrays.asList((LPBranchHallInfo[]) data));
                break;
            case LPCloud.ERROR:
                if (liveRoomListener != null) {
                    OnLiveRoomListener listener = liveRoomListener;
                    AndroidSchedulers.mainThread().scheduleDirect(() -> listener.onError((LPError) data));
                }
                break;
            default:
                break;
        }
        Object value = data;
        if (data instanceof Object[]) value = Arrays.asList((Object[]) data);
        subject(type).onNext(value);
    }

    void close() {
        if (rollCallTimeOut != null) rollCallTimeOut.dispose();
        for (Subject<Object> s : subjects.values()) s.onComplete();
        subjects.clear();
    }
}
