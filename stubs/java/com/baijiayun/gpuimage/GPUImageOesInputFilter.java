/* Stand-in for the vendor's GPUImage filters in its WebRTC fork (com.baijiayun.gpuimage, not
 * served): GL filters are a renderer, not rebuilt; they keep their state and draw nothing. */
package com.baijiayun.gpuimage;

/** Reads an external (OES) camera texture. */
public class GPUImageOesInputFilter extends GPUImageFilter {
}
