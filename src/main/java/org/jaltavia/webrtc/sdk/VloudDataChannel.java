/*
 * Wraps a native channel created from an app key and client ID, and returns null when the native
 * library has not been loaded yet; connect and send are left to the subclass.
 */
package org.jaltavia.webrtc.sdk;

import android.content.Context;

import com.baijiayun.NativeLibrary;

public abstract class VloudDataChannel {

  public abstract void connect();

  public abstract void send(String msg);

  public synchronized static VloudDataChannel create(
          String appKey, String clientId, Context context) {
    // Callers must load the library first, for example through VloudClient.initialize, or handle a
    // null result.
    if (!NativeLibrary.isLoaded()) {
      return null;
    }
    long nativeDataChannel = nativeCreate(appKey, clientId);
    return new VloudDataChannelImp(nativeDataChannel);
  }

  public static native long nativeCreate(String app_id, String context);
}
