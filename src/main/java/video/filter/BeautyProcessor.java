/*
 * Applies a GPU beauty filter to captured texture frames and sets its strength. processFrame first
 * passes the frame through an optional FrameFilter. Then, when the effect is enabled and the
 * buffer is a texture, it draws the frame through an OES-input filter and the beautify filter into
 * an owned FrameBuffer and wraps that texture in a new RGB frame. Filters are built in the
 * constructor and again in onCapturerStarted after onCapturerStopped releases them, and drawing
 * needs a current GL context. lock makes frame processing and reset run one at a time.
 */
package video.filter;

import android.opengl.GLES20;
import android.os.Handler;

import com.baijiayun.RendererCommon;
import com.baijiayun.TextureBufferImpl;
import com.baijiayun.VideoFrame;
import com.baijiayun.YuvConverter;
import com.baijiayun.gpuimage.FrameBuffer;
import com.baijiayun.gpuimage.GPUImageBeautifyFilter;
import com.baijiayun.gpuimage.GPUImageFilterGroup;
import com.baijiayun.gpuimage.GPUImageOesInputFilter;
import com.baijiayun.gpuimage.OpenGlUtils;
import com.baijiayun.gpuimage.TextureRotationUtil;
import com.baijiayun.utils.LogUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import org.jaltavia.webrtc.sdk.VloudClient;

/**
 *  美颜直播帧处理器
 *  GLES环境内处理
 */
public class BeautyProcessor implements FrameProcessor, BeautySettings {

    public FrameFilter frameFilter;
    public GPUImageFilterGroup filterGroup;
    public GPUImageOesInputFilter oesInputFilter;
    public GPUImageBeautifyFilter beautifyFilter;
    public FrameBuffer frameBuffer;
    public boolean enabled;
    public int frameWidth;
    public int frameHeight;
    /**
     * Full-screen vertex positions and unrotated texture coordinates, held in direct native-order
     * buffers at four bytes per float.
     */
    public final FloatBuffer cubeBuffer;
    public final FloatBuffer textureBuffer;
    public final Object lock = new Object();
    public Handler handler;
    public boolean initialized;
    public YuvConverter yuvConverter;

