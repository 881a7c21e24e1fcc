/*
 * Render settings defaulting to rotation 0, fill mode and automatic mirroring; used for local and
 * remote rendering.
 */
package app.jaltavia.bridge;

import org.jaltavia.sdk.BRTCDef;

public class VideoRenderParams {
    public BRTCDef.BRTCVideoRotation rotation = BRTCDef.BRTCVideoRotation.BRTCVideoRotation_0;
    public BRTCDef.BRTCVideoFillMode fillMode = BRTCDef.BRTCVideoFillMode.BRTCVideoFillMode_Fill;
    public BRTCDef.BRTCVideoMirrorType mirrorType = BRTCDef.BRTCVideoMirrorType.BRTCVideoMirrorTypeAuto;
}
