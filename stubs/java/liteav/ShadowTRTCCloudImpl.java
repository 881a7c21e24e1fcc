/* Stand-in for Tencent LiteAV's native engine (libliteavsdk, which does not load under Robolectric)
 * behind the served TRTCCloud: a Robolectric shadow of TRTCCloudImpl, listed in
 * robolectric.properties, over in-memory rooms. Clouds that enter with the same app id and room
 * (roomId, strRoomId, or businessInfo's strGroupId) share a room. An anchor's camera (previewing and
 * not muted) and microphone (started and not muted) are announced to the other members as a remote
 * user with video and audio; a member showing a remote user's available, unmuted video gets its
 * first frame; custom commands and SEI messages reach the other members; volume evaluation reports
 * the members whose audio is on with their capture volume. Callbacks come on the main thread, as the
 * engine delivers them. No media work: a snapshot is a blank picture of the encoder's size. The
 * other calls run the served Java code, whose native methods Robolectric makes no-ops. */
package liteav;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.trtc.TRTCCloudImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Implements(TRTCCloudImpl.class)
public class ShadowTRTCCloudImpl {
    /** Room key to its members, in the order they entered. */
    public static final Map<String, List<ShadowTRTCCloudImpl>> rooms = new HashMap<>();
    /** The TRTC resolution constants the engine uses, with their width and height. */
    private static final int[][] RESOLUTIONS = {{1, 120, 120}, {3, 160, 160}, {5, 270, 270}, {7, 480, 480},
            {50, 160, 120}, {52, 240, 180}, {54, 280, 210}, {56, 320, 240}, {58, 400, 300}, {60, 480, 360},
            {62, 640, 480}, {64, 960, 720}, {100, 160, 90}, {102, 256, 144}, {104, 320, 180}, {106, 480, 270},
            {108, 640, 360}, {110, 960, 540}, {112, 1280, 720}, {114, 1920, 1080}};

    private final Handler main = new Handler(Looper.getMainLooper());
    public TRTCCloudListener listener;
    public String room;
    public String userId;
    public int role = TRTCCloudDef.TRTCRoleAnchor;
    public boolean previewing;
    public TXCloudVideoView localView;
    public boolean videoMuted;
    public boolean audioStarted;
    public boolean audioMuted;
    public int captureVolume = 100;
    public int playoutVolume = 100;
    public TRTCCloudDef.TRTCVideoEncParam encParam;
    public Bitmap watermark;
    public Bitmap muteImage;
    public boolean allRemoteVideoMuted;
    public boolean allRemoteAudioMuted;
    /** Per-user mute choices, over the all-users ones. */
    public final Map<String, Boolean> remoteVideoMuted = new HashMap<>();
    public final Map<String, Boolean> remoteAudioMuted = new HashMap<>();
    /** Remote users shown, to their views. */
    public final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private int commandSeq;
    private int volumeInterval;
    private final Runnable volumeReport = this::reportVolumes;

    public static synchronized void reset() {
        rooms.clear();
    }

    private void post(Runnable callback) {
        main.post(() -> {
            if (listener != null) {
                callback.run();
            }
        });
    }

    private synchronized List<ShadowTRTCCloudImpl> others() {
        List<ShadowTRTCCloudImpl> others = new ArrayList<>();
        synchronized (ShadowTRTCCloudImpl.class) {
            List<ShadowTRTCCloudImpl> members = room == null ? null : rooms.get(room);
            if (members != null) {
                for (ShadowTRTCCloudImpl member : members) {
                    if (member != this) {
                        others.add(member);
                    }
                }
            }
        }
        return others;
    }

    private boolean isAnchor() {
        return role == TRTCCloudDef.TRTCRoleAnchor;
    }

    public boolean videoAvailable() {
        return room != null && isAnchor() && previewing && !videoMuted;
    }

    public boolean audioAvailable() {
        return room != null && isAnchor() && audioStarted && !audioMuted;
    }

    private boolean showsVideoOf(ShadowTRTCCloudImpl sender) {
        Boolean muted = remoteVideoMuted.get(sender.userId);
        return remoteViews.containsKey(sender.userId) && sender.videoAvailable()
                && !(muted != null ? muted : allRemoteVideoMuted);
    }

