package app.stats;

import androidx.annotation.NonNull;

/**
 * State of one user's stream. All four mute flags start true, so a new session counts as muted
 * until a setter changes it.
 */
public class RtcSession {
    public String streamId;
    public String userId;
    public boolean audioMuted = true;
    public boolean videoMuted = true;
    public boolean videoRemoteMuted = true;
    public boolean audioRemoteMuted = true;

    public RtcSession(@NonNull String userId, @NonNull String streamId) {
        this.userId = userId;
        this.streamId = streamId;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAudioMuted() {
        return audioMuted;
    }

    /**
     * Only the remote-mute flags go through this object's monitor; the local flags are read and
     * written without it.
     */
    synchronized public boolean isAudioRemoteMuted() {
        return audioRemoteMuted;
    }

    synchronized public boolean isVideoRemoteMuted() {
        return videoRemoteMuted;
    }

    public void setAudioMuted(boolean audioMuted) {
        this.audioMuted = audioMuted;
    }

    public void setVideoMuted(boolean videoMuted) {
        this.videoMuted = videoMuted;
    }

    synchronized public void setAudioRemoteMuted(boolean audioRemoteMuted) {
        this.audioRemoteMuted = audioRemoteMuted;
    }

    synchronized public void setVideoRemoteMuted(boolean videoRemoteMuted) {
        this.videoRemoteMuted = videoRemoteMuted;
    }

    @Override
    public String toString() {
        // Audio and video are printed as (local, remote) mute pairs.
        return "BRTCStream(" + userId + ")"
                + ", audio=(" + audioMuted + "," + audioRemoteMuted + ")"
                + ", video_mute=(" + videoMuted + ", " + videoRemoteMuted + ")"
                + ", streamId=" + streamId;
    }
}
