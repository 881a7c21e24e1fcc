/* Stand-in for the Tencent superplayer demo module (com.tencent.liteav.demo.superplayer, not an artifact):
 * what to play, a VOD file of an app id with its cover. */
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerModel {
    public int appId;
    public SuperPlayerVideoId videoId;
    public String coverPictureUrl;
}
