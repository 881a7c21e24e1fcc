/*
 * Forwards each public client call to a native instance method and fixes some arguments on the
 * way: a join timeout of 8000 and a statistics interval of 5000. Streams are passed by their
 * native handle. Audio track usage goes to the static WebRtcAudioControl, so it applies to every
 * client, not just this one.
 */
package org.jaltavia.webrtc.sdk;

import androidx.annotation.NonNull;

import com.baijiayun.audio.WebRtcAudioControl;

import org.jaltavia.webrtc.sdk.bean.JoinConfig;

import app.rtc.ClientObserverProxy;

/**
 * VloudClient 是一个 BRTC 客户端的类，
 * 它为开发者提供了用来加入房间，离开房间，及响应各种事件的接口。
 * <p>
 */
public class VloudClientImp extends VloudClient {

  @Override
  public void setAudioTrackUsage(@NonNull int usage) {
    WebRtcAudioControl.setAudioTrackUsageAttribute(usage);
  }

  @Override
  public void enableStatsReport(boolean enable, int serviceType, int statisticsLevel) {
    nativeStatisticsStatus(enable, serviceType, statisticsLevel, 5000);
  }

  /**
   * Only checks the native pointer: a zero value throws, so VloudClient.create never registers the
   * client; the other arguments are not stored here.
   */
  public VloudClientImp(long callClient, NativeObserverHold nativeObserverHold, ClientObserverProxy wrapper) {
    if (callClient == 0) {
      throw new RuntimeException("Failed to construct VloudClientImpl with empty native client!");
    }
  }

  public final native void nativeAddDevice(VloudDevice device);

  @Override
  public void setDevice(VloudDevice device) {
    nativeAddDevice(device);
  }

  @Override
  public void setComments(String comments) {
    nativeSetComments(comments);
  }

  public final native void nativeSetComments(String comments);

  /**
   * Empty; VloudClient.destroy calls it right after nativeDestroy.
   */
  @Override
  public void release() {
  }

  @Override
  public void leaveRoom() {
    nativeLeaveRoom();
  }

  public final native void nativeAppToggleBackground(boolean appIsBackground);

  public final native void nativeJoinRoom(JoinConfig roomConfig, int timeout, String authInfo);

  public final native void nativeLeaveRoom();

  public final native void nativeAddStream(long nativeStream);

  public final native void nativeRemoveStream(long nativeStream);

  public final native void nativeSendMessage(int roomId, String userId, String data);

  public final native void nativeStatisticsStatus(boolean enable, int serviceType, int statisticsLevel,
                                               int statisticsInterval);
  /**
   * App 退入后台或切换回前台。
   *
   * @param enable true 表示设置后台
   */
  @Override
  public void setBackground(boolean enable) {
    nativeAppToggleBackground(enable);
  }

  /**
   * 加入房间
   */
  @Override
  public void joinRoom(JoinConfig config, String authInfo) {
    nativeJoinRoom(config, 8000, authInfo);
  }

  /**
   * 添加媒体流
   *
   * @param stream 媒体流对象
   */
  @Override
  public void addStream(@NonNull VloudStream stream) {
    nativeAddStream(stream.getNativeHandle());
  }

  /**
   * 移除媒体流
   *
   * @param stream 媒体流对象
   */
  @Override
  public void removeStream(@NonNull VloudStream stream) {
    nativeRemoveStream(stream.getNativeHandle());
  }

  /**
   * 发送自定义消息
   */
  @Override
  public void sendMessage(int kind, String toId, String text) {
    nativeSendMessage(kind, toId, text);
  }

}
