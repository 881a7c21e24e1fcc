/* Stand-in for the Android framework's native JPEG encoder behind YuvImage.compressToJpeg (in
 * libandroid_runtime, which Robolectric does not have): a Robolectric shadow, listed in
 * robolectric.properties, that converts the NV21 picture to RGB and encodes it with the JDK's
 * ImageIO JPEG writer. */
package androidnative;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

@Implements(YuvImage.class)
public class ShadowYuvImage {
    @RealObject
    YuvImage realObject;

    /** NV21 only (YUY2 is refused, the only format the project hands it). */
    @Implementation
    protected boolean compressToJpeg(Rect rectangle, int quality, OutputStream stream) {
        // An out-of-range quality or a null stream gives false in this stub, unlike Android, which
        // throws IllegalArgumentException; a YUY2 image also gives false here, while Android
        // encodes it.
        if (realObject.getYuvFormat() != ImageFormat.NV21 || quality < 0 || quality > 100 || stream == null) {
            return false;
        }
        byte[] data = realObject.getYuvData();
        int[] strides = realObject.getStrides();
        int imageHeight = realObject.getHeight();
        BufferedImage image = new BufferedImage(rectangle.width(), rectangle.height(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < rectangle.height(); y++) {
            for (int x = 0; x < rectangle.width(); x++) {
                int px = rectangle.left + x;
                int py = rectangle.top + y;
                int luma = (data[py * strides[0] + px] & 0xff) - 16;
                int c = strides[0] * imageHeight + (py / 2) * strides[1] + (px / 2) * 2;
                int v = (data[c] & 0xff) - 128;
                int u = (data[c + 1] & 0xff) - 128;
                int r = clamp((298 * luma + 409 * v + 128) >> 8);
                int g = clamp((298 * luma - 100 * u - 208 * v + 128) >> 8);
                int b = clamp((298 * luma + 516 * u + 128) >> 8);
                image.setRGB(x, y, (r << 16) | (g << 8) | b);
            }
        }
        Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName("jpeg");
        ImageWriter writer = writers.next();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(stream)) {
            ImageWriteParam param = writer.getDefaultWriteParam();
            param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
            param.setCompressionQuality(quality / 100f);
            writer.setOutput(out);
            writer.write(null, new IIOImage(image, null, null), param);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            writer.dispose();
        }
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
