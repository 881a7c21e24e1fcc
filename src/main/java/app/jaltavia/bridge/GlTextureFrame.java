/*
 * Plain holder for a texture frame's size and transform matrix, with its Handler and YuvConverter.
 */
package app.jaltavia.bridge;

import android.graphics.Matrix;
import android.os.Handler;

import com.baijiayun.YuvConverter;

public class GlTextureFrame {
    public int width;
    public int height;
    public Matrix transformMatrix;

    public Handler handler;
    public YuvConverter yuvConverter;
}
