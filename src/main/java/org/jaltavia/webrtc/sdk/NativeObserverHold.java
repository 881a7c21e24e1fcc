/*
 * Carries the handle array that VloudClient.nativeCreate returns from native code.
 */
package org.jaltavia.webrtc.sdk;

public class NativeObserverHold {
  public Long[] handles;
}
