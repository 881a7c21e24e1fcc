/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun;

import java.nio.ByteBuffer;

/** Pixel-format conversions on whole planes. */
public class YuvHelper {
    /** Writes Y (stride width) then the U/V planes interleaved, U first, into dst. */
    public static void I420ToNV12(ByteBuffer srcY, int srcStrideY, ByteBuffer srcU, int srcStrideU,
                                  ByteBuffer srcV, int srcStrideV, ByteBuffer dst, int width, int height) {
        // There is no capacity check: a too-small dst fails on put with IndexOutOfBoundsException,
        // where WebRTC's version throws IllegalArgumentException first.
        int chromaWidth = (width + 1) / 2;
        int chromaHeight = (height + 1) / 2;
        int pos = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                dst.put(pos++, srcY.get(y * srcStrideY + x));
            }
        }
        for (int y = 0; y < chromaHeight; y++) {
            for (int x = 0; x < chromaWidth; x++) {
                dst.put(pos++, srcU.get(y * srcStrideU + x));
                dst.put(pos++, srcV.get(y * srcStrideV + x));
            }
        }
    }

    /**
     * Converts bytes in R,G,B,A order (Android's ARGB_8888 memory layout) to I420 with the BT.601
     * studio-range formulas; chroma comes from the top-left pixel of each 2x2 block.
     */
    public static void ABGRToI420Old(byte[] src, int srcStride, int width, int height, byte[] dstY, int dstStrideY,
                                     byte[] dstU, int dstStrideU, byte[] dstV, int dstStrideV) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = y * srcStride + x * 4;
                int r = src[p] & 0xff;
                int g = src[p + 1] & 0xff;
                int b = src[p + 2] & 0xff;
                dstY[y * dstStrideY + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if (y % 2 == 0 && x % 2 == 0) {
                    int c = (y / 2) * dstStrideU + x / 2;
                    dstU[c] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    dstV[(y / 2) * dstStrideV + x / 2] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                }
            }
        }
    }
}
