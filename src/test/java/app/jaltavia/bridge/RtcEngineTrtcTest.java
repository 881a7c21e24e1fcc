/*
 * Drives the RtcEngine singleton as alice on the TRTC engine, and a second TRTC sub-cloud as bob,
 * through one whole session. Both sides record callbacks as short lines in RtcEvents, and each
 * step waits for the line it expects before the next call. That makes the order of steps binding:
 * bob must be in the room before alice views or mutes him. Checks on alice's side read the cloud's
 * shadow, which is obtained with Shadow.extract. tearDown runs the engine and shadow reset calls
 * after every test.
 */
package app.jaltavia.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.factory.BRTCFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import java.util.concurrent.atomic.AtomicReference;

import app.rtc.core.EngineConfig;
import app.rtc.core.FrameRenderView;
import app.trtc.engine.TXCanvas;
import libvloud.NativeVloud;
import liteav.ShadowTRTCCloudImpl;

/** The engine API on Tencent's engine (TrtcEngine over the LiteAV stand-in), with bob in the room. */
@RunWith(RobolectricTestRunner.class)
public class RtcEngineTrtcTest {
    private Application context;
    private RtcEngine engine;
    private final RtcEvents alice = new RtcEvents();
    private final RtcEvents bob = new RtcEvents();

    /** Bob's cloud reports into the same kind of event lines. */
    private final TRTCCloudListener bobListener = new TRTCCloudListener() {
        @Override
        public void onRemoteUserEnterRoom(String userId) {
            bob.onRemoteUserEnterRoom(userId);
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            bob.onRemoteUserLeaveRoom(userId, reason);
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            bob.onUserVideoAvailable(userId, available);
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            bob.onUserAudioAvailable(userId, available);
        }

        @Override
        public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
            bob.onRecvCustomCmdMsg(userId, cmdID, seq, message);
        }
    };

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        engine = RtcEngine.getInstance(context);
        engine.setListener(alice);
    }

    @After
    public void tearDown() {
        // Runs after each test, pass or fail, before the next test's setUp.
        RtcEngine.initialize();
        ShadowTRTCCloudImpl.reset();
        NativeVloud.reset();
    }

    @Test
    public void roomPreviewPublishRemoteViewMuteCommandSnapshotWatermarkLeave() {
        EngineConfig room = new EngineConfig(new RoomParams("1400000001", "room1", "alice", "sig-alice"));
        // rtcType takes the ordinal of the TRTC enum value, so reordering BRTCFactory.Engine would
        // change which engine this number selects.
        room.rtcType = BRTCFactory.Engine.TRTC.ordinal();
        room.sdkAppId = 1400000001;
        room.groupId = "room1";
        room.sessionId = "session-1";
        engine.enterRoom(room);
        alice.await("enter");

        TRTCCloud bobCloud = TRTCCloud.sharedInstance(context).createSubCloud();
        bobCloud.setListener(bobListener);
        TRTCCloudDef.TRTCParams bobParams = new TRTCCloudDef.TRTCParams();
        bobParams.sdkAppId = 1400000001;
        bobParams.userId = "bob";
        bobParams.role = TRTCCloudDef.TRTCRoleAnchor;
        // Bob gives no numeric room id (-1) and names the room through the strGroupId in
        // businessInfo. That value matches alice's groupId "room1", and the test relies on this
        // for the two users to see each other.
        bobParams.roomId = -1;
        bobParams.businessInfo = "{\"strGroupId\":\"room1\"}";
        bobCloud.enterRoom(bobParams, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        bobCloud.startLocalPreview(true, new TXCloudVideoView(context));
        bobCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
        // Alice must see bob enter and his video become available, and bob must see alice, before
        // any view or mute call.
        alice.await("user:bob");
        alice.await("video:bob:true");
        bob.await("user:alice");

        FrameRenderView preview = new FrameRenderView(context);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(preview.getView());
        engine.startLocalPreview(true, preview);
        // The first local frame comes through onFirstVideoFrame as the line frame:alice.
        alice.await("frame:alice");
        TXCanvas canvas = (TXCanvas) preview.getTarget();
        // The camera surface reaches the canvas later, on the main thread, so the child count is
        // polled rather than checked once.
        RtcEvents.await("the camera's surface in the preview", () -> canvas.container.getChildCount() == 1);
        ShadowTRTCCloudImpl aliceCloud = Shadow.extract(TRTCCloud.sharedInstance(context));
        // The view inside the engine's canvas must be the same object the cloud uses for local
        // preview.
        assertSame(canvas.getView(), aliceCloud.localView);

        // muteLocalVideo(false) must make alice's video available at bob.
        engine.muteLocalVideo(false);
        bob.await("video:alice:true");

        FrameRenderView bobView = new FrameRenderView(context);
        engine.startRemoteView("bob", BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig, bobView);
        engine.muteRemoteVideoStream("bob", false);
        alice.await("frame:bob");
        // Volume 0 is expected to mark bob as muted in the shadow's remoteAudioMuted map, and a
        // positive volume (here 50) to clear that mark.
        engine.setRemoteAudioVolume("bob", 0);
        RtcEvents.await("bob silenced", () -> Boolean.TRUE.equals(aliceCloud.remoteAudioMuted.get("bob")));
        engine.setRemoteAudioVolume("bob", 50);
        RtcEvents.await("bob heard again", () -> Boolean.FALSE.equals(aliceCloud.remoteAudioMuted.get("bob")));

        engine.startLocalAudio(BRTCDef.BRTCAudioQuality.BRTCAudioQualitySpeech);
        bob.await("audio:alice:true");
        engine.muteLocalAudio(true);
        bob.await("audio:alice:false");
        engine.muteLocalVideo(true);
        bob.await("video:alice:false");
        // audio:alice:true and video:alice:true are already in bob's list. Without clearing it,
        // the two awaits below would pass at once without any new callback.
        bob.events.clear();
        engine.muteLocalAudio(false);
        engine.muteLocalVideo(false);
        bob.await("audio:alice:true");
        bob.await("video:alice:true");

        // Command id 3 is sent as reliable and ordered, and the engine must report it as accepted.
        // RtcEvents turns the payload back into a string, so bob records cmd:alice:3:hello.
        assertTrue(engine.sendCustomCmdMsg(3, "hello".getBytes(), true, true));
        bob.await("cmd:alice:3:hello");
        bobCloud.sendCustomCmdMsg(4, "hi".getBytes(), true, true);
        alice.await("cmd:bob:4:hi");

        AtomicReference<Bitmap> shot = new AtomicReference<>();
        engine.snapShotVideo("bob", BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig, (userId, bitmap) -> shot.set(bitmap));
        // The snapshot arrives later through the callback, so it is polled; only its width is
        // checked.
        RtcEvents.await("snapshot of bob", () -> shot.get() != null);
        assertEquals(640, shot.get().getWidth());

        Bitmap logo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        engine.setWatermark(logo, 0, 0.1f, 0.1f, 0.2f);
        // Compares references: the cloud must hold the very bitmap passed to setWatermark.
        RtcEvents.await("watermark on alice's video", () -> aliceCloud.watermark == logo);

        // Alice must get her exit callback, and bob must see her leave.
        engine.exitRoom();
        alice.await("exit");
        bob.await("left:alice");
    }
}
