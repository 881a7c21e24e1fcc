/*
 * Converts frames between formats. A Bitmap is copied into a new I420 buffer through YuvHelper,
 * and an I420 buffer is center-cropped to a target aspect ratio and then scaled to the target
 * size.
 */
package device.monitor;

import android.graphics.Bitmap;

import com.baijiayun.JavaI420Buffer;
import com.baijiayun.VideoFrame;
import com.baijiayun.YuvHelper;

import java.nio.ByteBuffer;

/**
 * 帧格式转换器
 */
public class FrameConverter {

    public static JavaI420Buffer bitmapToI420(Bitmap argb) {
        final int width = argb.getWidth();
        final int height = argb.getHeight();
        ByteBuffer buffer = ByteBuffer.allocate(argb.getByteCount());
        argb.copyPixelsToBuffer(buffer);
        byte[] srcABGR = buffer.array();

        int ySize = width * height;
        byte[] y = new byte[ySize];
        // Chroma planes cover half the width and half the height, each rounded up.
        byte[] u = new byte[((width + 1) / 2) * ((height + 1) / 2)];
        byte[] v = new byte[((width + 1) / 2) * ((height + 1) / 2)];
        // The source stride is width*4, four bytes per pixel in the copied array.
        YuvHelper.ABGRToI420Old(srcABGR, width * 4, width, height, y, width,
                u, (width + 1) / 2, v, (width + 1) / 2);
        JavaI420Buffer i420Buffer = JavaI420Buffer.allocate(width, height);
        i420Buffer.getDataY().put(y);
        i420Buffer.getDataU().put(u);
        i420Buffer.getDataV().put(v);
        return i420Buffer;
    }

    /**
     * Crops the largest centered region with the target aspect ratio, then scales it; 1280x720 to
     * 480x480 crops 720x720 starting at x 280, y 0.
     */
    public static VideoFrame.Buffer centerCropScale(JavaI420Buffer i420Buffer, int dstWidth, int dstHeight) {
        int cropWidth = Math.min(i420Buffer.getWidth(), i420Buffer.getHeight()
                * dstWidth / dstHeight);
        int cropHeight = Math.min(i420Buffer.getHeight(), i420Buffer.getWidth()
                * dstHeight / dstWidth);

        return i420Buffer.cropAndScale((i420Buffer.getWidth() - cropWidth) / 2, (i420Buffer.getHeight() - cropHeight) / 2,
                cropWidth, cropHeight, dstWidth, dstHeight);
    }


}
