/*
 * Creates a camera capturer and the list of output sizes it supports. createCapturer picks an
 * enumerator (the preselected Camera1 or Camera2 API, else Camera2 when supported, else Camera1),
 * picks the first device that matches facing, or else the first device, and sends the capturer's
 * events on to the listener. It then rebuilds captureFormats by removing repeated sizes and
 * sorting them by area, and fills outputSizes from them for getClosestOutputSize. Error,
 * disconnect and close events clear the enumerator so the next creation builds a new one, and
 * switchCamera updates facing through switchHandler.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.baijiayun.Camera1Enumerator;
import com.baijiayun.Camera2Enumerator;
import com.baijiayun.CameraEnumerationAndroid;
import com.baijiayun.CameraEnumerator;
import com.baijiayun.CameraVideoCapturer;
import com.baijiayun.Logging;
import com.baijiayun.Size;
import com.baijiayun.VideoCapturer;
import com.baijiayun.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CameraCaptureWrapper {

    /**
     * Formats of the selected device after removing repeats, ordered smallest area first;
     * outputSizes mirrors it one size per entry.
     */
    public List<CameraEnumerationAndroid.CaptureFormat> captureFormats = new ArrayList<>();
    public List<Size> outputSizes = new ArrayList<>();
    public CameraEnumerator enumerator;
    public CameraVideoCapturer capturer;
    public Context context;
    public boolean toTexture;
    public String preselectedApi;
    public CameraEventListener listener;
    /**
     * Read only when a capturer is created; once one exists, changing it has no effect until
     * dispose clears the capturer.
     */
    public CameraFacing facing = CameraFacing.FRONT;

    public enum CameraFacing {
        FRONT(0, "FRONT"),
        BACK(1, "BACK");

        /**
         * 0 for FRONT and 1 for BACK, exposed by getId; type is the label returned by toString and
         * used in logs.
         */
        private int id;
        private String type;

        CameraFacing(int id, String type) {
            this.id = id;
            this.type = type;
        }

        public int getId() {
            return id;
        }

        @Override
        public String toString() {
            return type;
        }
    }

    /**
     * 相机事件通知
     */
    public interface CameraEventListener {
        void onCameraSwitchDone(boolean isFront);

        void onCameraSwitchError(String msg);

        void onCameraError(String msg);

        void onCameraClosed();

        void onCameraDisconnected();

        void onCameraFreezed(String msg);

        void onFirstFrameAvailable();
    }

    // 初始化的时候会指定为前置摄像头，后面我们直接修改facing值可以做到选择不同摄像头创建
    public CameraCaptureWrapper(Context context) {
        this.context = context;
    }

    public static boolean hasCameraPermission(Context context) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0;
    }

    public static boolean hasAudioPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0;
    }

    public final boolean createCapturer() {
        // An existing capturer is kept as it is, so facing and the preselected API only matter for
        // the first creation after dispose.
        if (capturer != null) {
            return true;
        }
        if (!hasCameraPermission(context)) {
            Logging.report(Logging.Severity.LS_ERROR, "CameraCaptureWrapper", "Failed to create camera capture because insufficient permissions");
            return false;
        }
        if (preselectedApi != null) {
            // An empty string skips preselection; an unknown or failed name only logs, and
            // ensureEnumerator then picks the default API.
            if (!preselectedApi.equals("") && !preselectEnumerator()) {
                LogUtil.w("CameraCaptureWrapper", "Prepare selection camera: " + preselectedApi + "(toTexture: " + toTexture + ") is not support, Use the default creation method");
            }
        }
        if (!ensureEnumerator()) {
            LogUtil.w("CameraCaptureWrapper", "Failed to create camera capture because CameraEnumerator is null object");
            return false;
        }
        String[] deviceNames = enumerator.getDeviceNames();
        // no one camera
        if (deviceNames.length == 0) {
            LogUtil.e("CameraCaptureWrapper", "Failed to create camera capture because not found any camera device name");
            return false;
        }
        LogUtil.i("CameraCaptureWrapper", "Create camera capture with facing " + facing.toString());
        String deviceName = "";
        // Takes the first device whose facing matches; if none matches, deviceName stays empty and
        // the first device listed is used.
        for (String device : deviceNames) {
            if ((facing == CameraFacing.FRONT && enumerator.isFrontFacing(device))) {
                deviceName = device;
                break;
            } else if (facing == CameraFacing.BACK && enumerator.isBackFacing(device)) {
                deviceName = device;
                break;
            }
        }
        if (deviceName.isEmpty()) {
            LogUtil.w("CameraCaptureWrapper", "Not found camera device name by facing(" + facing.toString() + "), use the first one");
            deviceName = deviceNames[0];
        } else {
            LogUtil.i("CameraCaptureWrapper", "Select camera (" + deviceName + "), facing: " + facing.toString());
        }

        capturer = enumerator.createCapturer(deviceName, new CameraVideoCapturer.CameraEventsHandler() {
            @Override
            public void onCameraError(String msg) {
                // Dropping the enumerator on error, disconnect or close makes the next
                // ensureEnumerator build a new one.
                enumerator = null;
                if (listener != null) {
                    listener.onCameraError(msg);
                }
            }

            @Override
            public void onCameraDisconnected() {
                enumerator = null;
                if (listener != null) {
                    listener.onCameraDisconnected();
                }
            }

            @Override
            public void onCameraFreezed(String errorDescription) {
                if (listener != null) {
                    listener.onCameraFreezed(errorDescription);
                }
            }

            @Override
            public void onCameraOpening(String cameraName) {

            }

            @Override
            public void onFirstFrameAvailable() {
                if (listener != null) {
                    listener.onFirstFrameAvailable();
                }
            }

            @Override
            public void onCameraClosed() {
                enumerator = null;
                if (listener != null) {
                    listener.onCameraClosed();
                }
            }
        });

        // Both lists are cleared first because collectOutputSizes appends to outputSizes rather
        // than replacing it.
        captureFormats.clear();
        outputSizes.clear();
        for (CameraEnumerationAndroid.CaptureFormat capFormat : enumerator.getSupportedFormats(deviceName)) {
            this.captureFormats.add(capFormat);
        }
        // Order matters: repeats are removed before sorting, and sizes are collected last so
        // outputSizes follows the sorted order.
        removeDuplicateFormats();
        sortFormatsByArea();
        collectOutputSizes();
        return capturer != null;
    }

    public void setListener(CameraEventListener listener) {
        this.listener = listener;
    }

    /**
     * A successful switch records the new facing from the result, so getFacing matches the camera
     * actually in use.
     */
    public final CameraVideoCapturer.CameraSwitchHandler switchHandler = new CameraVideoCapturer.CameraSwitchHandler() {
        @Override
        public void onCameraSwitchDone(boolean isFrontCamera) {
            facing = isFrontCamera ? CameraFacing.FRONT : CameraFacing.BACK;
            if (listener != null) {
                listener.onCameraSwitchDone(isFrontCamera);
            }
        }

        @Override
        public void onCameraSwitchError(String errorDescription) {
            if (listener != null) {
                listener.onCameraSwitchError(errorDescription);
            }
        }
    };

    public final boolean ensureEnumerator() {
        if (enumerator == null) {
            // Passes true to Camera1Enumerator, the same flag preselectEnumerator takes from
            // toTexture.
            if (Camera2Enumerator.isSupported(context)) {
                enumerator = new Camera2Enumerator(context);
                LogUtil.i("CameraCaptureWrapper", "Use Camera2 API.");
            } else {
                enumerator = new Camera1Enumerator(true);
                LogUtil.i("CameraCaptureWrapper", "Does not support Camera2 API, use Camera1 instead");
            }
        }
        return enumerator != null;
    }

    /**
     * Nulls both references so a later createCapturer starts over with a new enumerator and device
     * choice.
     */
    public synchronized void dispose() {
        LogUtil.i("CameraCaptureWrapper", "dispose CameraCaptureWrapper");
        releaseCapturer();
        enumerator = null;
        capturer = null;
    }


    public synchronized void releaseCapturer() {
        if (capturer != null) {
            capturer.dispose();
        }
    }

    public boolean switchCamera() {
        if (capturer != null) {
            capturer.switchCamera(switchHandler);
            return true;
        }

        return false;
    }

    public final List<Size> collectOutputSizes() {
        // Leaves outputSizes untouched when there are no formats, so the caller gets an empty
        // list.
        if (captureFormats == null || captureFormats.isEmpty()) {
            return outputSizes;
        }
        for (int i = 0; i < captureFormats.size(); i++) {
            Size size = new Size(captureFormats.get(i).width, captureFormats.get(i).height);
            LogUtil.i("CameraCaptureWrapper", "Camera size: [" + size.width + "x" + size.height + ", fps range: [" + captureFormats.get(i).framerate.min + "~" + captureFormats.get(i).framerate.max + "]");
            outputSizes.add(size);
        }
        return outputSizes;
    }

    public VideoCapturer getVideoCapturer() {
        if (capturer == null) {
            // The lazy creation can fail, such as with no camera permission or no devices, so the
            // result may be null.
            createCapturer();
        }
        return capturer;
    }

    public CameraFacing getFacing() {
        return this.facing;
    }

    public Size getClosestOutputSize(int viewWidth, int viewHeight) {
        // With no known sizes the requested size is returned unchanged, e.g. 360x640 gives
        // 360x640.
        if (outputSizes.isEmpty()) {
            return new Size(viewWidth, viewHeight);
        }

        return CameraEnumerationAndroid.getClosestSupportedSize(outputSizes, viewWidth, viewHeight);
    }

    public void setPreselectedApi(String preselectedApi, boolean toTexture) {
        this.preselectedApi = preselectedApi;
        this.toTexture = toTexture;
    }

    public void setFacing(CameraFacing facing) {
        this.facing = facing;
    }

    public final boolean preselectEnumerator() {
        if (enumerator == null) {
            // Names match case-insensitively, "camera1" or "camera2"; an enumerator that already
            // exists is kept, and any other name leaves it null and returns false.
            if (this.preselectedApi.equalsIgnoreCase("camera1")) {
                this.enumerator = new Camera1Enumerator(this.toTexture);
                LogUtil.i("CameraCaptureWrapper", "PreSelection Use Camera1 API.(toTexture: " + this.toTexture + ")");
            } else if (this.preselectedApi.equalsIgnoreCase("camera2")) {
                this.enumerator = new Camera2Enumerator(context);
                LogUtil.i("CameraCaptureWrapper", "PreSelection Use Camera2 API.");
            } else {
                LogUtil.i("CameraCaptureWrapper", "PreSelection Use " + this.preselectedApi + " API is not support");
            }
        }
        return this.enumerator != null;
    }

    /**
     * Two formats count as the same when their dimensions are equal or swapped, e.g. 1280x720 and
     * 720x1280; the earlier one is kept. After each removal, a recursive call scans the list again
     * from the start.
     */
    public final void removeDuplicateFormats() {
        for (int i = 0; i < captureFormats.size(); i++) {
            int j = i + 1;
            for (; j < captureFormats.size(); j++) {
                if ((captureFormats.get(i).width == captureFormats.get(j).width && captureFormats.get(i).height == captureFormats.get(j).height)
                        || (captureFormats.get(i).width == captureFormats.get(j).height && captureFormats.get(i).height == captureFormats.get(j).width)) {
                    captureFormats.remove(j);
                    removeDuplicateFormats();
                }
            }
        }
    }

    /**
     * Swaps slot i with any later format of smaller width*height, so each slot ends holding the
     * smallest remaining area: [1280x720 (921600), 640x480 (307200)] becomes [640x480, 1280x720].
     */
    public final void sortFormatsByArea() {
        for (int i = 0; i < captureFormats.size(); i++) {
            int j = i + 1;
            for (; j < captureFormats.size(); j++) {
                if (captureFormats.get(i).width * captureFormats.get(i).height > captureFormats.get(j).width * captureFormats.get(j).height) {
                    CameraEnumerationAndroid.CaptureFormat formatTmp = captureFormats.get(i);
                    captureFormats.set(i, captureFormats.get(j));
                    captureFormats.set(j, formatTmp);
                }
            }
        }
    }
}
