/*
 * Engine-neutral setters for beauty and whitening levels of video.
 */
package app.jaltavia.bridge;

public interface BeautyManager {
    void setBeautyLevel(float level);
    void setWhitenessLevel(float level);
}
