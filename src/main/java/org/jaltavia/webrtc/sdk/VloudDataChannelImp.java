/*
 * Forwards connect and send to native instance methods; the constructor is marked for calls from
 * native code and keeps no state.
 */
package org.jaltavia.webrtc.sdk;

import com.baijiayun.CalledByNative;

public class VloudDataChannelImp extends VloudDataChannel {

  @CalledByNative
  public VloudDataChannelImp(long nativeDataChannel) {

  }

  @Override
  public void connect() {
    nativeConnect();
  }

  @Override
  public void send(String msg) {
    nativeSend(msg);
  }

  public final native void nativeConnect();

  public final native void nativeSend(String msg);
}
