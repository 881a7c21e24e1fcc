/* Stand-in for the vendor's GPUImage filters in its WebRTC fork (com.baijiayun.gpuimage, not
 * served): GL filters are a renderer, not rebuilt; they keep their state and draw nothing. */
package com.baijiayun.gpuimage;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

/** Filters drawn one after another into a frame buffer. */
public class GPUImageFilterGroup extends GPUImageFilter {
    public final List<GPUImageFilter> filters = new ArrayList<>();
    public float[] textureTransform;

    public void addFilter(GPUImageFilter filter) {
        filters.add(filter);
    }

    @Override
    public void ifNeedInit() {
        super.ifNeedInit();
        for (GPUImageFilter filter : filters) {
            filter.ifNeedInit();
        }
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        for (GPUImageFilter filter : filters) {
            filter.onOutputSizeChanged(width, height);
        }
    }

    public void setTextureTransform(float[] transform) {
        textureTransform = transform;
    }

    public void draw(int textureId, int frameBufferId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        ifNeedInit();
    }

    @Override
    public void destroy() {
        super.destroy();
        for (GPUImageFilter filter : filters) {
            filter.destroy();
        }
    }
}
