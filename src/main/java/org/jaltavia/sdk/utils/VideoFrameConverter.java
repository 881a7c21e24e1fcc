package org.jaltavia.sdk.utils;

import com.baijiayun.JavaI420Buffer;
import com.baijiayun.VideoFrame;

import java.nio.ByteBuffer;

import app.jaltavia.bridge.RawVideoFrame;

/**
 * Converts between engine frames and the RawVideoFrame handed to an app's frame processor. Only
 * I420 pictures are converted; texture frames give null.
 */
public class VideoFrameConverter {

    public static RawVideoFrame toRawFrame(VideoFrame frame) {
        if (frame.getBuffer() instanceof VideoFrame.TextureBuffer) {
            return null;
        }
        RawVideoFrame raw = new RawVideoFrame();
        // Width, height and stride come from the converted buffer, not from the frame.
        raw.i420Buffer = frame.getBuffer().toI420();
        raw.width = raw.i420Buffer.getWidth();
        raw.height = raw.i420Buffer.getHeight();
        raw.stride = raw.i420Buffer.getStrideY();
        raw.rotation = frame.getRotation();
        raw.timestampNs = frame.getTimestampNs();
        return raw;
    }

    /**
     * Uses the frame's I420 buffer, else its bytes (I420 planes of width x height, luma stride
     * `stride` or the width); null when it holds neither.
     */
    public static VideoFrame toVideoFrame(RawVideoFrame raw) {
        if (raw.i420Buffer != null) {
            // The new VideoFrame takes its own reference, so the RawVideoFrame keeps its buffer
            // too.
            raw.i420Buffer.retain();
            return new VideoFrame(raw.i420Buffer, raw.rotation, raw.timestampNs);
        }
        if (raw.bytes == null) {
            return null;
        }
        int strideY = raw.stride > 0 ? raw.stride : raw.width;
        // Chroma stride and size round up: a stride of 641 gives 321.
        int strideC = (strideY + 1) / 2;
        int chromaWidth = (raw.width + 1) / 2;
        int chromaHeight = (raw.height + 1) / 2;
        JavaI420Buffer buffer = JavaI420Buffer.allocate(raw.width, raw.height);
        // For 640x360 with stride 640, U starts at 230400 and V at 230400 + 320*180 = 288000.
        int offsetU = strideY * raw.height;
        int offsetV = offsetU + strideC * chromaHeight;
        copyPlane(raw.bytes, 0, strideY, buffer.getDataY(), buffer.getStrideY(), raw.width, raw.height);
        copyPlane(raw.bytes, offsetU, strideC, buffer.getDataU(), buffer.getStrideU(), chromaWidth, chromaHeight);
        copyPlane(raw.bytes, offsetV, strideC, buffer.getDataV(), buffer.getStrideV(), chromaWidth, chromaHeight);
        return new VideoFrame(buffer, raw.rotation, raw.timestampNs);
    }

    private static void copyPlane(byte[] src, int offset, int srcStride, ByteBuffer dst, int dstStride,
                                  int width, int height) {
        for (int y = 0; y < height; y++) {
            // Positioned per row because the buffer's stride can exceed the row width. Only width
            // bytes are copied from each source row.
            dst.position(y * dstStride);
            dst.put(src, offset + y * srcStride, width);
        }
    }
}
