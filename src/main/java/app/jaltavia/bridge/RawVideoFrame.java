/*
 * Mutable video frame handed to FrameProcessor.process. It can hold pixels as a texture, an I420
 * buffer, a byte array or a ByteBuffer, along with size, stride, rotation, format and a nanosecond
 * timestamp.
 */
package app.jaltavia.bridge;

import com.baijiayun.VideoFrame;

import java.nio.ByteBuffer;

public class RawVideoFrame {
    public int width;
    public int height;
    public GlTextureFrame textureFrame;
    public VideoFrame.I420Buffer i420Buffer;
    public int rotation;
    public int stride;
    public long timestampNs;

    public int format;

    public byte[] bytes;
    public ByteBuffer buffer;

    public RawVideoFrame() {
    }

    public RawVideoFrame(RawVideoFrame copy) {
        width = copy.width;
        height = copy.height;
        textureFrame = copy.textureFrame;
        i420Buffer = copy.i420Buffer;
        rotation = copy.rotation;
        stride = copy.stride;
        timestampNs = copy.timestampNs;

        format = copy.format;

        // Only the byte array is deep-copied, and an empty array leaves bytes null. The texture
        // frame, the I420 buffer and the ByteBuffer stay shared with the source, so changes to
        // them show in both frames.
        if (copy.bytes != null && copy.bytes.length > 0) {
            bytes = new byte[copy.bytes.length];
            System.arraycopy(copy.bytes, 0, bytes, 0, copy.bytes.length);
        }
        buffer = copy.buffer;
    }
}
