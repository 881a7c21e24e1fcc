/* Stand-in for the vendor's GPUImage filters in its WebRTC fork (com.baijiayun.gpuimage, not
 * served): GL filters are a renderer, not rebuilt; they keep their state and draw nothing. */
package com.baijiayun.gpuimage;

/** A GL frame buffer with its colour texture; ids are handed out when it is initialised. */
public class FrameBuffer {
    private static int nextId = 1;
    public final int width;
    public final int height;
    private int frameBufferId;
    private int textureId;

    public FrameBuffer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public synchronized void init() {
        synchronized (FrameBuffer.class) {
            frameBufferId = nextId++;
            textureId = nextId++;
        }
    }

    public int getFrameBufferId() {
        return frameBufferId;
    }

    public int getTextureId() {
        return textureId;
    }

    public void destroy() {
        frameBufferId = 0;
        textureId = 0;
    }
}
