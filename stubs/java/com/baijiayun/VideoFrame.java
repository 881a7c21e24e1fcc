/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun;

import android.graphics.Matrix;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

/** A video frame: a reference-counted pixel buffer, its rotation and its capture time. */
public class VideoFrame {
    public interface Buffer {
        int getWidth();

        int getHeight();

        I420Buffer toI420();

        void retain();

        void release();

        Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight);
    }

    public interface I420Buffer extends Buffer {
        ByteBuffer getDataY();

        ByteBuffer getDataU();

        ByteBuffer getDataV();

        int getStrideY();

        int getStrideU();

        int getStrideV();
    }

    public interface TextureBuffer extends Buffer {
        enum Type { OES, RGB }

        Type getType();

        int getTextureId();

        Matrix getTransformMatrix();
    }

    private final Buffer buffer;
    private final int rotation;
    private final long timestampNs;

    public VideoFrame(Buffer buffer, int rotation, long timestampNs) {
        if (buffer == null) {
            throw new IllegalArgumentException("buffer not allowed to be null");
        }
        this.buffer = buffer;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    public Buffer getBuffer() {
        return buffer;
    }

    public int getRotation() {
        return rotation;
    }

    public long getTimestampNs() {
        return timestampNs;
    }

    public int getRotatedWidth() {
        return rotation % 180 == 0 ? buffer.getWidth() : buffer.getHeight();
    }

    public int getRotatedHeight() {
        return rotation % 180 == 0 ? buffer.getHeight() : buffer.getWidth();
    }

    public void retain() {
        buffer.retain();
    }

    public void release() {
        buffer.release();
    }

    /** Reference count shared by the buffer implementations; the release callback runs at zero. */
    static class RefCount {
        private final AtomicInteger count = new AtomicInteger(1);
        private final Runnable onRelease;

        RefCount(Runnable onRelease) {
            this.onRelease = onRelease;
        }

        /**
         * A retain after the count reached zero, or an extra release, passes unnoticed here;
         * WebRTC's RefCountDelegate throws IllegalStateException.
         */
        void retain() {
            count.incrementAndGet();
        }

        void release() {
            if (count.decrementAndGet() == 0 && onRelease != null) {
                onRelease.run();
            }
        }
    }
}
