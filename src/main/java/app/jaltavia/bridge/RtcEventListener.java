package app.jaltavia.bridge;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.ArrayList;

import app.stats.RtcStatistics;

/**
 * Engine callbacks; the thread they run on is decided by the implementation. The room events do
 * nothing by default, so a listener overrides only what it needs.
 */
public interface RtcEventListener {
    void onFirstVideoFrame(String userId, int streamType, int width, int height);

    void onStatistics(RtcStatistics rtcStatistics);

    void onScreenCaptureStarted();
    void onScreenCaptureStoped(int reason);
    void onScreenCapturePaused();
    void onScreenCaptureResumed();

    void onError(int errorCode, String errorMsg, Bundle extraInfo);

    /** The room was entered, result milliseconds after the call. */
    default void onEnterRoom(long result) {
    }

    default void onExitRoom(int reason) {
    }

    default void onSwitchRole(int errCode, String errMsg) {
    }

    default void onRemoteUserEnterRoom(String userId) {
    }

    default void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    default void onUserVideoAvailable(String userId, boolean available) {
    }

    default void onUserAudioAvailable(String userId, boolean available) {
    }

    default void onUserSubStreamAvailable(String userId, boolean available) {
    }

    default void onFirstAudioFrame(String userId) {
    }

    default void onSendFirstLocalVideoFrame(int streamType) {
    }

    default void onSendFirstLocalAudioFrame() {
    }

    /** Entries are the engine's volume records (user id and volume 0 to 100). */
    default void onUserVoiceVolume(ArrayList<Object> userVolumes, int totalVolume) {
    }

    default void onRecvCustomCmdMsg(String userId, int cmdId, int seq, byte[] message) {
    }

    default void onMissCustomCmdMsg(String userId, int cmdId, int errCode, int missed) {
    }

    default void onRecvSEIMsg(String userId, byte[] data) {
    }

    default void onConnectionLost() {
    }

    default void onTryToReconnect() {
    }

    default void onConnectionRecovery() {
    }

    interface SnapshotListener {
        void onSnapshot(String userId, Bitmap bitmap);
    }

    interface FrameProcessor {
        void onStart();

        void onStop();

        /**
         * Writes the processed frame into dst; the return value is a status code for the
         * implementation.
         */
        int process(RawVideoFrame src, RawVideoFrame dst);
    }
}
