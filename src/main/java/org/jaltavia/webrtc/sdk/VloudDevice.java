/*
 * Device object passed to VloudClient.setDevice; its constructor keeps neither argument.
 */
package org.jaltavia.webrtc.sdk;

import android.content.Context;

/**
 * 音视频处理的装置
 */
public class VloudDevice {
  public VloudDevice(Context context, String userId) {
  }
}
