/*
 * Wraps an RtcEventListener so that every callback reaches it on the Handler's thread instead of
 * the caller's thread. Each event is posted as a Runnable. If handler is null the event is
 * dropped, and listener is checked only when the Runnable runs, so a listener cleared in between
 * receives nothing. Error, first-video-frame and screen-capture events go through dispatch methods
 * that log before forwarding; statistics and all other events are forwarded without logging.
 */
package app.rtc.core;

import android.os.Bundle;
import android.os.Handler;

import com.baijiayun.utils.LogUtil;

import java.util.ArrayList;

import app.jaltavia.bridge.RtcEventListener;
import app.stats.RtcStatistics;

public class MainThreadEventProxy implements RtcEventListener {

    /**
     * Both fields are public: handler is read when an event arrives and listener when its Runnable
     * runs, so replacing either one redirects events that have not yet been handled.
     */
    public Handler handler;
    public RtcEventListener listener;
    public static String TAG = "MainThreadProxyEventHan";

    public MainThreadEventProxy(Handler handler, RtcEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }


    @Override
    public void onError(int errorCode, String msg, Bundle extra) {
        if (handler != null) {
            // extra is captured by reference, not copied, so changes the caller makes before the
            // Runnable runs are seen by the listener.
            this.handler.post(() -> dispatchError(errorCode, msg, extra));
        }
    }

    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
        if (handler != null) {
            // The arguments are reordered for dispatchFirstVideoFrame, which restores the
            // listener's order (userId, streamType, width, height) when it calls through.
            this.handler.post(() -> dispatchFirstVideoFrame(userId, width, height, streamType));
        }
    }

    @Override
    public void onScreenCapturePaused() {
        if (handler != null) {
            this.handler.post(this::dispatchScreenCapturePaused);
        }
    }

    @Override
    public void onScreenCaptureResumed() {
        if (handler != null) {
            this.handler.post(this::dispatchScreenCaptureResumed);
        }
    }

    @Override
    public void onScreenCaptureStarted() {
        if (handler != null) {
            this.handler.post(this::dispatchScreenCaptureStarted);
        }
    }

    @Override
    public void onScreenCaptureStoped(int code) {
        if (handler != null) {
            this.handler.post(() -> dispatchScreenCaptureStopped(code));
        }
    }

    @Override
    public void onStatistics(RtcStatistics statistics) {
        if (handler != null) {
            this.handler.post(() -> dispatchStatistics(statistics));
        }
    }

    @Override
    public void onEnterRoom(long result) {
        // From here on, each event is wrapped in a lambda and passed to post, which performs both
        // the handler and the listener null checks.
        post(() -> listener.onEnterRoom(result));
    }

    @Override
    public void onExitRoom(int reason) {
        post(() -> listener.onExitRoom(reason));
    }

    @Override
    public void onSwitchRole(int errCode, String errMsg) {
        post(() -> listener.onSwitchRole(errCode, errMsg));
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        post(() -> listener.onRemoteUserEnterRoom(userId));
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        post(() -> listener.onRemoteUserLeaveRoom(userId, reason));
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        post(() -> listener.onUserVideoAvailable(userId, available));
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
        post(() -> listener.onUserAudioAvailable(userId, available));
    }

    @Override
    public void onUserSubStreamAvailable(String userId, boolean available) {
        post(() -> listener.onUserSubStreamAvailable(userId, available));
    }

    @Override
    public void onFirstAudioFrame(String userId) {
        post(() -> listener.onFirstAudioFrame(userId));
    }

    @Override
    public void onSendFirstLocalVideoFrame(int streamType) {
        post(() -> listener.onSendFirstLocalVideoFrame(streamType));
    }

    @Override
    public void onSendFirstLocalAudioFrame() {
        post(() -> listener.onSendFirstLocalAudioFrame());
    }

    @Override
    public void onUserVoiceVolume(ArrayList<Object> userVolumes, int totalVolume) {
        // The lambda holds the same list object the caller passed, not a copy, so any later
        // changes to it show up when the listener runs.
        post(() -> listener.onUserVoiceVolume(userVolumes, totalVolume));
    }

    @Override
    public void onRecvCustomCmdMsg(String userId, int cmdId, int seq, byte[] message) {
        // message is the same byte array the caller passed; the listener reads it later, on the
        // handler's thread.
        post(() -> listener.onRecvCustomCmdMsg(userId, cmdId, seq, message));
    }

    @Override
    public void onMissCustomCmdMsg(String userId, int cmdId, int errCode, int missed) {
        post(() -> listener.onMissCustomCmdMsg(userId, cmdId, errCode, missed));
    }

    @Override
    public void onRecvSEIMsg(String userId, byte[] data) {
        post(() -> listener.onRecvSEIMsg(userId, data));
    }

    @Override
    public void onConnectionLost() {
        post(() -> listener.onConnectionLost());
    }

    @Override
    public void onTryToReconnect() {
        post(() -> listener.onTryToReconnect());
    }

    @Override
    public void onConnectionRecovery() {
        post(() -> listener.onConnectionRecovery());
    }

    /** The room events go to the listener as they are, on the handler's thread. */
    private void post(Runnable event) {
        if (handler != null) {
            handler.post(() -> {
                // This check protects the lambdas, which call listener directly without checking
                // it themselves.
                if (listener != null) {
                    event.run();
                }
            });
        }
    }

    private void dispatchFirstVideoFrame(String userId, int width, int height, int streamType) {
        // Only the user id and frame size are logged; streamType is forwarded but not logged.
        LogUtil.i(TAG, "onFirstVideoFrame: uid-" + userId + ", " + width + "x" + height);
        if (listener != null) {
            listener.onFirstVideoFrame(userId, streamType, width, height);
        }
    }

    private void dispatchError(int errCode, String errMsg, Bundle extra) {
        // Only the code is logged; msg and extra go to the listener unchanged.
        LogUtil.e(TAG, "onError: errorCode-" + errCode);
        if (listener != null) {
            listener.onError(errCode, errMsg, extra);
        }
    }

    private void dispatchScreenCaptureStarted() {
        LogUtil.i(TAG, "onScreenCaptureStarted");
        if (listener != null) {
            listener.onScreenCaptureStarted();
        }
    }

    private void dispatchScreenCaptureStopped(int reason) {
        LogUtil.i(TAG, "onScreenCaptureStopped: reason-" + reason);
        if (listener != null) {
            listener.onScreenCaptureStoped(reason);
        }
    }

    private void dispatchScreenCapturePaused() {
        LogUtil.i(TAG, "onScreenCapturePaused");
        if (listener != null) {
            listener.onScreenCapturePaused();
        }
    }

    private void dispatchScreenCaptureResumed() {
        LogUtil.i(TAG, "onScreenCaptureResumed");
        if (listener != null) {
            listener.onScreenCaptureResumed();
        }
    }

    private void dispatchStatistics(RtcStatistics statistics) {
        // The only dispatch method with no log line.
        if (listener != null) {
            listener.onStatistics(statistics);
        }
    }

}
