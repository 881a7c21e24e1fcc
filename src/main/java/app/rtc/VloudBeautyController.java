/*
 * Keeps beauty filter settings (an on flag plus smoothing and whitening levels) and pushes every
 * change to each registered BeautySettings listener. A listener added later receives nothing until
 * the next setter call.
 */
package app.rtc;

import android.os.Handler;

import com.baijiayun.YuvConverter;

import java.util.ArrayList;
import java.util.List;

import video.filter.BeautySettings;

public class VloudBeautyController {

    public List<BeautySettings> listeners = new ArrayList<>();
    public boolean enabled;

    /**
     * Both levels start at 0.2, and their setters keep them within 0.0 to 1.0.
     */
    public float smoothLevel = 0.2f;
    public float whitenLevel = 0.2f;

    public void setHandler(Handler mHandler) {
    }

    public void addListener(BeautySettings beauty) {
        listeners.add(beauty);
    }

    public float getSmoothLevel() {
        return smoothLevel;
    }

    public float getWhitenLevel() {
        return whitenLevel;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void removeListener(BeautySettings beauty) {
        listeners.remove(beauty);
    }

    public void setConverter(YuvConverter converter) {
    }

    public void setSmoothLevel(float level) {
        // The value is clamped before it is stored and forwarded: 1.5 becomes 1.0 and -0.2 becomes
        // 0.0. A listener added twice is told twice.
        smoothLevel = Math.min(1.0f, Math.max(0.0f, level));
        for (BeautySettings beauty : listeners) {
            beauty.setBeautyLevel(smoothLevel);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        for (BeautySettings beauty : listeners) {
            beauty.setEnabled(enabled);
        }
    }

    public void setWhitenLevel(float level) {
        this.whitenLevel = Math.min(1.0f, Math.max(0f, level));
        for (BeautySettings beauty : listeners) {
            beauty.setWhitenessLevel(whitenLevel);
        }
    }
}
