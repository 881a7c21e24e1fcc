/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun;

/** A camera of a Camera1Enumerator as a capture device, with its events. */
class CameraCapturer extends FrameTicker implements CameraVideoCapturer {
    private final Camera1Enumerator enumerator;
    private final CameraEventsHandler eventsHandler;
    private String deviceName;
    private boolean firstFrame;
    private int orientation;

    CameraCapturer(Camera1Enumerator enumerator, String deviceName, CameraEventsHandler eventsHandler) {
        this.enumerator = enumerator;
        this.deviceName = deviceName;
        this.eventsHandler = eventsHandler;
    }

    @Override
    protected synchronized void open() {
        eventsHandler.onCameraOpening(deviceName);
        orientation = Camera1Enumerator.info(deviceName).orientation;
        firstFrame = true;
        super.open();
    }

    @Override
    protected int rotation() {
        return orientation;
    }

    @Override
    protected void onFrame() {
        if (firstFrame) {
            firstFrame = false;
            eventsHandler.onFirstFrameAvailable();
        }
    }

    @Override
    public synchronized void stopCapture() {
        if (close()) {
            eventsHandler.onCameraClosed();
        }
    }

    /** Moves to the next camera of the other facing; a running capture goes on there. */
    @Override
    public synchronized void switchCamera(CameraSwitchHandler switchEventsHandler) {
        // Takes the first camera of the other facing, capturing or not; WebRTC takes the next
        // listed name and errors when not running.
        boolean front = enumerator.isFrontFacing(deviceName);
        for (String name : enumerator.getDeviceNames()) {
            if (enumerator.isFrontFacing(name) != front) {
                boolean capturing = isCapturing();
                stopCapture();
                deviceName = name;
                if (capturing) {
                    open();
                }
                if (switchEventsHandler != null) {
                    switchEventsHandler.onCameraSwitchDone(!front);
                }
                return;
            }
        }
        if (switchEventsHandler != null) {
            switchEventsHandler.onCameraSwitchError("No camera to switch to.");
        }
    }

    @Override
    public boolean isScreencast() {
        return false;
    }
}
