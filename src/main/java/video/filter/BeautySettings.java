/*
 * Setters that turn the beauty effect on and tune its strength.
 */
package video.filter;

public interface BeautySettings {
    void setEnabled(boolean enabled);

    void setBeautyLevel(float level);

    void setWhitenessLevel(float level);
}
