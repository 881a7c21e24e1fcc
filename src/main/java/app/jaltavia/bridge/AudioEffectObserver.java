/*
 * Music observer that records which engine backend is active and, when bound to a TrtcEngine,
 * keeps that engine's audio effect manager; the constructor starts on BRTC.
 */
package app.jaltavia.bridge;

import com.tencent.liteav.audio.TXAudioEffectManager;

import org.jaltavia.sdk.adapter.ABRTC;
import org.jaltavia.sdk.adapter.vloudcore.VloudRTC;
import org.jaltavia.sdk.factory.BRTCFactory;
import org.jaltavia.webrtc.sdk.VloudMusicObserver;

import app.trtc.engine.TrtcEngine;

public class AudioEffectObserver extends VloudMusicObserver {
    private BRTCFactory.Engine engine;
    public TXAudioEffectManager audioEffectManager;

    public AudioEffectObserver() {
        engine = BRTCFactory.Engine.BRTC;
    }


    /**
     * The backend is picked by the runtime type of the engine; an engine of neither type leaves
     * both fields as they were.
     */
    public void bindEngine(ABRTC engine) {
        if (engine instanceof VloudRTC) {
            this.engine = BRTCFactory.Engine.BRTC;
        } else if (engine instanceof TrtcEngine) {
            this.engine = BRTCFactory.Engine.TRTC;
            audioEffectManager = ((TrtcEngine) engine).getAudioEffectManager();
        }
    }
}
