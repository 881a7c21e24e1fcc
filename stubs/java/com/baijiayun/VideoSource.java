/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * A video source of the native media engine. Captured frames go through the video processor when
 * one is set, are adapted to the requested output format, and reach the native source, which hands
 * them to the streams it feeds. While a mute image is set, it is sent in place of the camera.
 */
public class VideoSource {
    private final long nativeSource;
    private VideoProcessor videoProcessor;
    private int orientationMode;
    private int outputWidth;
    private int outputHeight;
    private int outputFps;
    private VideoFrame.Buffer muteImage;
    private boolean disposed;

    public VideoSource(long nativeSource) {
        this.nativeSource = nativeSource;
    }

    public void setOrientationMode(int orientationMode) {
        this.orientationMode = orientationMode;
    }

    /**
     * The values are only stored. The frame rate is never enforced, since adaptation never drops a
     * frame, whereas WebRTC's native adapter drops frames above the requested rate.
     */
    public void adaptOutputFormat(int width, int height, int fps) {
        outputWidth = width;
        outputHeight = height;
        outputFps = fps;
    }

    public synchronized void setVideoProcessor(VideoProcessor processor) {
        // Swapping processors sends neither onCapturerStopped to the old one nor onCapturerStarted
        // to the new one, unlike WebRTC, which does both while the capturer runs.
        if (videoProcessor != null) {
            videoProcessor.setSink(null);
        }
        videoProcessor = processor;
        if (processor != null) {
            processor.setSink(new VideoSink() {
                @Override
                public void onFrame(VideoFrame frame) {
                    deliver(frame);
                }

                @Override
                public boolean isPreview() {
                    return false;
                }
            });
        }
    }

    /** quality is the mute image's frame rate, as the caller clamps it (5..10). */
    public synchronized void setVideoMuteImage(Bitmap image, int quality) {
        if (muteImage != null) {
            muteImage.release();
            muteImage = null;
        }
        if (image != null) {
            int width = image.getWidth() & ~1;
            int height = image.getHeight() & ~1;
            Bitmap argb = image.copy(Bitmap.Config.ARGB_8888, false);
            ByteBuffer pixels = ByteBuffer.allocate(argb.getByteCount());
            argb.copyPixelsToBuffer(pixels);
            JavaI420Buffer buffer = JavaI420Buffer.allocate(width, height);
            byte[] y = new byte[width * height];
            byte[] u = new byte[width * height / 4];
            byte[] v = new byte[width * height / 4];
            YuvHelper.ABGRToI420Old(pixels.array(), argb.getRowBytes(), width, height, y, width, u, width / 2, v, width / 2);
            buffer.getDataY().put(y);
            buffer.getDataU().put(u);
            buffer.getDataV().put(v);
            muteImage = buffer;
        }
    }

    public CapturerObserver getCapturerObserver() {
        // A new observer is made on each call, whereas WebRTC returns one shared observer. This
        // observer also sets no capturer state on the native source.
        return new CapturerObserver() {
            @Override
            public void onCapturerStarted(boolean success) {
                VideoProcessor processor = videoProcessor;
                if (processor != null) {
                    processor.onCapturerStarted(success);
                }
            }

            @Override
            public void onCapturerStopped() {
                VideoProcessor processor = videoProcessor;
                if (processor != null) {
                    processor.onCapturerStopped();
                }
            }

            @Override
            public void onFrameCaptured(VideoFrame frame) {
                onCaptured(frame);
            }
        };
    }

    private synchronized void onCaptured(VideoFrame frame) {
        if (disposed) {
            return;
        }
        if (muteImage != null) {
            deliver(new VideoFrame(muteImage, 0, frame.getTimestampNs()));
            return;
        }
        VideoProcessor.FrameAdaptationParameters parameters = adaptation(frame);
        if (videoProcessor != null) {
            videoProcessor.onFrameCaptured(frame, parameters);
            return;
        }
        VideoFrame adapted = VideoProcessor.applyFrameAdaptationParameters(frame, parameters);
        if (adapted != null) {
            deliver(adapted);
            adapted.release();
        }
    }

    /** Frames larger than the output format are centre-cropped to its aspect and scaled down to it. */
    private VideoProcessor.FrameAdaptationParameters adaptation(VideoFrame frame) {
        int width = frame.getBuffer().getWidth();
        int height = frame.getBuffer().getHeight();
        int targetWidth = width;
        int targetHeight = height;
        if (outputWidth > 0 && outputHeight > 0) {
            boolean landscape = width >= height;
            int longSide = Math.max(outputWidth, outputHeight);
            int shortSide = Math.min(outputWidth, outputHeight);
            targetWidth = Math.min(width, landscape ? longSide : shortSide);
            targetHeight = Math.min(height, landscape ? shortSide : longSide);
        }
        int cropWidth = Math.min(width, height * targetWidth / targetHeight);
        int cropHeight = Math.min(height, width * targetHeight / targetWidth);
        return new VideoProcessor.FrameAdaptationParameters((width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight, targetWidth, targetHeight, frame.getTimestampNs(), false);
    }

    private void deliver(VideoFrame frame) {
        if (!disposed) {
            nativeOnFrameCaptured(nativeSource, frame);
        }
    }

    public synchronized void dispose() {
        setVideoProcessor(null);
        setVideoMuteImage(null, 0);
        disposed = true;
    }

    private static native void nativeOnFrameCaptured(long nativeSource, VideoFrame frame);
}
