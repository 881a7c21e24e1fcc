/*
 * Declares the callbacks an app implements to receive room, role, mixed-stream, remote-user,
 * media, statistics and connection events from the SDK; it is the type BLive.setListener accepts.
 */
package com.baijiayun.blive.listener;

import android.os.Bundle;

import com.baijiayun.blive.bean.MixSteamAddressBean;
import com.baijiayun.blive.context.BLiveDef;

import java.util.ArrayList;

import app.jaltavia.bridge.RtcEventListener;
import app.stats.RtcStatistics;

public interface BLiveListener extends RtcEventListener {

    //2. 进入/退出房间
    void onEnterRoom(long result);
    void onExitRoom(int reason);


    //3.停止混流
    void onStopTranscode(String code);


    void onTryToReconnect();  //尝试重连

    void onConnectionLost(); // 连接丢失

    void onConnectionRecovery(); //重连成功

    void onRecvSEIMsg(String userId, byte[] data);

    void onMissCustomCmdMsg(String userId, int cmdId, int errCode, int missed);


    @Override
    void onError(int erreNo, String errorMsg, Bundle extraInfo);

    /**
     * There are two onSwitchRole overloads: this one carries the new role, and the later one
     * carries an error code and message.
     */
    void onSwitchRole(BLiveDef.BLiveRoleType role);


    /**
     * onEnterBLiveRoom and onExitBLiveRoom have the same signatures as onEnterRoom and onExitRoom,
     * so implementers must handle both pairs.
     */
    void onEnterBLiveRoom(long result);

    void onExitBLiveRoom(int reason);

    /**
     * Mixed-stream events are keyed by mix id. Added and update events carry the address bean,
     * while removal carries only the id.
     */
    void onMixStreamAdded(String mixid, MixSteamAddressBean info);//混流媒体流新增

    void onMixStreamUpdate(String mixId,MixSteamAddressBean info);

    void onMixStreamRemoved(String mixId);


    void onSwitchRole(int errCode, String errMsg);

    void onRecvCustomCmdMsg(String userId, int cmdId, int seq, byte[] message);


    void onRemoteUserEnterRoom(String userId);

    void onRemoteUserLeaveRoom(String userId, int reason);

    void onUserVideoAvailable(String userId, boolean available);

    void onUserAudioAvailable(String userId, boolean available);

    void onUserSubStreamAvailable(String userId, boolean available);

    @Override
    void onFirstVideoFrame(String userId, int streamType, int width, int height);

    /**
     * Volumes arrive as an untyped ArrayList<Object>, so implementations must cast the elements.
     */
    void onUserVoiceVolume(ArrayList<Object> userVolumes, int totalVolume);


    //6.质量监控事件
    @Override
    void onStatistics(RtcStatistics statistics);

    void onFirstAudioFrame(String userId);

    void onSendFirstLocalVideoFrame(int streamType);

    void onSendFirstLocalAudioFrame();

    @Override
    void onScreenCaptureStarted();

    @Override
    void onScreenCapturePaused();

    @Override
    void onScreenCaptureResumed();

    @Override
    void onScreenCaptureStoped(int reason);


    //启动混流
    void onStartTranscode(String code);


}
