/*
 * Exercises the BLive facade end to end. setUp starts a BLiveServer, points RetrofitManager at it
 * and installs a Heard proxy as the shared instance's listener; tests await its recorded calls by
 * prefix. tearDown destroys the shared instance and resets NativeVloud, so each test builds both
 * again. The tests cover entering and leaving with the reports this posts, a token request to a
 * closed port, and a second VloudClient joining the room. They also cover role switching with a
 * mix stream and its RTMP playback, and ErrorReporter resending once a server appears on a port
 * that had failed.
 */
package com.baijiayun.blive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.baijiayun.blive.context.BLive;
import com.baijiayun.blive.context.BLiveDef;
import com.baijiayun.blive.network.RetrofitManager;
import com.baijiayun.blive.player.BLiveRtmpEventObserver;
import com.baijiayun.blive.player.BLiveView;
import com.google.gson.JsonObject;

import org.jaltavia.webrtc.sdk.VloudClient;
import org.jaltavia.webrtc.sdk.VloudClientObserver;
import org.jaltavia.webrtc.sdk.VloudStream;
import org.jaltavia.webrtc.sdk.bean.JoinConfig;
import org.jaltavia.webrtc.sdk.bean.VloudStreamConfig;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import app.rtc.core.ErrorReportInfo;
import app.rtc.core.ErrorReporter;
import libvloud.NativeVloud;
import stubs.blive.BLiveServer;

