/* Stand-in for the live SDK's cloud (the vendor's room server, not served): one room kept in memory
   with its users, messages, speakers, notices, documents and toolbox state. Every client of the room
   (a LiveRoom, through its LPSDKContext) sends its requests here; the room changes its state and
   hands the event on to its clients, as the server would. What only a teacher's side or the server
   originates enters through publish(type, data): LiveRoom.receiveFromCloud calls it. */
package com.baijiayun.livecore.context;

import com.baijiayun.livecore.models.LPAdminAuthModel;
import com.baijiayun.livecore.models.LPAnnouncementModel;
import com.baijiayun.livecore.models.LPAnswerModel;
import com.baijiayun.livecore.models.LPAnswerRacerEndModel;
import com.baijiayun.livecore.models.LPAnswerRacerStartModel;
import com.baijiayun.livecore.models.LPBJTimerModel;
import com.baijiayun.livecore.models.LPBranchHallInfo;
import com.baijiayun.livecore.models.LPBroadcastModel;
import com.baijiayun.livecore.models.LPCloudRecordModel;
import com.baijiayun.livecore.models.LPCommandLotteryModel;
import com.baijiayun.livecore.models.LPDrawingAuthModel;
import com.baijiayun.livecore.models.LPComponentDestroyModel;
import com.baijiayun.livecore.models.LPDocViewUpdateModel;
import com.baijiayun.livecore.models.LPExpressionModel;
import com.baijiayun.livecore.models.LPForbidChatUserModel;
import com.baijiayun.livecore.models.LPGroupItem;
import com.baijiayun.livecore.models.LPInteractionAwardModel;
import com.baijiayun.livecore.models.LPJsonModel;
import com.baijiayun.livecore.models.LPKVModel;
import com.baijiayun.livecore.models.LPLoginConflictModel;
import com.baijiayun.livecore.models.LPLotteryResultModel;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPMessageModel;
import com.baijiayun.livecore.models.LPMessageRevoke;
import com.baijiayun.livecore.models.LPMirrorModeModel;
import com.baijiayun.livecore.models.LPPKStatusModel;
import com.baijiayun.livecore.models.LPQuestionModel;
import com.baijiayun.livecore.models.LPRedPacketModel;
import com.baijiayun.livecore.models.LPRoomForbidChatResult;
import com.baijiayun.livecore.models.LPRoomRollCallResultModel;
import com.baijiayun.livecore.models.LPSpeakInviteModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.LPVoteUserModel;
import com.baijiayun.livecore.models.LPWebPageInfoModel;
import com.baijiayun.livecore.models.RedPacketTopList;
import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicDeleteMessageModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveContentModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.models.launch.LPAwardConfig;
import com.baijiayun.livecore.models.launch.LPEnterRoomNative;
import com.baijiayun.livecore.models.roomresponse.LPResRoomMediaControlModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomReloadModel;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public class LPCloud {

    // Events of the room; each names the model its data is (see TYPES).
    public static final String CLASS_START = "class_start";
    public static final String CLASS_END = "class_end";
    public static final String ADMIN_AUTH = "admin_auth";
    public static final String BROADCAST_BEGIN = "broadcast_begin";
    public static final String BROADCAST_END = "broadcast_end";
    public static final String BROADCAST_STATUS = "broadcast_status";
    public static final String BROADCAST_ENABLE = "broadcast_enable";
    public static final String FORBID_ALL_AUDIO = "forbid_all_audio";
    public static final String FORBID_RAISE_HAND = "forbid_raise_hand";
    public static final String FORBID_STUDENT_SWITCH_PPT = "forbid_student_switch_ppt";
    public static final String H5_PPT_AUTH = "h5_ppt_auth";
    public static final String PPT_VIDEO_SWITCH = "ppt_video_switch";
    public static final String LOGIN_CONFLICT = "login_conflict";
    public static final String ROOM_RELOAD = "room_reload";
    public static final String WEBRTC_CHANGE = "webrtc_change";
    public static final String ERROR = "error";
    public static final String CLOUD_RECORD = "cloud_record";
    public static final String ANNOUNCEMENT = "announcement";
    public static final String BROADCAST = "broadcast";
    public static final String BROADCAST_CACHE = "broadcast_cache";
    public static final String MESSAGE = "message";
    public static final String MESSAGE_REVOKE = "message_revoke";
    public static final String FORBID_ALL_CHAT = "forbid_all_chat";
    public static final String FORBID_CHAT_USER = "forbid_chat_user";
    public static final String USER_IN = "user_in";
    public static final String USER_OUT = "user_out";
    public static final String USER_UPDATE = "user_update";
    public static final String GROUP_ITEMS = "group_items";
    public static final String BRANCH_HALLS = "branch_halls";
    public static final String SPEAK_INVITE = "speak_invite";
    public static final String SPEAK_APPLY = "speak_apply";
    public static final String SPEAK_APPLY_DENY = "speak_apply_deny";
    public static final String SPEAK_RESPONSE = "speak_response";
    public static final String SPEAK_APPLY_RES_RESULT = "speak_apply_res_result";
    public static final String MEDIA_CONTROL = "media_control";
    public static final String MEDIA_DENY = "media_deny";
    public static final String MEDIA_PUBLISH = "media_publish";
    public static final String ACTIVE_USERS = "active_users";
    public static final String MIRROR_MODE = "mirror_mode";
    public static final String STUDENT_DRAWING_AUTH = "student_drawing_auth";
    public static final String DOC_ADD = "doc_add";
    public static final String DOC_DELETE = "doc_delete";
    public static final String CLOUD_FILE_ADD = "cloud_file_add";
    public static final String CLOUD_FILE_DELETE = "cloud_file_delete";
    public static final String ALLOW_UPLOAD_HOMEWORK = "allow_upload_homework";
    public static final String WEB_PAGE_INFO = "web_page_info";
    public static final String WEBPAGE_UPDATE = "webpage_update";
    public static final String PK_STATUS = "pk_status";
    public static final String PK_VOTE = "pk_vote";
    public static final String QUESTION_FORBID_STATUS = "question_forbid_status";
    public static final String QUESTION = "question";
    public static final String TIMER = "timer";
    public static final String ANSWER_START = "answer_start";
    public static final String ANSWER_END = "answer_end";
    public static final String ANSWER_RACER_START = "answer_racer_start";
    public static final String ANSWER_RACER_END = "answer_racer_end";
    public static final String ROLL_CALL = "roll_call";
    public static final String ROLL_CALL_RESULT = "roll_call_result";
    public static final String LOTTERY = "lottery";
    public static final String COMMAND_LOTTERY_START = "command_lottery_start";
    public static final String QUIZ_START = "quiz_start";
    public static final String QUIZ_END = "quiz_end";
    public static final String QUIZ_RES = "quiz_res";
    public static final String QUIZ_SOLUTION = "quiz_solution";
    public static final String RED_PACKET = "red_packet";
    public static final String RED_PACKET_FINISH = "red_packet_finish";
    public static final String RED_PACKET_RANK_LIST = "red_packet_rank_list";
    public static final String AWARD = "award";

    /** The model each event carries; a JSON text or tree given to publish is read into it. */
    public static final Map<String, Class<?>> TYPES = new LinkedHashMap<>();

    static {
        Object[] types = {
                CLASS_START, Integer.class, CLASS_END, Integer.class, ADMIN_AUTH, LPAdminAuthModel.class,
                BROADCAST_BEGIN, LPBroadcastModel.class, BROADCAST_END, LPBroadcastModel.class,
                BROADCAST_STATUS, LPBroadcastModel.class, BROADCAST_ENABLE, Boolean.class,
                FORBID_ALL_AUDIO, Boolean.class, FORBID_RAISE_HAND, Boolean.class, FORBID_STUDENT_SWITCH_PPT, Boolean.class,
                H5_PPT_AUTH, Boolean.class, PPT_VIDEO_SWITCH, Boolean.class, LOGIN_CONFLICT, LPLoginConflictModel.class,
                ROOM_RELOAD, LPResRoomReloadModel.class, WEBRTC_CHANGE, LPResRoomReloadModel.class, ERROR, LPError.class,
                CLOUD_RECORD, LPCloudRecordModel.LPRecordValueModel.class, ANNOUNCEMENT, LPAnnouncementModel.class,
                BROADCAST, LPKVModel.class, BROADCAST_CACHE, LPKVModel.class,
                MESSAGE, LPMessageModel.class, MESSAGE_REVOKE, LPMessageRevoke.class,
                FORBID_ALL_CHAT, LPRoomForbidChatResult.class, FORBID_CHAT_USER, LPForbidChatUserModel.class,
                USER_IN, LPUserModel.class, USER_OUT, LPUserModel.class, USER_UPDATE, LPUserModel.class,
                GROUP_ITEMS, LPGroupItem[].class, BRANCH_HALLS, LPBranchHallInfo[].class,
                SPEAK_INVITE, LPSpeakInviteModel.class, SPEAK_APPLY, LPMediaModel.class, SPEAK_APPLY_DENY, LPMediaModel.class,
                SPEAK_RESPONSE, LPResRoomMediaControlModel.class, SPEAK_APPLY_RES_RESULT, LPResRoomMediaControlModel.class,
                MEDIA_CONTROL, LPResRoomMediaControlModel.class, MEDIA_DENY, LPResRoomMediaControlModel.class,
                MEDIA_PUBLISH, LPMediaModel.class, ACTIVE_USERS, LPMediaModel[].class, MIRROR_MODE, LPMirrorModeModel.class,
                STUDENT_DRAWING_AUTH, LPDrawingAuthModel.class,
                DOC_ADD, LPDocListViewModel.DocModel.class, DOC_DELETE, LPDocListViewModel.DocModel.class,
                CLOUD_FILE_ADD, LPCloudFileModel.class, CLOUD_FILE_DELETE, LPCloudFileModel.class,
                ALLOW_UPLOAD_HOMEWORK, Boolean.class,
                WEB_PAGE_INFO, LPWebPageInfoModel.class, WEBPAGE_UPDATE, LPDocViewUpdateModel.class,
                PK_STATUS, LPPKStatusModel.class, PK_VOTE, LPVoteUserModel[].class, QUESTION_FORBID_STATUS, Boolean.class,
                QUESTION, LPQuestionModel.class,
                TIMER, LPBJTimerModel.class, ANSWER_START, LPAnswerModel.class, ANSWER_END, LPComponentDestroyModel.class,
                ANSWER_RACER_START, LPAnswerRacerStartModel.class, ANSWER_RACER_END, LPAnswerRacerEndModel.class,
                ROLL_CALL, Integer.class, ROLL_CALL_RESULT, LPRoomRollCallResultModel.class,
                LOTTERY, LPLotteryResultModel.class, COMMAND_LOTTERY_START, LPCommandLotteryModel.class,
                QUIZ_START, LPJsonModel.class, QUIZ_END, LPJsonModel.class, QUIZ_RES, LPJsonModel.class,
                QUIZ_SOLUTION, LPJsonModel.class, RED_PACKET, LPRedPacketModel.class, RED_PACKET_FINISH, String.class,
                RED_PACKET_RANK_LIST, RedPacketTopList.class, AWARD, LPInteractionAwardModel.class,
        };
        for (int i = 0; i < types.length; i += 2) TYPES.put((String) types[i], (Class<?>) types[i + 1]);
    }

    private static final Map<Long, LPCloud> ROOMS = new ConcurrentHashMap<>();
    private static final AtomicInteger IDS = new AtomicInteger(1000);

    /** The room of that key, made on first entry. */
    public static LPCloud room(long roomId) {
        return ROOMS.computeIfAbsent(roomId, k -> new LPCloud(roomId));
    }

    public static String nextId() {
        return String.valueOf(IDS.incrementAndGet());
    }

    public final LPEnterRoomNative enterRoomInfo = new LPEnterRoomNative();
    public final List<LPSDKContext> clients = new CopyOnWriteArrayList<>();
    public final Map<String, LPUserModel> users = new LinkedHashMap<>();
    public final List<IMessageModel> messages = new CopyOnWriteArrayList<>();
    public final List<LPExpressionModel> expressions = new ArrayList<>();
    public final List<LPAwardConfig> awardConfigs = new ArrayList<>();
    public final Map<Integer, LPAnnouncementModel> announcements = new HashMap<>();
    public final Map<String, LPKVModel> broadcastCache = new ConcurrentHashMap<>();
    public final List<LPMediaModel> speakQueue = new CopyOnWriteArrayList<>();
    public final List<LPMediaModel> applyList = new CopyOnWriteArrayList<>();
    public final Set<String> horizontalMirror = new HashSet<>();
    public final Set<String> verticalMirror = new HashSet<>();
    public final Set<String> chatForbiddenUsers = new HashSet<>();
    public final Set<Integer> chatForbiddenGroups = new HashSet<>();
    public final List<LPDocListViewModel.DocModel> docs = new CopyOnWriteArrayList<>();
    public final List<LPCloudFileModel> cloudFiles = new CopyOnWriteArrayList<>();
    public final List<LPGraphicLiveContentModel> graphicPosts = new CopyOnWriteArrayList<>();
    public final List<LPGroupItem> groups = new ArrayList<>();
    public final Map<String, Integer> pkVotes = new HashMap<>();
    /** The Q&A's questions by id, in the order they were asked. */
    public final Map<String, LPQuestionModel> questions = new LinkedHashMap<>();
    public final Set<String> rollCallAcks = new HashSet<>();
    /** The running answerer's answers, the quiz's answers (one per question) and the class's marks, by user id. */
    public final Map<String, String> answers = new ConcurrentHashMap<>();
    public final Map<String, List<String>> quizAnswers = new ConcurrentHashMap<>();
    public final Map<String, Integer> evaluations = new ConcurrentHashMap<>();
    /** Awards each user got, by user number. */
    public final Map<String, Integer> awardCounts = new HashMap<>();
    public final Map<String, Integer> redPacketScores = new LinkedHashMap<>();
    public final Map<String, Long> lastRob = new HashMap<>();
    public final CompositeDisposable timers = new CompositeDisposable();
    public final Random random = new Random();

    public LPAdminAuthModel adminAuth = new LPAdminAuthModel();
    public boolean classStarted;
    public boolean broadcasting;
    public boolean forbidAllAudio;
    public boolean forbidRaiseHand;
    public boolean forbidStudentSwitchPPT;
    public boolean h5PPTAuth;
    public boolean syncPPTVideo = true;
    public boolean questionForbid;
    public boolean allowUploadHomework;
    public boolean cloudRecording;
    public long classEndTs;
    public String presenterId;
    public LPWebPageInfoModel webPageInfo;
    public LPPKStatusModel pkStatus;
    public LPRoomRollCallResultModel rollCallResult;
    public LPRedPacketModel redPacket;
    public int redPacketLeft;
    public LPCommandLotteryModel commandLottery;
    public final Set<String> commandLotteryUsers = new HashSet<>();

    public final Map<String, Boolean> attention = new ConcurrentHashMap<>();
    public final Map<Long, List<String>> lotteryContacts = new ConcurrentHashMap<>();
    public LPUserModel racerWinner;

    private LPCloud(long roomId) {
        enterRoomInfo.roomInfo.roomId = roomId;
        enterRoomInfo.roomInfo.title = "room " + roomId;
        // Expressions with plain placeholder images: one solid square each (yellow, blue, red).
        String png = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42";
        String[][] emoji = {
                {"smile", "微笑", "smile", "mP4f4KBJMQwqmFUw/DVAADi58cQT0Tw3AAAAABJRU5ErkJggg=="},
                {"like", "赞", "like", "mOQm/CfJMQwqmFUw/DVAAAwgK0QR5s3qQAAAABJRU5ErkJggg=="},
                {"flower", "鲜花", "flower", "mO4I2JDEmIY1TCqYfhqAAAeBCwQ81sZJgAAAABJRU5ErkJggg=="}};
        for (String[] e : emoji) expressions.add(new LPExpressionModel(e[0], e[1], e[2], png + e[3]));
        LPAwardConfig like = new LPAwardConfig();
        like.key = "like";
        like.name = "like";
        like.isEnable = 1;
        awardConfigs.add(like);
    }

    public long getRoomId() {
        return enterRoomInfo.roomInfo.roomId;
    }

    public List<LPGraphicLiveContentModel> getGraphicPosts() {
        return new ArrayList<>(graphicPosts);
    }

    public synchronized void join(LPSDKContext client) {
        LPUserModel user = client.getCurrentUser();
        LPUserModel old = users.get(user.userId);
        if (old != null) {
            for (LPSDKContext other : clients) {
                if (other.getCurrentUser().userId.equals(user.userId)) {
                    LPLoginConflictModel conflict = new LPLoginConflictModel();
                    conflict.conflictEndType = user.endType;
                    other.deliver(LOGIN_CONFLICT, conflict);
                    clients.remove(other);
                }
            }
        }
        clients.add(client);
        publish(USER_IN, user, client);
    }

    public synchronized void leave(LPSDKContext client) {
        if (!clients.remove(client)) return;
        LPUserModel user = client.getCurrentUser();
        for (LPSDKContext other : clients) {
            if (other.getCurrentUser().userId.equals(user.userId)) return;
        }
        publish(USER_OUT, user, client);
    }

    /** Reads a JSON text or tree into the model of the event; a model is taken as it is. */
    public static Object toModel(String type, Object data) {
        Class<?> cls = TYPES.get(type);
        if (cls == null) throw new IllegalArgumentException("unknown room event " + type);
        if (data == null && cls == Integer.class) return 0;
        if (data instanceof String && cls != String.class) return LPJsonUtils.gson.fromJson((String) data, cls);
        if (data instanceof JsonElement) return LPJsonUtils.gson.fromJson((JsonElement) data, cls);
        if (cls.isArray() && data instanceof List) {
            List<?> list = (List<?>) data;
            return list.toArray((Object[]) java.lang.reflect.Array.newInstance(cls.getComponentType(), list.size()));
        }
        if (data != null && !cls.isInstance(data)) {
            throw new IllegalArgumentException(type + " carries " + cls.getSimpleName() + ", not " + data.getClass().getSimpleName());
        }
        return data;
    }

    /** An event of the room: its state changes, then every client but the sender (if any) gets it. */
    public void publish(String type, Object data, LPSDKContext sender) {
        Object model = toModel(type, data);
        synchronized (this) {
            if (!apply(type, model, sender)) return;
        }
        for (LPSDKContext client : clients) {
            if (client != sender || echoesToSender(type)) client.deliver(type, model);
        }
    }

    /** Answers that only the asking client gets. */
    public void reply(LPSDKContext client, String type, Object data) {
        client.deliver(type, toModel(type, data));
    }

    private static boolean echoesToSender(String type) {
        switch (type) {
            case BROADCAST:
            case USER_IN:
            case USER_OUT:
            case SPEAK_APPLY:
            case ROLL_CALL:
                return false;
            default:
                return true;
        }
    }

    /** Changes the room's state for an event; false drops an event the room refuses. */
    private boolean apply(String type, Object model, LPSDKContext sender) {
        switch (type) {
            case CLASS_START:
                if (classStarted) return false;
                classStarted = true;
                enterRoomInfo.roomInfo.startTimeTs = System.currentTimeMillis();
                return true;
            case CLASS_END:
                if (!classStarted) return false;
                classStarted = false;
                classEndTs = System.currentTimeMillis();
                applyList.clear();
                for (LPMediaModel media : speakQueue) {
                    if (media.user.type == LPConstants.LPUserType.Student) speakQueue.remove(media);
                }
                timers.clear();
                return true;
            case ADMIN_AUTH:
                adminAuth = (LPAdminAuthModel) model;
                return true;
            case BROADCAST_BEGIN:
            case BROADCAST_END:
            case BROADCAST_STATUS:
                broadcasting = ((LPBroadcastModel) model).status;
                return true;
            case FORBID_ALL_AUDIO:
                forbidAllAudio = (Boolean) model;
                return true;
            case FORBID_RAISE_HAND:
                forbidRaiseHand = (Boolean) model;
                return true;
            case FORBID_STUDENT_SWITCH_PPT:
                forbidStudentSwitchPPT = (Boolean) model;
                return true;
            case H5_PPT_AUTH:
                h5PPTAuth = (Boolean) model;
                return true;
            case PPT_VIDEO_SWITCH:
                syncPPTVideo = (Boolean) model;
                return true;
            case CLOUD_RECORD:
                cloudRecording = ((LPCloudRecordModel.LPRecordValueModel) model).status == 1;
                return true;
            case ANNOUNCEMENT: {
                LPAnnouncementModel notice = (LPAnnouncementModel) model;
                announcements.put(notice.group, notice);
                return true;
            }
            case BROADCAST: {
                LPKVModel kv = (LPKVModel) model;
                broadcastCache.put(kv.key, kv);
                applyGraphicBroadcast(kv);
                return true;
            }
            case MESSAGE: {
                LPMessageModel message = (LPMessageModel) model;
                if (message.id == null) message.id = nextId();
                if (message.from != null && message.from.type == LPConstants.LPUserType.Student
                        && (isChatForbidden(message.from))) return false;
                messages.add(message);
                return true;
            }
            case MESSAGE_REVOKE: {
                LPMessageRevoke revoke = (LPMessageRevoke) model;
                for (IMessageModel message : messages) {
                    if (message.getId().equals(revoke.messageId)) {
                        messages.remove(message);
                        if (revoke.fromId == null) revoke.fromId = message.getFrom().getUserId();
                        return true;
                    }
                }
                return false;
            }
            case FORBID_ALL_CHAT: {
                LPRoomForbidChatResult result = (LPRoomForbidChatResult) model;
                if (result.type == LPConstants.LPForbidChatType.TYPE_ALL) {
                    if (result.isForbid) chatForbiddenGroups.add(0); else chatForbiddenGroups.remove(0);
                } else if (result.isForbid) {
                    chatForbiddenGroups.add(result.group);
                } else {
                    chatForbiddenGroups.remove(result.group);
                }
                return true;
            }
            case FORBID_CHAT_USER: {
                LPForbidChatUserModel forbid = (LPForbidChatUserModel) model;
                if (forbid.isForbid) chatForbiddenUsers.add(forbid.userId); else chatForbiddenUsers.remove(forbid.userId);
                return true;
            }
            case USER_IN:
            case USER_UPDATE: {
                LPUserModel user = (LPUserModel) model;
                if (user.userId == null) user.userId = nextId();
                users.put(user.userId, user);
                // A teacher in the room presents while no one does.
                if (user.type == LPConstants.LPUserType.Teacher && presenterId == null) presenterId = user.userId;
                return true;
            }
            case USER_OUT: {
                LPUserModel user = (LPUserModel) model;
                users.remove(user.userId);
                applyList.removeIf(media -> media.user.userId.equals(user.userId));
                speakQueue.removeIf(media -> media.user.userId.equals(user.userId));
                if (user.userId.equals(presenterId)) presenterId = null;
                return true;
            }
            case GROUP_ITEMS:
                groups.clear();
                Collections.addAll(groups, (LPGroupItem[]) model);
                return true;
            case SPEAK_APPLY: {
                LPMediaModel apply = (LPMediaModel) model;
                if (!classStarted || forbidRaiseHand) return false;
                applyList.removeIf(media -> media.user.userId.equals(apply.user.userId));
                applyList.add(apply);
                return true;
            }
            case SPEAK_APPLY_DENY: {
                LPMediaModel deny = (LPMediaModel) model;
                return applyList.removeIf(media -> media.user.userId.equals(deny.user.userId));
            }
            case SPEAK_RESPONSE:
            case MEDIA_CONTROL:
            case MEDIA_PUBLISH: {
                LPMediaModel media = (LPMediaModel) model;
                applyList.removeIf(m -> m.user.userId.equals(media.user.userId));
                speakQueue.removeIf(m -> m.user.userId.equals(media.user.userId));
                boolean on = media instanceof LPResRoomMediaControlModel && type.equals(SPEAK_RESPONSE)
                        ? ((LPResRoomMediaControlModel) media).speakState : media.audioOn || media.videoOn;
                if (on) speakQueue.add(media);
                return true;
            }
            case ACTIVE_USERS:
                speakQueue.clear();
                Collections.addAll(speakQueue, (LPMediaModel[]) model);
                return true;
            case MIRROR_MODE: {
                LPMirrorModeModel mirror = (LPMirrorModeModel) model;
                List<String> ids = new ArrayList<>();
                if (mirror.isToAll) {
                    for (LPMediaModel media : speakQueue) ids.add(media.user.userId);
                } else {
                    ids.add(mirror.userId);
                }
                for (String id : ids) {
                    if (mirror.horizonMirrorMode == 1) horizontalMirror.add(id); else horizontalMirror.remove(id);
                    if (mirror.verticalMirrorMode == 1) verticalMirror.add(id); else verticalMirror.remove(id);
                }
                return true;
            }
            case DOC_ADD:
                docs.add((LPDocListViewModel.DocModel) model);
                return true;
            case DOC_DELETE: {
                LPDocListViewModel.DocModel doc = (LPDocListViewModel.DocModel) model;
                for (LPDocListViewModel.DocModel d : docs) {
                    if (d.docId.equals(doc.docId)) doc.isHomework = d.isHomework;
                }
                return docs.removeIf(d -> d.docId.equals(doc.docId));
            }
            case CLOUD_FILE_ADD:
                cloudFiles.add((LPCloudFileModel) model);
                return true;
            case CLOUD_FILE_DELETE: {
                LPCloudFileModel file = (LPCloudFileModel) model;
                return cloudFiles.removeIf(f -> f.fileId.equals(file.fileId));
            }
            case ALLOW_UPLOAD_HOMEWORK:
                allowUploadHomework = (Boolean) model;
                return true;
            case WEB_PAGE_INFO:
                webPageInfo = (LPWebPageInfoModel) model;
                return true;
            case PK_STATUS:
                pkStatus = (LPPKStatusModel) model;
                pkVotes.clear();
                return true;
            case PK_VOTE:
                return pkStatus != null;
            case ANSWER_START:
                answers.clear();
                return true;
            case QUIZ_START:
                quizAnswers.clear();
                return true;
            case ANSWER_RACER_START:
                racerWinner = null;
                return true;
            case ANSWER_RACER_END:
                racerWinner = ((LPAnswerRacerEndModel) model).winner;
                return true;
            case QUESTION_FORBID_STATUS:
                questionForbid = (Boolean) model;
                return true;
            case QUESTION: {
                LPQuestionModel question = (LPQuestionModel) model;
                if (question.id == null) {
                    if (questionForbid && question.from.type == LPConstants.LPUserType.Student) return false;
                    question.id = nextId();
                    question.time = System.currentTimeMillis();
                } else if (!questions.containsKey(question.id)) {
                    return false;
                }
                questions.put(question.id, question);
                return true;
            }
            case ROLL_CALL: {
                int seconds = (Integer) model;
                rollCallAcks.clear();
                timers.add(Observable.timer(seconds, TimeUnit.SECONDS).subscribe(t -> finishRollCall()));
                return true;
            }
            case ROLL_CALL_RESULT:
                rollCallResult = (LPRoomRollCallResultModel) model;
                return true;
            case COMMAND_LOTTERY_START:
                commandLottery = (LPCommandLotteryModel) model;
                commandLotteryUsers.clear();
                return true;
            case LOTTERY:
                commandLottery = null;
                return true;
            case RED_PACKET: {
                LPRedPacketModel packet = (LPRedPacketModel) model;
                if (packet.id == null) packet.id = nextId();
                redPacket = packet;
                redPacketLeft = packet.amount;
                redPacketScores.clear();
                lastRob.clear();
                timers.add(Observable.timer(packet.duration, TimeUnit.SECONDS)
                        .subscribe(t -> publish(RED_PACKET_FINISH, packet.id, null)));
                return true;
            }
            case RED_PACKET_FINISH:
                if (redPacket == null || !redPacket.id.equals(model)) return false;
                redPacket = null;
                return true;
            default:
                return true;
        }
    }

    /** Image-text live posts reach the room as broadcasts; the room keeps them for its web server. */
    private void applyGraphicBroadcast(LPKVModel kv) {
        if ("new_graphic_message".equals(kv.key)) {
            graphicPosts.add(0, LPJsonUtils.gson.fromJson(LPJsonUtils.toJsonObject(kv.value), LPGraphicLiveContentModel.class));
        } else if ("delete_graphic_message".equals(kv.key)) {
            LPGraphicDeleteMessageModel delete = LPJsonUtils.gson.fromJson(LPJsonUtils.toJsonObject(kv.value), LPGraphicDeleteMessageModel.class);
            graphicPosts.removeIf(post -> post.graphicId != null && post.graphicId.equals(delete.graphicId));
        }
    }

    public boolean isChatForbidden(LPUserModel user) {
        return chatForbiddenGroups.contains(0) || chatForbiddenGroups.contains(user.groupId)
                || chatForbiddenUsers.contains(user.userId);
    }

    public synchronized void ackRollCall(LPUserModel user) {
        rollCallAcks.add(user.userId);
    }

    /** When a roll call's time is up, the students who answered and those who did not. */
    private void finishRollCall() {
        LPRoomRollCallResultModel result = new LPRoomRollCallResultModel();
        synchronized (this) {
            for (LPUserModel user : users.values()) {
                if (user.type != LPConstants.LPUserType.Student) continue;
                (rollCallAcks.contains(user.userId) ? result.ackList : result.nackList).add(new LPRoomRollCallResultModel.User(user));
            }
        }
        publish(ROLL_CALL_RESULT, result, null);
    }

    /** A share of what is left of the red packet; a second rob too soon is refused with -61. */
    public synchronized int robRedPacket(LPUserModel user, int packetId) {
        if (redPacket == null || !redPacket.id.equals(String.valueOf(packetId))) return -1;
        long now = System.currentTimeMillis();
        Long last = lastRob.get(user.userId);
        if (last != null && now - last < redPacket.sensitivity) throw new LPException(-61, "too frequent");
        lastRob.put(user.userId, now);
        if (redPacketLeft <= 0) return 0;
        int score = redPacketLeft == 1 ? 1 : 1 + random.nextInt(Math.max(1, redPacketLeft / 2));
        redPacketLeft -= score;
        Integer sum = redPacketScores.get(user.userId);
        redPacketScores.put(user.userId, (sum == null ? 0 : sum) + score);
        return score;
    }

    public synchronized RedPacketTopList redPacketRankList() {
        RedPacketTopList top = new RedPacketTopList();
        for (Map.Entry<String, Integer> e : redPacketScores.entrySet()) {
            RedPacketTopList.Item item = new RedPacketTopList.Item();
            LPUserModel user = users.get(e.getKey());
            item.number = user == null ? e.getKey() : user.number;
            item.name = user == null ? "" : user.name;
            item.amount = e.getValue();
            top.list.add(item);
        }
        top.list.sort((a, b) -> b.amount - a.amount);
        return top;
    }

    /** One vote per voter; false when the voter has voted or no such contestant runs. */
    public synchronized boolean votePK(String voterNumber, String number) {
        if (pkStatus == null || pkVotes.containsKey(voterNumber)) return false;
        for (int i = 0; i < pkStatus.userList.size(); i++) {
            if (pkStatus.userList.get(i).number.equals(number)) {
                pkVotes.put(voterNumber, i);
                pkStatus.userList.get(i).voteCount++;
                return true;
            }
        }
        return false;
    }
}
