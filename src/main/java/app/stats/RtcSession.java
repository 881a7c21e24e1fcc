/*
 * Holds the changeable state of one user's stream: its ids, its local and remote mute flags, and
 * which kinds of media it carries. A new session starts with every mute flag true and every media
 * flag false. Only the remote-mute accessors are synchronized on the instance; the others read and
 * write their fields directly.
 */
package app.stats;

import androidx.annotation.NonNull;

public class RtcSession {
    public String streamId;
    public String userId;
    /**
     * Each local flag and its remote counterpart change independently, so one can be false while
     * the other stays true.
     */
    public boolean audioMuted = true;
    public boolean videoMuted = true;
    public boolean videoRemoteMuted = true;
    public boolean audioRemoteMuted = true;
    /**
     * Which media the stream carries: audio, camera video, screen video, auxiliary video.
     */
    public boolean audioEnabled;
    public boolean cameraEnabled;
    public boolean screenEnabled;
    public boolean auxEnabled;

    /**
     * Only the two ids are set here. They are marked non-null by annotation, but the constructor
     * does not check them.
     */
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

    public boolean isVideoMuted() {
        return videoMuted;
    }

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

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public boolean isCameraEnabled() {
        return cameraEnabled;
    }

    public void setCameraEnabled(boolean cameraEnabled) {
        this.cameraEnabled = cameraEnabled;
    }

    public boolean isScreenEnabled() {
        return screenEnabled;
    }

    public void setScreenEnabled(boolean screenEnabled) {
        this.screenEnabled = screenEnabled;
    }

    public boolean isAuxEnabled() {
        return auxEnabled;
    }

    public void setAuxEnabled(boolean auxEnabled) {
        this.auxEnabled = auxEnabled;
    }

    @Override
    public String toString() {
        // For a new session with user u1 and stream s1 this prints BRTCStream(u1),
        // audio=(true,true), video_mute=(true, true), streamId=s1. The media flags are not
        // included.
        return "BRTCStream(" + userId + ")"
                + ", audio=(" + audioMuted + "," + audioRemoteMuted + ")"
                + ", video_mute=(" + videoMuted + ", " + videoRemoteMuted + ")"
                + ", streamId=" + streamId;
    }
}
