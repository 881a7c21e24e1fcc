/*
 * Switches between front and back cameras, returning the engine's int result.
 */
package app.jaltavia.bridge;

public interface CameraController {
    int switchCamera(boolean isBackCamera);
}
