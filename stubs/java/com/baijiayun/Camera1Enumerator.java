/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

/** The cameras android.hardware.Camera reports, named "Camera <index>". */
public class Camera1Enumerator implements CameraEnumerator {
    public final boolean captureToTexture;

    public Camera1Enumerator(boolean captureToTexture) {
        this.captureToTexture = captureToTexture;
    }

    @Override
    public String[] getDeviceNames() {
        String[] names = new String[Camera.getNumberOfCameras()];
        for (int i = 0; i < names.length; i++) {
            names[i] = "Camera " + i;
        }
        return names;
    }

    static int index(String deviceName) {
        return Integer.parseInt(deviceName.substring(deviceName.lastIndexOf(' ') + 1));
    }

    static Camera.CameraInfo info(String deviceName) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(index(deviceName), info);
        return info;
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return info(deviceName).facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    @Override
    public boolean isBackFacing(String deviceName) {
        return info(deviceName).facing == Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    /** The preview sizes and frame-rate ranges the camera's parameters list. */
    @Override
    public List<CameraEnumerationAndroid.CaptureFormat> getSupportedFormats(String deviceName) {
        List<CameraEnumerationAndroid.CaptureFormat> formats = new ArrayList<>();
        Camera camera = Camera.open(index(deviceName));
        try {
            Camera.Parameters parameters = camera.getParameters();
            int minFps = 0;
            int maxFps = 30;
            List<int[]> ranges = parameters.getSupportedPreviewFpsRange();
            if (ranges != null && !ranges.isEmpty()) {
                int[] range = ranges.get(ranges.size() - 1);
                // Divides the range by 1000 into whole frames per second, unlike WebRTC, whose
                // FramerateRange keeps frames per second times 1000.
                minFps = range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX] / 1000;
                maxFps = range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX] / 1000;
            }
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                formats.add(new CameraEnumerationAndroid.CaptureFormat(size.width, size.height,
                        new CameraEnumerationAndroid.CaptureFormat.FramerateRange(minFps, maxFps)));
            }
        } finally {
            camera.release();
        }
        return formats;
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        // Returns a capturer that sends flat grey frames on a timer and never opens the camera,
        // unlike WebRTC's Camera1Capturer, which streams the camera preview.
        return new CameraCapturer(this, deviceName, eventsHandler);
    }
}
