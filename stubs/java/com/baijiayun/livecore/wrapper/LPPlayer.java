/* Stand-in for the live SDK's player of remote streams (com.baijiayun.livecore, closed, not served).
   A renderer is a device: it keeps which user plays in which view, the link type, and the position
   of the warming-up (RTMP) streams, which move on with the clock while playing; it decodes nothing. */
package com.baijiayun.livecore.wrapper;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.listener.LPPlayerListener;
import com.baijiayun.livecore.wrapper.impl.LPVideoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Each play binds or clears a user's view in the map and then tells every listener; after
 * playAudio the user still counts as playing, held with no view. The link type lives in a subject
 * that starts at UDP and replays its latest value to each new subscriber. A warming-up stream's
 * position is its stored offset plus the time since it resumed, wrapped by the partner's duration:
 * offset 2000 ms, running for 5000 ms, duration 4000 ms gives 7000 % 4000 = 3000.
 */
public class LPPlayer {
    private final LPSDKContext context;
    private final Map<String, LPVideoView> playing = new HashMap<>();
    private final Map<String, long[]> rtmpStreams = new HashMap<>();
    private final List<LPPlayerListener> listeners = new CopyOnWriteArrayList<>();
    private final BehaviorSubject<LPConstants.LPLinkType> linkTypes = BehaviorSubject.createDefault(LPConstants.LPLinkType.UDP);
    private String tcpWithCdn = "";

    public LPPlayer(LPSDKContext context) {
        this.context = context;
    }

    public void addPlayerListener(LPPlayerListener listener) {
        listeners.add(listener);
    }

    public void removePlayerListener(LPPlayerListener listener) {
        listeners.remove(listener);
    }

    public void playVideo(String userId, LPVideoView view) {
        view.setUserId(userId);
        playing.put(userId, view);
        for (LPPlayerListener listener : listeners) listener.onPlaySuccess(userId);
    }

    public void playAudio(String userId) {
        LPVideoView view = playing.put(userId, null);
        if (view != null) view.setUserId(null);
        for (LPPlayerListener listener : listeners) listener.onPlaySuccess(userId);
    }

    public void playAVClose(String userId) {
        LPVideoView view = playing.remove(userId);
        if (view != null) view.setUserId(null);
        for (LPPlayerListener listener : listeners) listener.onPlayClose(userId);
    }

    public boolean isPlaying(String userId) {
        return playing.containsKey(userId);
    }

    public LPConstants.LPLinkType getLinkType() {
        return linkTypes.getValue();
    }

    public boolean setLinkType(LPConstants.LPLinkType linkType) {
        if (linkType == getLinkType()) return false;
        linkTypes.onNext(linkType);
        return true;
    }

    public boolean setLinkTypeTcpWithCdn(String cdn) {
        if (getLinkType() == LPConstants.LPLinkType.TCP && cdn.equals(tcpWithCdn)) return false;
        tcpWithCdn = cdn;
        linkTypes.onNext(LPConstants.LPLinkType.TCP);
        return true;
    }

    public Observable<LPConstants.LPLinkType> getObservableOfLinkType() {
        return linkTypes;
    }

    // A warming-up stream: {position at start (ms), start time (ms, 0 while paused)}.
    private long[] rtmp(String id) {
        return rtmpStreams.computeIfAbsent(id, k -> new long[]{0, System.currentTimeMillis()});
    }

    private int durationMs() {
        return context.getPartnerConfig().warmingUpVideoDuration * 1000;
    }

    public int getCurrentPositionOfRtmpStream(String id) {
        long[] s = rtmp(id);
        long position = s[1] == 0 ? s[0] : s[0] + System.currentTimeMillis() - s[1];
        return (int) (durationMs() == 0 ? position : position % durationMs());
    }

    public int getDurationOfRtmpStream(String id) {
        return durationMs();
    }

    public void seekRtmpStream(String id, int position) {
        long[] s = rtmp(id);
        s[0] = Math.max(0, Math.min(position, durationMs()));
        if (s[1] != 0) s[1] = System.currentTimeMillis();
    }

    public void pauseRtmpStream(String id) {
        long[] s = rtmp(id);
        if (s[1] == 0) return;
        s[0] = getCurrentPositionOfRtmpStream(id);
        s[1] = 0;
    }

    public void resumeRtmpStream(String id) {
        long[] s = rtmp(id);
        if (s[1] == 0) s[1] = System.currentTimeMillis();
    }
}
