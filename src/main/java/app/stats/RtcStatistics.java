/*
 * Plain data holder for one statistics snapshot: figures for the whole call, plus one entry per
 * local stream and one per remote stream. The outer toString prints the call figures, then each
 * list's count followed by the list itself, whose elements print through their own toString.
 */
package app.stats;

import java.util.ArrayList;

public class RtcStatistics {
    public int appCpu;
    public int systemCpuUsage;
    public int rtt;
    public int upLoss;
    public int downLoss;
    public long sendBytes;
    public long receiveBytes;
    /**
     * Both lists start empty rather than null, so toString and size checks work on a new object.
     */
    public ArrayList<LocalStatistics> localInfos = new ArrayList<>();
    public ArrayList<RemoteStatistics> remoteInfos = new ArrayList<>();

    @Override
    public String toString() {
      return "BRTCStatistics{appCpu=" + this.appCpu + ", rtt=" + this.rtt + ", upLoss=" + this.upLoss + ", downLoss=" + this.downLoss + ", sendBytes=" + this.sendBytes + ", receiveBytes=" + this.receiveBytes + ", localInfoCount=" + this.localInfos.size() + ", localArray=" + this.localInfos + ", remoteInfoCount=" + this.remoteInfos.size() + ", remoteArray=" + this.remoteInfos + '}';
    }

    public static class RemoteStatistics {
      public String userId;
      public int finalLoss;
      public int width;
      public int height;
      public int frameRate;
      public int videoBitrate;
      public int audioSampleRate;
      public int audioBitrate;
      public int jitterBufferDelay;
      /**
       * streamType is stored as a bare int, and nothing here maps it to a kind of stream.
       */
      public int streamType;

      @Override
      public String toString() {
        // The user id is printed in single quotes, so an empty id stays visible and a null one
        // prints as 'null'.
        return "BRTCRemoteStatistics{userId='" + this.userId + '\'' + ", finalLoss=" + this.finalLoss + ", width=" + this.width + ", height=" + this.height + ", frameRate=" + this.frameRate + ", videoBitrate=" + this.videoBitrate + ", audioSampleRate=" + this.audioSampleRate + ", audioBitrate=" + this.audioBitrate + ", jitterBufferDelay=" + this.jitterBufferDelay + ", streamType=" + this.streamType + '}';
      }
    }

    public static class LocalStatistics {
      public int width;
      public int height;
      public int frameRate;
      public int videoBitrate;
      public int audioSampleRate;
      public int audioBitrate;
      public int streamType;

      @Override
      public String toString() {
        return "BRTCLocalStatistics{width=" + this.width + ", height=" + this.height + ", frameRate=" + this.frameRate + ", videoBitrate=" + this.videoBitrate + ", audioSampleRate=" + this.audioSampleRate + ", audioBitrate=" + this.audioBitrate + ", streamType=" + this.streamType + '}';
      }
    }
}
