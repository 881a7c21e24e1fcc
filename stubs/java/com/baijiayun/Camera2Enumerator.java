/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

/** Used where the camera2 service lists cameras; the devices are enumerated as for Camera1. */
public class Camera2Enumerator extends Camera1Enumerator {
    public final Context context;

    public Camera2Enumerator(Context context) {
        super(true);
        this.context = context;
    }

    /**
     * Any listed camera counts; WebRTC also rejects legacy hardware levels.
     */
    public static boolean isSupported(Context context) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            return manager != null && manager.getCameraIdList().length > 0;
        } catch (CameraAccessException e) {
            return false;
        }
    }
}
