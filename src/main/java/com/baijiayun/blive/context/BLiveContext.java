package com.baijiayun.blive.context;

import com.baijiayun.blive.listener.BLiveListener;
import com.baijiayun.blive.network.ApiService;
import com.baijiayun.blive.network.RoomServer;
import com.baijiayun.blive.player.BLiveView;
import com.baijiayun.blive.utils.SDKTaskQueue;

/**
 * One room session of the SDK: its parameters and listener, the web and room servers it talks
 * to, the queue that enters the room, mix transcoding and the playing of mix streams.
 */
public interface BLiveContext {
    BLiveDef.BLiveParams getLiveParams();

    void setLiveParams(BLiveDef.BLiveParams params);

    void setBLiveListener(BLiveListener listener);

    boolean isJoinWebRTCRoom();

    RoomServer getRoomServer();

    ApiService getWebServer();

    void startMixTranscode(BLiveDef.MixStreamParams param);

    void stopMixTranscode(String taskId);

    void playMixStream(BLiveView liveView, String taskId, String url, boolean isSpeedPlay, boolean isAudio);

    void stopMixStream(String taskId, String url);

    void destroy();

    SDKTaskQueue createRoomTaskQueue(SDKTaskQueue.BTaskQueueListener listener);
}