    /**
     * The handler and converter are handed to every output buffer this class creates.
     */
    public BeautyProcessor(Handler handler) {
        this.handler = handler;
        float[] cube;
        cube = OpenGlUtils.CUBE;
        cubeBuffer = ByteBuffer.allocateDirect(cube.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        cubeBuffer.put(cube).position(0);
        float[] textureNoRotation = TextureRotationUtil.TEXTURE_NO_ROTATION;
        textureBuffer = ByteBuffer.allocateDirect(textureNoRotation.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        textureBuffer.put(textureNoRotation).position(0);
        yuvConverter = new YuvConverter();
        initFilters();
    }

    public YuvConverter getYuvConverter() {
        return yuvConverter;
    }

    /**
     * Does nothing once initialized; releaseFilters clears the flag so the next call builds a
     * fresh group. Each build also resets enabled from the global client setting.
     */
    public final void initFilters() {
        if (initialized) {
            return;
        }
        LogUtil.d("GPUImageProcessor", "init");
        filterGroup = new GPUImageFilterGroup();
        oesInputFilter = new GPUImageOesInputFilter();
        filterGroup.addFilter(oesInputFilter);
        beautifyFilter = new GPUImageBeautifyFilter();
        filterGroup.addFilter(beautifyFilter);
        enabled = VloudClient.getGlobalHolder().isEnabled();
        initialized = true;
    }

    @Override
    public VideoFrame processFrame(VideoFrame frame) {
        if (frameFilter != null) {
            frame = frameFilter.filterFrame(frame);
        }
        // Checked once without the lock for the common off case and again under it, since reset
        // may clear it in between.
        if (!enabled) {
            return frame;
        }
        synchronized (lock) {
            if (!enabled) {
                return frame;
            }
            VideoFrame.Buffer frameBuffer = frame.getBuffer();
            if (frameBuffer instanceof VideoFrame.TextureBuffer) {
                return processTexture(frame);
            }
            return frame;
        }
    }

    /**
     * Returns null after filters are released. The local frameBuffer is the input texture buffer,
     * and this.frameBuffer is the owned render target.
     */
    public final VideoFrame processTexture(VideoFrame videoFrame) {
        if (filterGroup == null) {
            return null;
        }
        TextureBufferImpl frameBuffer = (TextureBufferImpl) videoFrame.getBuffer();
        // A size change, e.g. 1280x720 to 640x480, resizes the filter group and destroys the old
        // render target before creating a new one.
        if (frameWidth != frameBuffer.getWidth() || frameHeight != frameBuffer.getHeight()) {
            frameWidth = frameBuffer.getWidth();
            frameHeight = frameBuffer.getHeight();
            filterGroup.onOutputSizeChanged(frameWidth, frameHeight);
            if (this.frameBuffer != null) {
                this.frameBuffer.destroy();
            }
            this.frameBuffer = new FrameBuffer(frameWidth, frameHeight);
            this.frameBuffer.init();
        }
        final float[] transform = RendererCommon.convertMatrixFromAndroidGraphicsMatrix(frameBuffer.getTransformMatrix());
        filterGroup.setTextureTransform(transform);
        filterGroup.draw(frameBuffer.getTextureId(),
                this.frameBuffer.getFrameBufferId(), cubeBuffer, textureBuffer);
        // Blocks until drawing completes, so the texture is finished before the frame is passed
        // on.
        GLES20.glFinish();
        // The output shares this.frameBuffer's texture, which the next frame draws into again and
        // releaseFilters destroys; the null release callback means releasing the frame leaves it
        // alone.
        frameBuffer = new TextureBufferImpl(frameWidth, frameHeight,
                VideoFrame.TextureBuffer.Type.RGB,
                this.frameBuffer.getTextureId(),
                frameBuffer.getTransformMatrix(), handler, yuvConverter, (Runnable) null);

        return new VideoFrame(frameBuffer, videoFrame.getRotation(), videoFrame.getTimestampNs());
    }

    public final void releaseFilters() {
        LogUtil.d("GPUImageProcessor", "release");
        if (filterGroup != null) {
            filterGroup.destroy();
            filterGroup = null;
        }
        if (frameBuffer != null) {
            frameBuffer.destroy();
            frameBuffer = null;
        }
        // Zero sizes force processTexture to build a new render target after the filters are
        // rebuilt.
        frameWidth = 0;
        frameHeight = 0;
        initialized = false;
    }

    public void setFrameFilter(FrameFilter frameFilter) {
        this.frameFilter = frameFilter;
    }

    @Override
    public void onCapturerStarted(boolean success) {
        // Rebuilds filters if a previous stop released them.
        initFilters();
        if (filterGroup != null) {
            filterGroup.ifNeedInit();
        }
        if (frameFilter != null) {
            frameFilter.onCapturerStarted(success);
        }
    }

    @Override
    public void onCapturerStopped() {
        if (frameFilter != null) {
            frameFilter.onCapturerStopped();
        }
        // The frame filter is told first, then the GL resources are freed.
        releaseFilters();
    }

    @Override
    public void setEnabled(boolean enabled) {
        LogUtil.d("GPUImageProcessor", "set enabled: " + enabled);
        this.enabled = enabled;
    }

    @Override
    public void setBeautyLevel(float level) {
        LogUtil.d("GPUImageProcessor", "set beauty level: " + level);
        if (beautifyFilter != null) {
            beautifyFilter.setBeautyLevel(level);
        }
    }

    @Override
    public void setWhitenessLevel(float level) {
        LogUtil.d("GPUImageProcessor", "set whiteness level: " + level);
        if (beautifyFilter != null) {
            beautifyFilter.setWhitenessLevel(level);
        }
    }

    /**
     * Holds lock so no frame is mid-draw while filters are released; afterwards processFrame
     * returns frames unchanged until setEnabled(true).
     */
    public void reset() {
        synchronized (lock) {
            enabled = false;
            releaseFilters();
            handler = null;
            yuvConverter = null;
        }
    }
}