/**
 * The BLive facade through BLive.sharedInstance against the BLive servers' stand-in (token, room
 * server, reports), the RTC engine on the libvloud_so stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BLiveTest {
    /**
     * Made per test instance and without printing, so each test starts with an empty call list.
     */
    private final Heard heard = new Heard(false);
    private Application context;
    private BLiveServer server;
    private BLive blive;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = BLiveServer.start();
        // Must come before sharedInstance and enterRoom, so the token request goes to this test's
        // server.
        RetrofitManager.setBaseUrl(server.getBaseUrl());
        blive = BLive.sharedInstance(context);
        blive.setListener(heard.listener);
    }

    @After
    public void tearDown() {
        // Clears the shared instance and the native layer's state between tests; setUp builds them
        // again.
        BLive.destroySharedInstance();
        NativeVloud.reset();
    }

    private static BLiveDef.BLiveParams params(String userId, BLiveDef.BLiveRoleType role) {
        // The signature and the extra's value derive from the user id: alice gives sig-alice and
        // n-alice.
        return new BLiveDef.BLiveParams("app1", "room1", userId, "sig-" + userId, role, new BLiveDef.BLiveExtra("n-" + userId));
    }

    @Test
    public void anchorEntersPostsItsReportsAndLeaves() {
        blive.enterRoom(params("alice", BLiveDef.BLiveRoleType.BLiveRoleAnchor));
        heard.await("onEnterRoom");
        heard.await("onEnterBLiveRoom");

        // Reports arrive asynchronously, so this polls the collector until both enter actions for
        // alice are there; other actions may also be present.
        Heard.until("alice's enter reports", () -> reported("alice").containsAll(List.of("enterRoom", "enterRtcRoom")));

        blive.exitRoom();
        // await returns the whole recorded call, so this also pins the callback's single argument
        // to 0.
        assertEquals("onExitBLiveRoom[0]", heard.await("onExitBLiveRoom"));
    }

    @Test
    public void aTokenRequestWithNoServerReachesTheListener() throws Exception {
        // freePort's socket is already closed, so nothing listens there and the connection fails;
        // setUp's server is bypassed.
        RetrofitManager.setBaseUrl("http://127.0.0.1:" + freePort() + "/");
        blive.enterRoom(params("alice", BLiveDef.BLiveRoleType.BLiveRoleAnchor));
        String error = heard.await("onError");
        // Only the start of the message is compared, which leaves the rest of the connection error
        // free.
        assertTrue(error, error.startsWith("onError[-10, 网络请求失败: Failed to connect"));
    }

    @Test
    public void aSecondUsersJoinReachesTheFirst() {
        blive.enterRoom(params("alice", BLiveDef.BLiveRoleType.BLiveRoleAnchor));
        heard.await("onEnterBLiveRoom");
        // bob is a raw VloudClient with an empty observer, joining the same app and room that
        // alice's params name.
        VloudClient bob = VloudClient.create("bob", new VloudClientObserver() {
        });
        JoinConfig join = new JoinConfig();
        join.url = "brtc://app1/room1";
        bob.joinRoom(join, "sig-bob");
        VloudStream camera = VloudStream.create(VloudStreamConfig.Builder.create().addResolution(320, 240, 500).build(), "camera", "bob");
        bob.addStream(camera);
        camera.publish();
        // bob's join together with his published camera stream is expected to reach alice's
        // listener as one remote user entering.
        assertEquals("onRemoteUserEnterRoom[bob]", heard.await("onRemoteUserEnterRoom"));
    }

    @Test
    public void roleSwitchAndMixStream() {
        List<String> played = new ArrayList<>();
        // Records only the URLs that playback starts, so the test can check that exactly one play
        // happened.
        blive.setRtmpEngineObserver(new BLiveRtmpEventObserver() {
            @Override
            public void onPlayStarted(String taskId, String url, boolean audioOnly) {
                played.add(url);
            }

            @Override
            public void onPlayStopped(String taskId) {
            }
        });
        blive.enterRoom(params("alice", BLiveDef.BLiveRoleType.BLiveRoleAnchor));
        heard.await("onEnterBLiveRoom");

        // The mix starts while alice is still anchor; the added-stream callback is awaited only
        // after switching to audience.
        blive.startMixTranscode(new BLiveDef.MixStreamParams("mix1", BLiveDef.MixStreamMode.Grid));
        heard.await("onStartTranscode[mix1]");
        blive.switchRole(BLiveDef.BLiveRoleType.BLiveRoleAudience);
        heard.await("onSwitchRole[BLiveRoleAudience]");
        // Has no closing bracket, so the prefix matches whatever arguments follow the id.
        heard.await("onMixStreamAdded[mix1");
        blive.playMixStream(new BLiveView(context), "mix1", false, false);
        // No await sits between playMixStream and this check, so the observer must have been
        // called synchronously.
        assertEquals(1, played.size());
        assertTrue(played.get(0), played.get(0).startsWith("rtmp://") && played.get(0).contains("/live/mix1"));

        blive.stopMixTranscode("mix1");
        heard.await("onStopTranscode[mix1]");
        heard.await("onMixStreamRemoved[mix1]");

        // Clearing drops the earlier onEnterRoom, so the await below can only match the one that
        // switching back to anchor brings.
        heard.calls.clear();
        blive.switchRole(BLiveDef.BLiveRoleType.BLiveRoleAnchor);
        heard.await("onSwitchRole[BLiveRoleAnchor]");
        heard.await("onEnterRoom");
    }

    @Test
    public void errorReporterRetriesAFailedReport() throws Exception {
        int port = freePort();
        // A static field: it shortens the wait before the reporter resends.
        ErrorReporter.retryDelayMs = 1000;
        ErrorReporter reporter = new ErrorReporter();
        reporter.init("http://127.0.0.1:" + port + "/brtc/error");
        ErrorReportInfo info = new ErrorReportInfo();
        info.appId = "app1";
        info.userId = "alice";
        info.errCode = -3317;
        info.errMsg = "no app id";
        reporter.report(info);
        // TIMED_WAITING is taken to mean the reporter thread is sleeping out the retry delay after
        // the first attempt failed.
        Heard.until("the first report to fail", () -> reporter.reportThread.getState() == Thread.State.TIMED_WAITING);
        // Binds the port that just refused the report, so only a resend can reach it.
        BLiveServer late = new BLiveServer(port);
        try {
            Heard.until("the report sent again", () -> !late.reports("brtc/error").isEmpty());
            JsonObject sent = late.reports("brtc/error").get(0);
            // Fields arrive renamed: errCode as err_code, read as a string, and userId as uid.
            assertEquals("-3317", sent.get("err_code").getAsString());
            assertEquals("alice", sent.get("uid").getAsString());
        } finally {
            // Both calls run even when an assertion fails, so neither the reporter nor the port
            // outlives the test.
            reporter.dispose();
            late.stop();
        }
    }

    /** The actions of the user's reports that the collector has. */
    private List<String> reported(String userId) {
        List<String> actions = new ArrayList<>();
        // Keeps the actions of this user's reports, in the order reports returns them.
        for (JsonObject r : server.reports("collection/player/reports")) {
            if (r.get("userId").getAsString().equals(userId)) actions.add(r.get("action").getAsString());
        }
        return actions;
    }

    private static int freePort() throws Exception {
        // Port 0 lets the OS pick a free port; the socket closes on return, so the port could be
        // taken again before it is used.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }
}