    private int[] videoSize() {
        int resolution = encParam != null ? encParam.videoResolution : 108;
        for (int[] entry : RESOLUTIONS) {
            if (entry[0] == resolution) {
                boolean portrait = encParam != null
                        && encParam.videoResolutionMode == TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
                return portrait ? new int[]{entry[2], entry[1]} : new int[]{entry[1], entry[2]};
            }
        }
        return new int[]{640, 360};
    }

    /** Makes the change and tells the others what it changed in this member's video and audio. */
    private void change(Runnable update) {
        boolean video = videoAvailable();
        boolean audio = audioAvailable();
        update.run();
        announce(video, audio);
    }

    /** Tells the others what changed in this member's video and audio, and starts shown video. */
    private void announce(boolean videoBefore, boolean audioBefore) {
        boolean video = videoAvailable();
        boolean audio = audioAvailable();
        for (ShadowTRTCCloudImpl member : others()) {
            if (video != videoBefore) {
                member.post(() -> member.listener.onUserVideoAvailable(userId, video));
                member.firstFrameOf(this);
            }
            if (audio != audioBefore) {
                member.post(() -> member.listener.onUserAudioAvailable(userId, audio));
            }
        }
    }

    private void firstFrameOf(ShadowTRTCCloudImpl sender) {
        if (showsVideoOf(sender)) {
            int[] size = sender.videoSize();
            post(() -> listener.onFirstVideoFrame(sender.userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, size[0], size[1]));
        }
    }

    private static String roomKey(TRTCCloudDef.TRTCParams params) {
        String name = params.strRoomId != null && !params.strRoomId.isEmpty() ? params.strRoomId
                : params.roomId > 0 ? String.valueOf(params.roomId) : null;
        if (name == null && params.businessInfo != null) {
            try {
                name = new JSONObject(params.businessInfo).optString("strGroupId", null);
            } catch (JSONException e) {
                name = null;
            }
        }
        return name == null || name.isEmpty() ? null : params.sdkAppId + "/" + name;
    }

