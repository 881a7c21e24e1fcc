/* Stand-in for the vendor's GPUImage filters in its WebRTC fork (com.baijiayun.gpuimage, not
 * served): GL filters are a renderer, not rebuilt; they keep their state and draw nothing. */
package com.baijiayun.gpuimage;

/** One GL pass; init happens lazily before the first draw. */
public class GPUImageFilter {
    protected boolean initialized;
    protected int outputWidth;
    protected int outputHeight;

    public void ifNeedInit() {
        initialized = true;
    }

    public void onOutputSizeChanged(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    public void destroy() {
        initialized = false;
    }
}
