/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun;

import android.content.Context;
import android.os.Handler;

import java.nio.ByteBuffer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A capture device: while capturing it hands one frame of the requested size to its observer per
 * frame interval, on the capture thread. The picture is a flat grey (no sensor or screen to read).
 */
abstract class FrameTicker implements VideoCapturer {
    protected CapturerObserver observer;
    private Handler handler;
    private ScheduledExecutorService ticker;
    private int width;
    private int height;
    private int framerate;

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
        handler = surfaceTextureHelper.getHandler();
        observer = capturerObserver;
    }

    @Override
    public synchronized void startCapture(int width, int height, int framerate) {
        if (observer == null) {
            throw new IllegalStateException("The capturer must be initialized before startCapture");
        }
        this.width = width;
        this.height = height;
        this.framerate = Math.max(1, framerate);
        open();
    }

    protected synchronized void open() {
        observer.onCapturerStarted(true);
        ticker = Executors.newSingleThreadScheduledExecutor();
        ticker.scheduleAtFixedRate(() -> handler.post(this::tick), 0, 1000 / framerate, TimeUnit.MILLISECONDS);
    }

    protected synchronized boolean isCapturing() {
        return ticker != null;
    }

    private synchronized void tick() {
        if (ticker == null || !shouldCapture()) {
            return;
        }
        JavaI420Buffer buffer = JavaI420Buffer.allocate(width, height);
        fill(buffer.getDataY());
        fill(buffer.getDataU());
        fill(buffer.getDataV());
        VideoFrame frame = new VideoFrame(buffer, rotation(), System.nanoTime());
        onFrame();
        observer.onFrameCaptured(frame);
        frame.release();
    }

    private static void fill(ByteBuffer plane) {
        while (plane.hasRemaining()) {
            plane.put((byte) 0x80);
        }
    }

    protected boolean shouldCapture() {
        return true;
    }

    protected int rotation() {
        return 0;
    }

    protected void onFrame() {
    }

    /** Returns whether a capture was running. */
    protected synchronized boolean close() {
        if (ticker == null) {
            return false;
        }
        ticker.shutdownNow();
        ticker = null;
        observer.onCapturerStopped();
        return true;
    }

    @Override
    public void stopCapture() {
        close();
    }

    @Override
    public void dispose() {
        stopCapture();
    }
}
