/* Stand-in for the BLive SDK's RTMP player engine (a native player, a device: it can't be had):
 * it keeps which mix stream plays in which view, with the report parameters and the stream
 * addresses it was given, and reports play and stop to its observer. It decodes and draws nothing. */
package com.baijiayun.blive.player;

import android.content.Context;

import com.baijiayun.blive.bean.StreamResolution;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BLiveRtmpEngine {
    private static BLiveRtmpEngine instance;

    private final Map<String, String> playing = new HashMap<>();
    private final Map<String, BLiveView> views = new HashMap<>();
    private BLiveRtmpEventObserver observer;
    private List<StreamResolution> streamList;
    private int timeout;
    private String[] reportParams;

    public static synchronized BLiveRtmpEngine getInstance(Context context) {
        if (instance == null) {
            instance = new BLiveRtmpEngine();
        }
        return instance;
    }

    public void setRtmpEngineObserver(BLiveRtmpEventObserver observer) {
        this.observer = observer;
    }

    public void setReportParams(String appId, String roomId, String userId, String userNumber, String reportUrl, String publicIpUrl, String publicIp) {
        reportParams = new String[]{appId, roomId, userId, userNumber, reportUrl, publicIpUrl, publicIp};
    }

    public void setStreamAddedInfo(List<StreamResolution> streamList, int timeout) {
        this.streamList = streamList;
        this.timeout = timeout;
    }

    public void playAV(String taskId, String url, boolean audioOnly, boolean speedPlay, BLiveView view, int index) {
        playing.put(taskId, url);
        views.put(taskId, view);
        if (observer != null) {
            observer.onPlayStarted(taskId, url, audioOnly);
        }
    }

    public void playAVClose(String taskId, int index) {
        views.remove(taskId);
        if (playing.remove(taskId) != null && observer != null) {
            observer.onPlayStopped(taskId);
        }
    }

    /** Stops every stream. */
    public void dispose() {
        for (String taskId : playing.keySet().toArray(new String[0])) {
            playAVClose(taskId, 0);
        }
    }
}
