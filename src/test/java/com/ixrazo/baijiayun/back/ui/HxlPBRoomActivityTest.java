/*
 * Opens the playback activity through LiveEntry.Launcher.enterPlaybackRoom and builds it from the
 * intent the launcher started. Tests then check the player's controller, the chat tab and its pad,
 * the marquee, picture-in-picture on leaving, entry errors and exit. setUp rewrites room 30001's
 * record before each test: a class that began ten minutes ago and ended now, no marquee, and
 * overlay permission denied. enter() returns null when the launcher starts no activity, and its
 * exit listener appends to exits.
 */
package com.ixrazo.baijiayun.back.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.app.hongxinglin.ui.Screens.await;
import static com.app.hongxinglin.ui.Screens.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.livecore.context.LPCloud;
import com.baijiayun.livecore.models.launch.LPEnterRoomNative;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.ui.widget.BJYPlaybackContainer;
import com.baijiayun.videoplayer.ui.widget.BJYVideoView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.live.entry.EnterParams;
import app.live.entry.LiveEntry;
import k.b.a.a.UrlConfig;
import stubs.backend.BackendServer;

/**
 * The playback room as the app opens it (LiveEntry.enterPlaybackRoom) over the player and playback
 * stand-ins: room 30001's class lasted ten minutes; its chat history is on the backend stand-in
 * (live.json).
 */
@RunWith(RobolectricTestRunner.class)
public class HxlPBRoomActivityTest {
    private static final long ROOM = 30001;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the exit listener that enter() hands the launcher, one entry per call.
     */
    private final List<String> exits = new ArrayList<>();
    /**
     * Kept so tests can drive the lifecycle (pause, stop, restart, destroy) after enter().
     */
    private ActivityController<HxlPBRoomActivity> controller;

    @BeforeClass
    public static void backend() throws Exception {
        // Started once for the class; the app's base URL points at it for all tests here.
        UrlConfig.setBaseUrl(BackendServer.start());
    }

    @Before
    public void setUp() {
        LPCloud record = LPCloud.room(ROOM);
        // Start 600 000 ms before now and end at now: a ten-minute class, shown as 10:00 with a
        // seek bar max of 600 seconds.
        record.enterRoomInfo.roomInfo.startTimeTs = System.currentTimeMillis() - 600_000;
        record.classEndTs = System.currentTimeMillis();
        // No marquee unless a test sets one on the record.
        record.enterRoomInfo.partnerConfig.liveHorseLamp = null;
        // Overlays are denied by default, so leaving the screen shows the permission dialog unless
        // a test allows them.
        ShadowSettings.setCanDrawOverlays(false);
    }

