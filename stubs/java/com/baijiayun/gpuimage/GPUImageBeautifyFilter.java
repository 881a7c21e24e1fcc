/* Stand-in for the vendor's GPUImage filters in its WebRTC fork (com.baijiayun.gpuimage, not
 * served): GL filters are a renderer, not rebuilt; they keep their state and draw nothing. */
package com.baijiayun.gpuimage;

/** Skin smoothing and whitening, each level in 0..1. */
public class GPUImageBeautifyFilter extends GPUImageFilter {
    public float beautyLevel;
    public float whitenessLevel;

    public void setBeautyLevel(float level) {
        beautyLevel = level;
    }

    public void setWhitenessLevel(float level) {
        whitenessLevel = level;
    }
}
