/*
 * Routes camera switching to the bound engine. VloudRTC handles the switch itself, while
 * TrtcEngine handles it through its device manager. bindEngine must run first, and binding an
 * engine of neither type keeps the earlier binding.
 */
package app.jaltavia.bridge;

import com.tencent.liteav.device.TXDeviceManager;

import org.jaltavia.sdk.adapter.ABRTC;
import org.jaltavia.sdk.adapter.vloudcore.VloudRTC;
import org.jaltavia.sdk.factory.BRTCFactory;

import app.trtc.engine.TrtcEngine;

public class CameraControllerImpl implements CameraController {
    public BRTCFactory.Engine engine = BRTCFactory.Engine.BRTC;
    public TXDeviceManager deviceManager;
    public VloudRTC vloudRtc;

    public void bindEngine(ABRTC engine) {
        if (engine instanceof VloudRTC) {
            this.engine = BRTCFactory.Engine.BRTC;
            vloudRtc = (VloudRTC) engine;
        } else if (engine instanceof TrtcEngine) {
            this.engine = BRTCFactory.Engine.TRTC;
            deviceManager = ((TrtcEngine) engine).getDeviceManager();
        }
    }
    @Override
    public int switchCamera(boolean isBackCamera) {
        if (engine == BRTCFactory.Engine.BRTC && vloudRtc != null) {
            return vloudRtc.switchCamera(isBackCamera);
        }
        if (engine == BRTCFactory.Engine.TRTC && deviceManager != null) {
            return deviceManager.switchCamera(isBackCamera);
        }
        // Reached when no backend that matches the engine field is bound.
        return 0;
    }
}
