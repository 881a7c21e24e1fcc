/* Stand-in for the Tencent superplayer demo module (com.tencent.liteav.demo.superplayer, not an artifact):
 * a VOD file id and its play signature. */
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerVideoId {
    public String fileId;
    public String pSign;
}
