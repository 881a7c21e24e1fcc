/*
 * Turns raw sensor angles from Android's OrientationEventListener into one of four video rotations
 * and tells a registered RotationCallback only when that rotation changes. The last reported
 * rotation is held in the rotation field, which starts at 0, so repeated readings in the same
 * range produce no callback.
 */
package app.jaltavia.stream;

import android.content.Context;
import android.view.OrientationEventListener;

import org.jaltavia.sdk.BRTCDef;

import u.c.a.a0.thread.OrientationUtil;

/**
 *
 * Hardware rotation listener
 *
 */
public class DeviceRotationListener extends OrientationEventListener {

    public BRTCDef.BRTCVideoRotation rotation;
    public RotationCallback callback;

    public final Context context;

    public DeviceRotationListener(Context context) {
        super(context);
        this.context = context;
        rotation = BRTCDef.BRTCVideoRotation.BRTCVideoRotation_0;
    }

    public final int getDeviceRotation() {
        return OrientationUtil.getDisplayRotation(context);
    }

    public void setCallback(RotationCallback callback) {
        this.callback = callback;
    }

    public final BRTCDef.BRTCVideoRotation toRotation(int orientation) {
        BRTCDef.BRTCVideoRotation rotation = BRTCDef.BRTCVideoRotation.BRTCVideoRotation_0;
        // The ranges invert the angle: 90 gives 270, 180 gives 180 and 300 gives 90. Anything at
        // or below 45 or above 315, such as 10 or 350, stays 0; exactly 45 is 0 and 46 is 270.
        if (orientation > 45 && orientation <= 135) {
            rotation = BRTCDef.BRTCVideoRotation.BRTCVideoRotation_270;
        } else if (orientation > 135 && orientation <= 225) {
            rotation = BRTCDef.BRTCVideoRotation.BRTCVideoRotation_180;
        } else if (orientation > 225 && orientation <= 315) {
            rotation = BRTCDef.BRTCVideoRotation.BRTCVideoRotation_90;
        }
        return rotation;
    }

    @Override
    public void onOrientationChanged(int orientation) {

        // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported when the device lies flat;
        // returning here keeps the previous rotation instead of snapping to 0.
        if (orientation == -1) return;

        BRTCDef.BRTCVideoRotation newRotation = toRotation(orientation);
        // Comparing with the stored value means the callback fires once per range crossing, not on
        // every sensor tick.
        if (rotation != newRotation) {
            rotation = newRotation;
            getDeviceRotation();
            if (callback != null) {
                callback.onRotationChanged(rotation);
            }
        }
    }
}
