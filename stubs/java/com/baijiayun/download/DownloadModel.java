/* Stand-in for the player SDK's DownloadModel (com.baijiayun.download, closed, not served): a video
   or a signal file of a playback downloaded for offline play. */
package com.baijiayun.download;

import java.io.Serializable;

public class DownloadModel implements Serializable {
    public long roomId;
    public long sessionId;
    public String videoName;
    public String targetFolder;
    public String targetName;
    /** Seconds of video. */
    public int videoDuration;
}