    @Implementation
    protected void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the single listener, as setListener does, so a second addListener here silences the
     * first. TRTC keeps every listener added this way and calls each of them.
     */
    @Implementation
    protected void addListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /** Without a user id or a room the entry fails with onEnterRoom(-3316). */
    @Implementation
    protected void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = System.currentTimeMillis();
        String key = roomKey(params);
        if (key == null || params.userId == null || params.userId.isEmpty()) {
            post(() -> listener.onEnterRoom(-3316));
            return;
        }
        if (room != null) {
            exitRoom();
        }
        userId = params.userId;
        role = params.role;
        synchronized (ShadowTRTCCloudImpl.class) {
            room = key;
            rooms.computeIfAbsent(key, k -> new ArrayList<>()).add(this);
        }
        post(() -> listener.onEnterRoom(Math.max(1, System.currentTimeMillis() - start)));
        for (ShadowTRTCCloudImpl member : others()) {
            if (member.isAnchor()) {
                greet(member);
            }
            if (isAnchor()) {
                member.greet(this);
            }
        }
    }

    /** This member learns of an anchor already in the room. */
    private void greet(ShadowTRTCCloudImpl anchor) {
        String uid = anchor.userId;
        boolean video = anchor.videoAvailable();
        boolean audio = anchor.audioAvailable();
        post(() -> listener.onRemoteUserEnterRoom(uid));
        if (video) {
            post(() -> listener.onUserVideoAvailable(uid, true));
        }
        if (audio) {
            post(() -> listener.onUserAudioAvailable(uid, true));
        }
    }

    @Implementation
    protected void exitRoom() {
        if (room == null) {
            return;
        }
        boolean video = videoAvailable();
        boolean audio = audioAvailable();
        List<ShadowTRTCCloudImpl> others = others();
        synchronized (ShadowTRTCCloudImpl.class) {
            List<ShadowTRTCCloudImpl> members = rooms.get(room);
            members.remove(this);
            if (members.isEmpty()) {
                rooms.remove(room);
            }
            room = null;
        }
        for (ShadowTRTCCloudImpl member : others) {
            if (!isAnchor()) {
                continue;
            }
            if (video) {
                member.post(() -> member.listener.onUserVideoAvailable(userId, false));
            }
            if (audio) {
                member.post(() -> member.listener.onUserAudioAvailable(userId, false));
            }
            member.remoteViews.remove(userId);
            member.post(() -> member.listener.onRemoteUserLeaveRoom(userId, 0));
        }
        main.removeCallbacks(volumeReport);
        post(() -> listener.onExitRoom(0));
    }

    @Implementation
    protected void switchRole(int role) {
        boolean video = videoAvailable();
        boolean audio = audioAvailable();
        boolean wasAnchor = isAnchor();
        this.role = role;
        if (room != null && wasAnchor != isAnchor()) {
            for (ShadowTRTCCloudImpl member : others()) {
                if (isAnchor()) {
                    member.post(() -> member.listener.onRemoteUserEnterRoom(userId));
                } else {
                    member.post(() -> member.listener.onRemoteUserLeaveRoom(userId, 0));
                }
            }
        }
        announce(video, audio);
        post(() -> listener.onSwitchRole(0, ""));
    }

    @Implementation
    protected void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        encParam = param;
    }

    @Implementation
    protected void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        change(() -> previewing = true);
        localView = view;
        int[] size = videoSize();
        post(() -> listener.onFirstVideoFrame("", TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, size[0], size[1]));
        if (videoAvailable()) {
            post(() -> listener.onSendFirstLocalVideoFrame(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG));
        }
    }

    @Implementation
    protected void stopLocalPreview() {
        change(() -> previewing = false);
    }

    @Implementation
    protected void muteLocalVideo(boolean mute) {
        change(() -> videoMuted = mute);
    }

    /**
     * The stream type is ignored, so muting the sub stream here also mutes the camera's big
     * stream. TRTC mutes only the stream it is given.
     */
    @Implementation
    protected void muteLocalVideo(int streamType, boolean mute) {
        muteLocalVideo(mute);
    }

    @Implementation
    protected void startLocalAudio(int quality) {
        change(() -> audioStarted = true);
    }

    @Implementation
    protected void stopLocalAudio() {
        change(() -> audioStarted = false);
    }

    @Implementation
    protected void muteLocalAudio(boolean mute) {
        change(() -> audioMuted = mute);
    }

    private ShadowTRTCCloudImpl member(String uid) {
        for (ShadowTRTCCloudImpl member : others()) {
            if (member.userId.equals(uid)) {
                return member;
            }
        }
        return null;
    }

    /**
     * The stream type is not kept: a first frame is always reported as the big stream, even when
     * the sub stream is asked for, and only one view per user is held. TRTC can show a user's big
     * and sub streams in separate views.
     */
    @Implementation
    protected void startRemoteView(String uid, int streamType, TXCloudVideoView view) {
        remoteViews.put(uid, view);
        ShadowTRTCCloudImpl sender = member(uid);
        if (sender != null) {
            firstFrameOf(sender);
        }
    }

    @Implementation
    protected void stopRemoteView(String uid) {
        remoteViews.remove(uid);
    }

    /**
     * Removes the user's view whatever the stream type, whereas TRTC stops only the stream it is
     * given.
     */
    @Implementation
    protected void stopRemoteView(String uid, int streamType) {
        remoteViews.remove(uid);
    }

    @Implementation
    protected void muteRemoteVideoStream(String uid, boolean mute) {
        boolean shown = false;
        ShadowTRTCCloudImpl sender = member(uid);
        if (sender != null) {
            shown = showsVideoOf(sender);
        }
        remoteVideoMuted.put(uid, mute);
        if (sender != null && !shown) {
            firstFrameOf(sender);
        }
    }

    @Implementation
    protected void muteAllRemoteVideoStreams(boolean mute) {
        allRemoteVideoMuted = mute;
        remoteVideoMuted.clear();
    }

    @Implementation
    protected void muteRemoteAudio(String uid, boolean mute) {
        remoteAudioMuted.put(uid, mute);
    }

    @Implementation
    protected void muteAllRemoteAudio(boolean mute) {
        allRemoteAudioMuted = mute;
        remoteAudioMuted.clear();
    }

    @Implementation
    protected void setAudioCaptureVolume(int volume) {
        captureVolume = volume;
    }

    @Implementation
    protected int getAudioCaptureVolume() {
        return captureVolume;
    }

    @Implementation
    protected void setAudioPlayoutVolume(int volume) {
        playoutVolume = volume;
    }

    @Implementation
    protected int getAudioPlayoutVolume() {
        return playoutVolume;
    }

    /**
     * Only keeps the image: the stream type, position and width are ignored and nothing is drawn
     * on the sent video. TRTC places the watermark on that stream.
     */
    @Implementation
    protected void setWatermark(Bitmap image, int streamType, float x, float y, float width) {
        watermark = image;
    }

    /**
     * Only keeps the image: the frame rate is ignored and nothing is sent while the video is
     * muted. TRTC sends this picture in place of the camera at that rate.
     */
    @Implementation
    protected void setVideoMuteImage(Bitmap image, int fps) {
        muteImage = image;
    }

    /** Only an anchor in a room can send; every other member receives. */
    @Implementation
    protected boolean sendCustomCmdMsg(int cmdId, byte[] data, boolean reliable, boolean ordered) {
        if (room == null || !isAnchor()) {
            return false;
        }
        // The reliable and ordered flags are ignored: every other member gets each command once
        // and in order. TRTC may drop or reorder commands sent as unreliable or unordered.
        int seq = ++commandSeq;
        byte[] message = data.clone();
        for (ShadowTRTCCloudImpl member : others()) {
            member.post(() -> member.listener.onRecvCustomCmdMsg(userId, cmdId, seq, message));
        }
        return true;
    }

    /** SEI rides on the sent video, so it needs this member's video on. */
    @Implementation
    protected boolean sendSEIMsg(byte[] data, int repeatCount) {
        if (!videoAvailable()) {
            return false;
        }
        byte[] message = data.clone();
        for (ShadowTRTCCloudImpl member : others()) {
            member.post(() -> member.listener.onRecvSEIMsg(userId, message));
        }
        return true;
    }

    /** A null user id is the local video; a picture comes only of video that is on. */
    @Implementation
    protected void snapshotVideo(String uid, int streamType, TRTCCloudListener.TRTCSnapshotListener snapshotListener) {
        ShadowTRTCCloudImpl sender = uid == null ? this : member(uid);
        Bitmap picture = null;
        if (sender != null && (sender == this ? previewing : sender.videoAvailable())) {
            int[] size = sender.videoSize();
            picture = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
        }
        Bitmap result = picture;
        main.post(() -> snapshotListener.onSnapshotComplete(result));
    }

    @Implementation
    protected void enableAudioVolumeEvaluation(int interval) {
        main.removeCallbacks(volumeReport);
        volumeInterval = interval;
        if (interval > 0) {
            main.postDelayed(volumeReport, interval);
        }
    }

    /** The local user's entry has an empty user id. */
    private void reportVolumes() {
        ArrayList<TRTCCloudDef.TRTCVolumeInfo> volumes = new ArrayList<>();
        int total = 0;
        if (audioAvailable()) {
            volumes.add(volumeInfo("", captureVolume));
            total = captureVolume;
        }
        for (ShadowTRTCCloudImpl member : others()) {
            Boolean muted = remoteAudioMuted.get(member.userId);
            if (member.audioAvailable() && !(muted != null ? muted : allRemoteAudioMuted)) {
                volumes.add(volumeInfo(member.userId, member.captureVolume));
                total = Math.max(total, member.captureVolume);
            }
        }
        int totalVolume = total;
        if (listener != null) {
            listener.onUserVoiceVolume(volumes, totalVolume);
        }
        if (volumeInterval > 0) {
            main.postDelayed(volumeReport, volumeInterval);
        }
    }

    private static TRTCCloudDef.TRTCVolumeInfo volumeInfo(String uid, int volume) {
        TRTCCloudDef.TRTCVolumeInfo info = new TRTCCloudDef.TRTCVolumeInfo();
        info.userId = uid;
        info.volume = volume;
        return info;
    }
}
