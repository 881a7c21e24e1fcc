/*
 * Records listener callbacks as strings in one list, and lets tests wait for a line or any
 * condition by running the Robolectric main looper. add and has synchronize on the instance.
 * Callbacks the tests don't check record nothing.
 */
package app.jaltavia.bridge;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.stats.RtcStatistics;

/** What an engine tells its listener, as short lines ("enter", "video:bob:true", ...). */
class RtcEvents implements RtcEventListener {
    /**
     * Keeps every line in arrival order, duplicates included. Tests clear it when they need to
     * wait for a repeated line.
     */
    final List<String> events = new ArrayList<>();

    synchronized void add(String event) {
        events.add(event);
    }

    synchronized boolean has(String event) {
        return events.contains(event);
    }

    /** Runs the main thread's tasks until the condition holds, for at most five seconds. */
    static void await(String what, BooleanSupplier condition) {
        // The condition is checked first, so a condition that is already true returns without
        // running the looper. On timeout, fail throws AssertionError.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // Runs the tasks posted to the main looper on this thread; the short sleep gives other
            // threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    void await(String event) {
        // The failure text captures the list as it stood when waiting began, not when the wait
        // timed out. It also reads the list without the lock.
        await(event + " in " + events, () -> has(event));
    }

    @Override
    public void onEnterRoom(long result) {
        // A positive result counts as success. Zero or a negative result is recorded as
        // enter:<result>, which an await for "enter" never matches.
        add(result > 0 ? "enter" : "enter:" + result);
    }

    @Override
    public void onExitRoom(int reason) {
        add("exit");
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        add("user:" + userId);
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        add("left:" + userId);
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        add("video:" + userId + ":" + available);
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
        add("audio:" + userId + ":" + available);
    }

    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
        add("frame:" + userId);
    }

    @Override
    public void onRecvCustomCmdMsg(String userId, int cmdId, int seq, byte[] message) {
        // Decodes the payload with the platform's default charset.
        add("cmd:" + userId + ":" + cmdId + ":" + new String(message));
    }

    @Override
    public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
        add("error:" + errorCode);
    }

    @Override
    public void onStatistics(RtcStatistics rtcStatistics) {
    }

    @Override
    public void onScreenCaptureStarted() {
    }

    @Override
    public void onScreenCaptureStoped(int reason) {
    }

    @Override
    public void onScreenCapturePaused() {
    }

    @Override
    public void onScreenCaptureResumed() {
    }
}
