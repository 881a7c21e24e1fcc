/*
 * Turns a video frame into JPEG bytes in three steps. It converts the frame to I420, repacks the
 * planes into one buffer with interleaved chroma, then compresses that buffer through Android's
 * YuvImage at the given quality.
 */
package app.rtc;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.baijiayun.VideoFrame;
import com.baijiayun.YuvHelper;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class FrameConverter {

    public static byte[] encodeJpeg(VideoFrame frame, int jpegQuality) {
        VideoFrame.I420Buffer i420Buffer = frame.getBuffer().toI420();
        int ySize = i420Buffer.getStrideY() * i420Buffer.getHeight();
        // The size is Y plus two half-height chroma planes. For 640x480 with strides 640, 320 and
        // 320, that is 307200 + 76800 + 76800 = 460800 bytes.
        int uSize = (i420Buffer.getStrideU() * i420Buffer.getHeight()) / 2;
        int vSize = (i420Buffer.getStrideV() * i420Buffer.getHeight()) / 2;
        int nv12Size = ySize + uSize + vSize;
        ByteBuffer nv12Buffer = ByteBuffer.allocateDirect(nv12Size);
        // V is passed where U is expected, so the interleaved chroma comes out V first, which is
        // the NV21 layout YuvImage is told to read.
        YuvHelper.I420ToNV12(
                i420Buffer.getDataY(),
                i420Buffer.getStrideY(),
                i420Buffer.getDataV(),
                i420Buffer.getStrideV(),
                i420Buffer.getDataU(),
                i420Buffer.getStrideU(),
                nv12Buffer,
                i420Buffer.getWidth(),
                i420Buffer.getHeight()
        );
        byte[] tempBytes = new byte[nv12Size];
        ((Buffer) nv12Buffer).rewind();
        nv12Buffer.get(tempBytes);

        YuvImage yuvImage = new YuvImage(tempBytes, ImageFormat.NV21, i420Buffer.getWidth(), i420Buffer.getHeight(), null);
        ByteArrayOutputStream jpegOut = new ByteArrayOutputStream(nv12Size);
        yuvImage.compressToJpeg(new Rect(0, 0, i420Buffer.getWidth(), i420Buffer.getHeight()), jpegQuality, jpegOut);
        i420Buffer.release();
        return jpegOut.toByteArray();
    }
}