    private HxlPBRoomActivity enter(Long roomId, String token) {
        EnterParams param = new EnterParams();
        param.setLiveId(roomId);
        param.setReviewToken(token);
        param.setNickName("李同学");
        param.setPuid("s7");
        param.setContentCode("K3001");
        LiveEntry.Launcher.enterPlaybackRoom(app, param, () -> exits.add("exit"));
        // A refused entry starts nothing, and the null intent is returned as a null activity.
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) return null;
        controller = Robolectric.buildActivity(HxlPBRoomActivity.class, intent).setup();
        // Runs what setup posted, so the player has started before tests read it.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static IBJYVideoPlayer player(HxlPBRoomActivity activity) {
        BJYPlaybackContainer container = activity.findViewById(R.id.fl_pb_container_big);
        // The big container's first child is the video view holding the player.
        return ((BJYVideoView) container.getChildAt(0)).getPlayer();
    }

    @Test
    public void roomPlaysTheVideoAndTheControllerActsOnThePlayer() throws Exception {
        HxlPBRoomActivity activity = enter(ROOM, "pb-token");
        View container = activity.findViewById(R.id.fl_pb_container_big);
        IBJYVideoPlayer player = player(activity);
        assertEquals(PlayerStatus.STATE_STARTED, player.getPlayerStatus());
        assertEquals("room 30001", text(container, R.id.cover_player_controller_text_view_video_title));
        assertEquals("10:00", text(container, R.id.cover_player_controller_text_view_total_time));

        // Advancing the shadow clock by 5 s moves the shown time to 00:05 and the seek bar,
        // counted in seconds, to 5 of 600.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        await("position", () -> text(container, R.id.cover_player_controller_text_view_curr_time).equals("00:05"));
        SeekBar seekBar = container.findViewById(R.id.cover_player_controller_seek_bar);
        assertEquals(600, seekBar.getMax());
        assertEquals(5, seekBar.getProgress());

        View playState = container.findViewById(R.id.cover_player_controller_image_view_play_state);
        // Each click toggles playback; the button is selected while playing.
        playState.performClick();
        assertEquals(PlayerStatus.STATE_PAUSED, player.getPlayerStatus());
        assertFalse(playState.isSelected());
        playState.performClick();
        assertEquals(PlayerStatus.STATE_STARTED, player.getPlayerStatus());
        assertTrue(playState.isSelected());

        seekBar.setProgress(300);
        // setProgress alone does not seek; calling the listener's stop-tracking callback does,
        // moving the player to 300 s, shown as 05:00.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(300, player.getCurrentPosition());
        assertEquals("05:00", text(container, R.id.cover_player_controller_text_view_curr_time));
    }

    @Test
    public void chatTabShowsTheRoomsHistory() throws Exception {
        HxlPBRoomActivity activity = enter(ROOM, "pb-token");
        RecyclerView list = activity.findViewById(com.baijiayun.liveuibase.R.id.chat_recycler_view);
        await("history", () -> list.getAdapter().getItemCount() > 0);
        // the tab keeps the teacher's and the assistant's messages; its pad opens the whole history
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("同学们好，今天讲足三里"));
        // The left-out message is found only in the pad's whole history.
        assertFalse(texts(list).contains("老师好"));
        activity.findViewById(com.baijiayun.liveuibase.R.id.tv_chat_pad).performClick();
        ShadowLooper.idleMainLooper();
        Dialog pad = ShadowDialog.getLatestDialog();
        RecyclerView all = pad.findViewById(com.baijiayun.liveuibase.R.id.chat_recycler_view);
        await("whole history", () -> texts(all).containsAll(List.of("同学们好，今天讲足三里", "老师好")));
    }

    @Test
    public void marqueeShowsOnlyWhenThePartnerConfigAsksForIt() {
        HxlPBRoomActivity plain = enter(ROOM, "pb-token");
        assertFalse(texts(plain).contains("课程学堂 s7"));
        // Destroyed before re-entering so the second activity is built fresh from the changed
        // record.
        controller.destroy();

        LPEnterRoomNative.LPHorseLamp lamp = new LPEnterRoomNative.LPHorseLamp();
        lamp.value = "课程学堂 s7";
        // Setting the lamp on the shared record makes the next entry show its value.
        LPCloud.room(ROOM).enterRoomInfo.partnerConfig.liveHorseLamp = lamp;
        HxlPBRoomActivity marked = enter(ROOM, "pb-token");
        assertTrue(texts(marked).contains("课程学堂 s7"));
    }

    @Test
    public void leavingTheScreenOpensPiPWithItsControlsOrAsksForTheOverlayPermission() {
        HxlPBRoomActivity activity = enter(ROOM, "pb-token");
        IBJYVideoPlayer player = player(activity);
        BJYPlaybackContainer container = activity.findViewById(R.id.fl_pb_container_big);
        View videoView = container.getChildAt(0);

        // Stopping with overlays denied shows the floating-window tip and leaves the video view in
        // the container.
        controller.pause().stop();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.bjy_player_floating_window_tip)));
        assertTrue(videoView.getParent() == container);

        ShadowSettings.setCanDrawOverlays(true);
        dialog.dismiss();
        // With overlays allowed, a second stop moves the video view into a floating window's
        // video_container; playback keeps running and the window's play button pauses it.
        controller.restart().resume().pause().stop();
        View window = (View) videoView.getParent().getParent();
        assertEquals(R.id.video_container, ((View) videoView.getParent()).getId());
        assertEquals(PlayerStatus.STATE_STARTED, player.getPlayerStatus());
        window.findViewById(R.id.play_iv).performClick();
        assertEquals(PlayerStatus.STATE_PAUSED, player.getPlayerStatus());
        assertEquals(View.VISIBLE, window.findViewById(R.id.close_iv).getVisibility());
        assertEquals(View.VISIBLE, window.findViewById(R.id.back_iv).getVisibility());

        // Coming back to the activity puts the video view back in the container.
        controller.restart().resume();
        assertTrue(videoView.getParent() == container);
    }

    @Test
    public void entryWithoutTokenOrWithoutRoomReachesTheErrorCallback() {
        // A null token and a null room id each refuse entry with their own toast and start no
        // activity.
        assertNull(enter(ROOM, null));
        assertEquals(app.getString(R.string.bjy_pb_room_token_error), ShadowToast.getTextOfLatestToast());
        assertNull(enter(null, "pb-token"));
        assertEquals(app.getString(R.string.bjy_pb_room_id_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitRunsTheAppsExitListenerThenTheRoomCloses() {
        HxlPBRoomActivity activity = enter(ROOM, "pb-token");
        assertTrue(exits.isEmpty());
        // Back runs the exit listener once and finishes the activity.
        activity.onBackPressed();
        assertEquals(1, exits.size());
        assertTrue(activity.isFinishing());
    }
}
