/*
 * Holds beauty and whitening levels in the range 0 to 1 and forwards them to the beauty backend of
 * the bound engine: a VloudBeautyController for VloudRTC or a TXBeautyManager for TrtcEngine.
 * bindEngine stores the backend and then replays the stored levels through applyBeauty. The
 * setters clamp each value and push that single level straight to the backend chosen by the engine
 * field. beautyEnabled is derived, and is true when either level is above zero.
 */
package app.jaltavia.bridge;

import com.tencent.liteav.beauty.TXBeautyManager;

import org.jaltavia.sdk.adapter.ABRTC;
import org.jaltavia.sdk.adapter.vloudcore.VloudRTC;
import org.jaltavia.sdk.factory.BRTCFactory;

import app.trtc.engine.TrtcEngine;
import app.rtc.VloudBeautyController;

public class BeautyController implements BeautyManager {
    public BRTCFactory.Engine engine = BRTCFactory.Engine.BRTC;
    public VloudBeautyController vloudBeauty;
    public TXBeautyManager tencentBeauty;
    public boolean beautyEnabled;
    public float beautyLevel;
    public float whitenessLevel;

    public void bindEngine(ABRTC engine) {
        if (engine instanceof VloudRTC) {
            this.engine = BRTCFactory.Engine.BRTC;
            vloudBeauty = ((VloudRTC) engine).getSdkInfo();
        } else if (engine instanceof TrtcEngine) {
            this.engine = BRTCFactory.Engine.TRTC;
            tencentBeauty = ((TrtcEngine) engine).getBeautyManager();
        }
        // Replays the stored levels, so values set before any engine was bound still take effect.
        // Before binding, the setters only store values, because no backend field is set.
        applyBeauty();
    }

    /**
     * Used only by the BRTC branch of the setters. It runs after the level field is stored, so
     * setting beauty to 0 while whiteness is already 0 turns the backend off.
     */
    public final void updateBeautyState() {
        beautyEnabled = beautyLevel > 0 || whitenessLevel > 0;
        if (vloudBeauty != null) {
            vloudBeauty.setEnabled(beautyEnabled);
        }
    }

    public final void applyBeauty() {
        beautyEnabled = beautyLevel > 0 || whitenessLevel > 0;
        if (tencentBeauty != null) {
            tencentBeauty.setBeautyStyle(TXBeautyManager.TXBeautyStyleNature);
            // TrtcEngine levels are integers: 0.45 becomes (int) 4.5 = 4. While beauty is off,
            // both levels are sent as 0.
            tencentBeauty.setBeautyLevel(beautyEnabled ? (int) (beautyLevel * 10) : 0);
            tencentBeauty.setWhitenessLevel(beautyEnabled ? (int) (whitenessLevel * 10) : 0);
        }

        if (vloudBeauty != null) {
            vloudBeauty.setEnabled(beautyEnabled);
            vloudBeauty.setSmoothLevel(beautyLevel);
            vloudBeauty.setWhitenLevel(whitenessLevel);
        }
    }

    @Override
    public void setBeautyLevel(float level) {
        // Clamps into 0 to 1, so -0.2 becomes 0 and 1.5 becomes 1.
        beautyLevel = Math.min (1f, Math.max (0f, level));
        if (engine == BRTCFactory.Engine.TRTC && tencentBeauty != null){
            // For TrtcEngine the stored level is also capped at 0.9, so an input of 1.0 is kept as
            // 0.9 and sent as 9.
            beautyLevel = Math.min (0.9f, beautyLevel);
            tencentBeauty.setBeautyLevel((int) (beautyLevel * 10));
        } else if (engine == BRTCFactory.Engine.BRTC && vloudBeauty != null) {
            updateBeautyState();
            vloudBeauty.setSmoothLevel(beautyLevel);
        }
    }

    @Override
    public void setWhitenessLevel(float level) {
        whitenessLevel = Math.min (1f, Math.max (0f, level));
        if (engine == BRTCFactory.Engine.TRTC && tencentBeauty != null){
            // Same clamp and 0.9 cap as the beauty level, applied to whitening.
            whitenessLevel = Math.min (0.9f, whitenessLevel);
            tencentBeauty.setWhitenessLevel((int) (whitenessLevel * 10));
        } else if (engine == BRTCFactory.Engine.BRTC && vloudBeauty != null) {
            updateBeautyState();
            vloudBeauty.setWhitenLevel(whitenessLevel);
        }
    }
}
