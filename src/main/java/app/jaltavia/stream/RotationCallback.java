/*
 * Contract for receiving the new video rotation after each change.
 */
package app.jaltavia.stream;

import org.jaltavia.sdk.BRTCDef;

/**
 * 屏幕旋转回调
 */
public interface RotationCallback {
    void onRotationChanged(BRTCDef.BRTCVideoRotation rotation);
}
