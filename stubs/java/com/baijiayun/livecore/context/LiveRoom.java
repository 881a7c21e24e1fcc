/* Stand-in for the live SDK's LiveRoom (com.baijiayun.livecore, closed, not served): a client's
   handle on a live room. It keeps nothing of its own: state is the room's (LPCloud, in memory),
   requests go there and the room's events come back on the observables below and on the view
   models it hands out. What only a teacher's side or the server originates enters through
   receiveFromCloud(type, data), for the start command and tests (types: LPCloud's constants). */
package com.baijiayun.livecore.context;

import com.baijiahulian.common.networkv2_ws.common.BJNetworkClientType;
import com.baijiayun.livecore.listener.LPLaunchListener;
import com.baijiayun.livecore.listener.OnLiveRoomListener;
import com.baijiayun.livecore.listener.OnPhoneRollCallListener;
import com.baijiayun.livecore.models.LPAdminAuthModel;
import com.baijiayun.livecore.models.LPAnnouncementModel;
import com.baijiayun.livecore.models.LPBroadcastModel;
import com.baijiayun.livecore.models.LPCloudRecordModel;
import com.baijiayun.livecore.models.LPExpressionModel;
import com.baijiayun.livecore.models.LPForbidChatUserModel;
import com.baijiayun.livecore.models.LPKVModel;
import com.baijiayun.livecore.models.LPPlaybackProcessStatusModel;
import com.baijiayun.livecore.models.LPRoomForbidChatResult;
import com.baijiayun.livecore.models.LPShortResult;
import com.baijiayun.livecore.models.LPSpeakInviteModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.RedPacketTopList;
import com.baijiayun.livecore.models.imodels.IAnnouncementModel;
import com.baijiayun.livecore.models.imodels.ILoginConflictModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.launch.LPAwardConfig;
import com.baijiayun.livecore.models.launch.LPEnterRoomNative;
import com.baijiayun.livecore.models.roomresponse.LPResRoomReloadModel;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.viewmodels.ChatVM;
import com.baijiayun.livecore.viewmodels.ClassVM;
import com.baijiayun.livecore.viewmodels.CloudFileVM;
import com.baijiayun.livecore.viewmodels.LiveEEVM;
import com.baijiayun.livecore.viewmodels.MediaVM;
import com.baijiayun.livecore.viewmodels.OnlineUserVM;
import com.baijiayun.livecore.viewmodels.SpeakQueueVM;
import com.baijiayun.livecore.viewmodels.ToolBoxVM;
import com.baijiayun.livecore.viewmodels.ZXYBVM;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPLiveEEViewModel;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.LPRecorder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LiveRoom {
    private final LPSDKContext context;
    private final LPCloud cloud;
    /** The local camera and microphone (a field: the rooms read it as liveRoom.recorder). */
    public final LPRecorder recorder;
    private final LPPlayer player;
    private final SpeakQueueVM speakQueueVM;
    private final ToolBoxVM toolBoxVM;
    private final OnlineUserVM onlineUserVM;
    private final MediaVM mediaVM;
    private final ChatVM chatVM;
    private final ClassVM classVM;
    private final LiveEEVM liveEEVM;
    private final ZXYBVM zxybvm;
    private final LPDocListViewModel docListVM;
    private final CloudFileVM cloudFileVM;
    private final Set<String> questionAsked = new HashSet<>();
    private BJNetworkClientType roomServerConnectType = BJNetworkClientType.KCP;
    private boolean quit;

    public LiveRoom(LPSDKContext context) {
        this.context = context;
        this.cloud = context.getCloud();
        recorder = new LPRecorder(this, context);
        player = new LPPlayer(context);
        speakQueueVM = new SpeakQueueVM(context);
        toolBoxVM = new ToolBoxVM(context);
        onlineUserVM = new OnlineUserVM(context, recorder);
        mediaVM = new MediaVM(context, recorder);
        chatVM = new ChatVM(context);
        classVM = new ClassVM(this);
        liveEEVM = new LPLiveEEViewModel(context);
        zxybvm = new ZXYBVM();
        docListVM = new LPDocListViewModel(context);
        cloudFileVM = new CloudFileVM(context);
    }

    /** An event that only a teacher's side or the server originates (class start, lottery, roll call,
     * quiz, red packet, timer, notice ...), sent to every client of the room as the server would.
     * type is one of LPCloud's constants; data is its model (LPCloud.TYPES) or that model as JSON. */
    public void receiveFromCloud(String type, Object data) {
        cloud.publish(type, data, null);
    }

    public LPSDKContext getLPSDKContext() {
        return context;
    }

    // ---- users and roles

    public IUserModel getCurrentUser() {
        return context.getCurrentUser();
    }

    public IUserModel getTeacherUser() {
        synchronized (cloud) {
            for (LPUserModel user : cloud.users.values()) {
                if (user.type == LPConstants.LPUserType.Teacher) return user;
            }
        }
        return null;
    }

    public IUserModel getPresenterUser() {
        synchronized (cloud) {
            return cloud.presenterId == null ? null : cloud.users.get(cloud.presenterId);
        }
    }

    /** What the current assistant may do; null for any other role. */
    public LPAdminAuthModel getAdminAuth() {
        return context.getCurrentUser().type == LPConstants.LPUserType.Assistant ? cloud.adminAuth : null;
    }

    public boolean isTeacher() {
        return context.getCurrentUser().type == LPConstants.LPUserType.Teacher;
    }

    private boolean isAdminType() {
        LPConstants.LPUserType type = context.getCurrentUser().type;
        return type == LPConstants.LPUserType.Teacher || type == LPConstants.LPUserType.Assistant;
    }

    /** A teacher or assistant of the whole room (group 0). */
    public boolean isTeacherOrAssistant() {
        return isAdminType() && context.getCurrentUser().groupId == 0;
    }

    /** A teacher or assistant of one group. */
    public boolean isGroupTeacherOrAssistant() {
        return isAdminType() && context.getCurrentUser().groupId != 0;
    }

    /** A visitor only audits the class: it may not speak, draw or rob. */
    public boolean isAudition() {
        return context.getCurrentUser().type == LPConstants.LPUserType.Visitor;
    }

    /** No account of an organization enters this room: users enter by sign or join code. */
    public boolean isOrganizationUser() {
        return false;
    }

    // ---- room state

    public long getRoomId() {
        return context.getRoomInfo().roomId;
    }

    public LPEnterRoomNative.LPRoomInfo getRoomInfo() {
        return context.getRoomInfo();
    }

    public LPEnterRoomNative.LPPartnerConfig getPartnerConfig() {
        return context.getPartnerConfig();
    }

    public boolean isClassStarted() {
        return cloud.classStarted;
    }

    public boolean isLongTerm() {
        return context.getRoomInfo().isLongTerm;
    }

    public boolean isQuit() {
        return quit;
    }

    public boolean isBroadcasting() {
        return cloud.broadcasting;
    }

    public boolean isSyncPPTVideo() {
        return cloud.syncPPTVideo;
    }

    public String getCustomColor() {
        return context.getPartnerConfig().customColor;
    }

    public LPConstants.LPMediaType getRoomMediaType() {
        return context.getRoomInfo().mediaType;
    }

    public LPConstants.TemplateType getTemplateType() {
        return context.getRoomInfo().templateType;
    }

    public long getRoomStartTimeTs() {
        return context.getRoomInfo().startTimeTs;
    }

    public boolean getAutoOpenCameraStatus() {
        return context.getPartnerConfig().autoOpenCamera;
    }

    public boolean getForbidRaiseHandStatus() {
        return cloud.forbidRaiseHand;
    }

    public boolean getForbidAllAudioStatus() {
        return cloud.forbidAllAudio;
    }

    /** Whether chat is forbidden for the whole room or for the current user's group. */
    public boolean getForbidAllChatStatus() {
        synchronized (cloud) {
            return cloud.chatForbiddenGroups.contains(0) || cloud.chatForbiddenGroups.contains(context.getCurrentUser().groupId);
        }
    }

    public List<LPExpressionModel> getExpressions() {
        return cloud.expressions;
    }

    public List<LPAwardConfig> getAwardConfigs() {
        return cloud.awardConfigs;
    }

    public String getCustomizeTeacherLabel() {
        return context.getPartnerConfig().customizeTeacherLabel;
    }

    public String getCustomizeAssistantLabel() {
        return context.getPartnerConfig().customizeAssistantLabel;
    }

    public BJNetworkClientType getRoomServerConnectType() {
        return roomServerConnectType;
    }

    /** Falls back from the KCP link to the room server to a plain web socket. */
    public void switchToWS() {
        roomServerConnectType = BJNetworkClientType.WS;
    }

    public boolean hasH5PPTAuth() {
        return cloud.h5PPTAuth || isTeacherOrAssistant();
    }

    public void requestH5PPTAuth(boolean auth) {
        if (isAdminType()) context.send(LPCloud.H5_PPT_AUTH, auth);
    }

    /** Whether the teacher's video and the PPT switch places for everyone (true) or only locally. */
    public void requestPPTVideoSwitch(boolean sync) {
        if (isAdminType()) context.send(LPCloud.PPT_VIDEO_SWITCH, sync);
    }

    // ---- what the room hands out

    public SpeakQueueVM getSpeakQueueVM() {
        return speakQueueVM;
    }

    public ToolBoxVM getToolBoxVM() {
        return toolBoxVM;
    }

    public OnlineUserVM getOnlineUserVM() {
        return onlineUserVM;
    }

    public MediaVM getMediaVM() {
        return mediaVM;
    }

    public ChatVM getChatVM() {
        return chatVM;
    }

    public ClassVM getClassVM() {
        return classVM;
    }

    public LiveEEVM getLiveEEVM() {
        return liveEEVM;
    }

    public ZXYBVM getZXYBVM() {
        return zxybvm;
    }

    public LPDocListViewModel getDocListVM() {
        return docListVM;
    }

    public CloudFileVM getCloudFileVM() {
        return cloudFileVM;
    }

    @SuppressWarnings("unchecked")
    public <T extends LPRecorder> T getRecorder() {
        return (T) recorder;
    }

    public LPPlayer getPlayer() {
        return player;
    }

    // ---- the room's events

    public Observable<Integer> getObservableOfClassStart() {
        return context.on(LPCloud.CLASS_START);
    }

    public Observable<Integer> getObservableOfClassEnd() {
        return context.on(LPCloud.CLASS_END);
    }

    public Observable<LPAdminAuthModel> getObservableOfAdminAuth() {
        return context.<LPAdminAuthModel>on(LPCloud.ADMIN_AUTH)
                .filter(auth -> context.getCurrentUser().type == LPConstants.LPUserType.Assistant);
    }

    public Observable<LPBroadcastModel> getObservableOfBroadcastBegin() {
        return context.on(LPCloud.BROADCAST_BEGIN);
    }

    public Observable<LPBroadcastModel> getObservableOfBroadcastEnd() {
        return context.on(LPCloud.BROADCAST_END);
    }

    public Observable<LPBroadcastModel> getObservableOfBroadcastStatus() {
        return context.on(LPCloud.BROADCAST_STATUS);
    }

    public Observable<Boolean> getObservableOfBroadcastEnable() {
        return context.on(LPCloud.BROADCAST_ENABLE);
    }

    public Observable<Boolean> getObservableOfForbidAllAudioStatus() {
        return context.on(LPCloud.FORBID_ALL_AUDIO);
    }

    public Observable<Boolean> getObservableOfForbidRaiseHand() {
        return context.on(LPCloud.FORBID_RAISE_HAND);
    }

    public Observable<Boolean> getObservableOfForbidStudentSwitchPPT() {
        return context.on(LPCloud.FORBID_STUDENT_SWITCH_PPT);
    }

    public Observable<Boolean> getObservableOfH5PPTAuth() {
        return context.on(LPCloud.H5_PPT_AUTH);
    }

    public Observable<ILoginConflictModel> getObservableOfLoginConflict() {
        return context.on(LPCloud.LOGIN_CONFLICT);
    }

    public Observable<LPResRoomReloadModel> getObservableOfRoomReload() {
        return context.on(LPCloud.ROOM_RELOAD);
    }

    public Observable<LPResRoomReloadModel> getObservableOfWebrtcChange() {
        return context.on(LPCloud.WEBRTC_CHANGE);
    }

    public Observable<LPCloudRecordModel.LPRecordValueModel> getObservableOfCloudRecordStatus() {
        return context.on(LPCloud.CLOUD_RECORD);
    }

    /** Invitations to speak addressed to this user. */
    public Observable<LPSpeakInviteModel> getObservableOfSpeakInvite() {
        return context.<LPSpeakInviteModel>on(LPCloud.SPEAK_INVITE)
                .filter(invite -> invite.to.equals(context.getCurrentUser().userId));
    }

    public Observable<IAnnouncementModel> getObservableOfAnnouncementChange() {
        return context.on(LPCloud.ANNOUNCEMENT);
    }

    public Observable<LPKVModel> getObservableOfBroadcast() {
        return context.getGlobalVM().getPublishSubjectForBroadcastRev();
    }

    public Observable<LPKVModel> getObservableOfBroadcastCache() {
        return context.on(LPCloud.BROADCAST_CACHE);
    }

    public Observable<String> getObservableOfRedPacketFinish() {
        return context.on(LPCloud.RED_PACKET_FINISH);
    }

    public Observable<RedPacketTopList> getObservableOfRedPacketRankList() {
        return context.on(LPCloud.RED_PACKET_RANK_LIST);
    }

    /** Whether the current user's own chat is forbidden. */
    public Observable<Boolean> getObservableOfIsSelfChatForbid() {
        return context.on(LPSDKContext.SELF_CHAT_FORBID);
    }

    /** Whether chat is forbidden for the whole room or the current user's group. */
    public Observable<Boolean> getObservableOfForbidAllChatStatus() {
        return context.on(LPSDKContext.FORBID_ALL_CHAT_STATUS);
    }

    public void setOnLiveRoomListener(OnLiveRoomListener listener) {
        context.liveRoomListener = listener;
    }

    /** Roll calls reach a student through this listener. */
    public void setOnRollCallListener(OnPhoneRollCallListener listener) {
        context.rollCallListener = listener;
    }

    // ---- requests

    public void requestClassStart() {
        if (isAdminType()) context.send(LPCloud.CLASS_START, 0);
    }

    public void requestClassEnd() {
        if (isAdminType()) context.send(LPCloud.CLASS_END, 0);
    }

    public void requestBroadcastStart() {
        if (isAdminType()) context.send(LPCloud.BROADCAST_BEGIN, broadcast(true));
    }

    public void requestBroadcastEnd() {
        if (isAdminType()) context.send(LPCloud.BROADCAST_END, broadcast(false));
    }

    public void switchBroadcast(boolean on) {
        if (on) requestBroadcastStart(); else requestBroadcastEnd();
    }

    private LPBroadcastModel broadcast(boolean status) {
        LPBroadcastModel model = new LPBroadcastModel();
        model.status = status;
        return model;
    }

    /** Starts ("True") or stops ("False") the cloud recording of the class. */
    public void startCloudRecord(String start) {
        if (!isAdminType()) return;
        LPCloudRecordModel.LPRecordValueModel model = new LPCloudRecordModel.LPRecordValueModel();
        model.status = Boolean.parseBoolean(start) ? 1 : 0;
        model.operator = context.getCurrentUser().type;
        context.send(LPCloud.CLOUD_RECORD, model);
    }

    /** Turns the class's cloud recording into a playback. */
    public void requestCloudRecordStartProcessing() {
        if (isAdminType() && cloud.cloudRecording) startCloudRecord("False");
    }

    /** Status 1 while a cloud recording of the class waits to be made into a playback. */
    public Observable<LPPlaybackProcessStatusModel> requestPlaybackProcessStatus() {
        return Observable.fromCallable(() -> {
            LPPlaybackProcessStatusModel model = new LPPlaybackProcessStatusModel();
            model.status = cloud.cloudRecording ? 1 : 0;
            return model;
        });
    }

    /** The question the teacher set for before class, once per device; empty when none is due. */
    public Observable<String> requestQuestionBeforeClass(String deviceId) {
        return Observable.fromCallable(() -> {
            String question = context.getPartnerConfig().questionBeforeClass;
            if (question == null || question.isEmpty() || !questionAsked.add(deviceId)) return "";
            return question;
        });
    }

    /** Enters again after a login conflict, taking the room back from the other device. */
    public void request2Login(boolean force) {
        if (force) cloud.join(context);
    }

    /** The notice of the room (true) or of the current user's group (false). */
    public void requestAnnouncement(boolean room) {
        requestAnnouncement(room ? 0 : context.getCurrentUser().groupId);
    }

    public void requestAnnouncement(int group) {
        LPAnnouncementModel notice;
        synchronized (cloud) {
            notice = cloud.announcements.get(group);
        }
        if (notice == null) {
            notice = new LPAnnouncementModel();
            notice.group = group;
            notice.content = "";
        }
        cloud.reply(context, LPCloud.ANNOUNCEMENT, notice);
    }

    public void changeRoomAnnouncement(int group, String content, String link) {
        if (!isAdminType()) return;
        LPAnnouncementModel notice = new LPAnnouncementModel();
        notice.group = group;
        notice.content = content;
        notice.link = link;
        context.send(LPCloud.ANNOUNCEMENT, notice);
    }

    /** A teacher forbids (or allows again) chat for the room; a group's teacher for the group. */
    public void requestForbidAllChat(boolean forbid) {
        if (!isAdminType()) return;
        int group = context.getCurrentUser().groupId;
        context.send(LPCloud.FORBID_ALL_CHAT, new LPRoomForbidChatResult(
                group == 0 ? LPConstants.LPForbidChatType.TYPE_ALL : LPConstants.LPForbidChatType.TYPE_GROUP, forbid, group));
    }

    /** A teacher forbids (or allows again) one user's chat. */
    public void requestForbidChat(IUserModel user, boolean forbid) {
        if (isAdminType()) context.send(LPCloud.FORBID_CHAT_USER, new LPForbidChatUserModel(user.getUserId(), forbid));
    }

    /** Chat forbidden for the whole room (TYPE_ALL) or for the current user's group (TYPE_GROUP). */
    public boolean getForbidStatus(LPConstants.LPForbidChatType type) {
        synchronized (cloud) {
            return cloud.chatForbiddenGroups.contains(type == LPConstants.LPForbidChatType.TYPE_ALL ? 0 : context.getCurrentUser().groupId);
        }
    }

    /** A teacher forbids (or allows again) students to raise their hands. */
    public void requestForbidRaiseHand(boolean forbid) {
        if (isAdminType()) context.send(LPCloud.FORBID_RAISE_HAND, forbid);
    }

    /** A teacher mutes every student (or lets them speak again). */
    public void requestForbidAllAudio(boolean forbid) {
        if (isAdminType()) context.send(LPCloud.FORBID_ALL_AUDIO, forbid);
    }

    public boolean getForbidStudentSwitchPPTStatus() {
        return cloud.forbidStudentSwitchPPT;
    }

    /** A teacher forbids (or allows again) students to turn the courseware's pages themselves. */
    public void requestForbidStudentSwitchPPT(boolean forbid) {
        if (isAdminType()) context.send(LPCloud.FORBID_STUDENT_SWITCH_PPT, forbid);
    }

    /** Sends a key and value to the other clients; with cache, the room keeps it for late comers. */
    public void sendBroadcast(String key, Object value, boolean cache) {
        LPKVModel kv = new LPKVModel(key, LPJsonUtils.gson.toJsonTree(value));
        context.send(LPCloud.BROADCAST, kv);
        if (!cache) cloud.broadcastCache.remove(key);
    }

    public void requestBroadcastCache(String key) {
        LPKVModel kv = cloud.broadcastCache.get(key);
        if (kv != null) cloud.reply(context, LPCloud.BROADCAST_CACHE, kv);
    }

    /** Robs a share of the red packet: data {status, score_amount}; status 1 when nothing is left. */
    public Observable<LPShortResult> requestCloudRobRedPacket(int packetId) {
        return Observable.fromCallable(() -> {
            int score = cloud.robRedPacket(context.getCurrentUser(), packetId);
            JsonObject data = new JsonObject();
            data.addProperty("status", score > 0 ? 0 : 1);
            data.addProperty("score_amount", Math.max(score, 0));
            LPShortResult result = new LPShortResult();
            result.data = data;
            return result;
        });
    }

    /** The rank list of a red packet: data {list: [{number, name, amount}]}. */
    public Observable<LPShortResult> requestCloudRedPacketRankList(int packetId) {
        return Observable.fromCallable(() -> {
            LPShortResult result = new LPShortResult();
            result.data = LPJsonUtils.gson.toJsonTree(cloud.redPacketRankList());
            return result;
        });
    }

    public void sendRedPacketRankListBroadcast(JsonObject data) {
        if (isAdminType()) context.send(LPCloud.RED_PACKET_RANK_LIST, data);
    }

    /** Enters the room again with the same user (a class switch or a reload). */
    public void switchRoom(LPLaunchListener listener) {
        cloud.leave(context);
        cloud.join(context);
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            listener.onLaunchSteps(1, 1);
            listener.onLaunchSuccess(this);
        });
    }

    public void quitRoom() {
        if (quit) return;
        quit = true;
        recorder.stopPublishing();
        cloud.leave(context);
        context.close();
    }

    // ---- for the view models

    List<LPUserModel> users() {
        synchronized (cloud) {
            return new ArrayList<>(cloud.users.values());
        }
    }
}
