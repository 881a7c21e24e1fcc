/*
 * Records frames passed to a video sink into a raw I420 .yuv file for inspection. Recording only
 * happens between start() and an automatic stop. start() moves INIT to START, and onFrame then
 * hands each frame to saveFrame. saveFrame converts the frame to I420, opens the file on the first
 * frame and appends the three planes. The file, stream and frameCount are shared between saveFrame
 * and onFrame, and a stop resets them so that start() can begin a fresh file.
 */
package org.jaltavia.webrtc.sdk.video;

import com.baijiayun.VideoFrame;
import com.baijiayun.VideoSink;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class VideoFrameSaver implements VideoSink {
    public enum SAVE_STATE {
        INIT, START, STOP,
    }

    public String directory;
    public String namePrefix;

    public SAVE_STATE state = SAVE_STATE.INIT;
    public File file;
    public FileOutputStream stream;
    public int frameCount;

    public VideoFrameSaver(String directory, String namePrefix) {
        this.directory = directory;
        this.namePrefix = namePrefix;
    }

    /**
     * Has no effect unless the saver is in INIT, so calling it twice or while recording changes
     * nothing.
     */
    public void start() {
        if (state == SAVE_STATE.INIT) {
            state = SAVE_STATE.START;
        }
    }

    /**
     * Copies the plane's remaining bytes, advancing its position. The callers here pass null, so
     * the array is sized exactly to the plane.
     */
    public static byte[] readPlane(byte[] yuv, ByteBuffer plane) {
        int planeSize = plane.remaining();
        byte[] buf_y = yuv;
        if (buf_y == null || planeSize > buf_y.length) {
            buf_y = new byte[planeSize];
        }
        plane.get(buf_y, 0, buf_y.length);
        return buf_y;
    }

    public final void saveFrame(VideoFrame frame) {
        // An empty directory turns saving off while frames are still accepted.
        if (directory.isEmpty()) {
            return;
        }
        // This retain is balanced by the release after the file is opened, or by the one in the
        // error path.
        frame.retain();
        VideoFrame.I420Buffer buffer = frame.getBuffer().toI420();

        byte[] buf_y = readPlane(null, buffer.getDataY());
        byte[] buf_u = readPlane(null, buffer.getDataU());
        byte[] buf_v = readPlane(null, buffer.getDataV());

        int width = buffer.getWidth();
        int height = buffer.getHeight();
        // Chroma planes are half size, rounded up: a width of 641 gives a chromaWidth of 321.
        int chromaWidth = (width + 1) / 2;
        int chromaHeight = (height + 1) / 2;

        // The file is named from the first saved frame's size, and later frames of another size
        // are appended to the same file.
        if (file == null) {
            file = new File(directory + "/brtc_" + namePrefix + "_" + width + "x" + height + ".yuv");
            try {
                if (stream != null) {
                    stream.close();
                    stream = null;
                }
                // Opening the file truncates any existing file of the same name.
                stream = new FileOutputStream(file);
            } catch (IOException e) {
                e.printStackTrace();
                // Leaving file null makes the next frame try to open it again.
                file = null;
                buffer.release();
                frame.release();
                return;
            }
        }
        // Planes have already been copied, but buffer from toI420 is still read for strides below
        // and is released after writing.
        frame.release();

        try {
            // Luma rows are trimmed to width and chroma rows are trimmed to chromaWidth.
            int offset = 0;
            for (int i = 0; i < height; i++) {
                // Rows sit stride bytes apart in the copied plane. With width 640 and stride 704,
                // 640 bytes are written from offsets 0, 704, 1408 and so on.
                stream.write(buf_y, offset, width);
                offset += buffer.getStrideY();
            }
            offset = 0;
            for (int i = 0; i < chromaHeight; i++) {
                stream.write(buf_u, offset, chromaWidth);
                offset += buffer.getStrideU();
            }
            offset = 0;
            for (int i = 0; i < chromaHeight; i++) {
                stream.write(buf_v, offset, chromaWidth);
                offset += buffer.getStrideV();
            }
            stream.flush();
            frameCount++;
        } catch (IOException e) {
            e.printStackTrace();
        }
        buffer.release();
    }

    @Override
    public void onFrame(VideoFrame videoFrame) {
        if (state == SAVE_STATE.START) {
            // Frames are saved while frameCount is 0 through 450, which is 451 frames. The next
            // frame stops recording and is not written.
            if (frameCount <= 450 /*avoid file too large*/) {
                saveFrame(videoFrame);
            } else {
                state = SAVE_STATE.STOP;
                try {
                    if (stream != null) {
                        stream.flush();
                        stream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Cleared so a restarted recording opens a new file and counts from zero.
                stream = null;
                file = null;
                frameCount = 0;
                // Returning to INIT means nothing more is recorded until start() is called again.
                state = SAVE_STATE.INIT;
            }
        }
    }

    /**
     * Returns false, marking this sink as not a preview.
     */
    @Override
    public boolean isPreview() {
        return false;
    }
}
