/*
 * Drives RtcEngine as alice on the WebRTC-based client, while bob joins the same room directly
 * through VloudClient and publishes a camera stream. The tests cover preview, publishing, remote
 * view, unpublishing and republishing through mutes, custom messages and their limits, snapshot,
 * watermark, exit and refused room parameters. Bob's observer counts the streams added and
 * removed, and alice's published stream is read from NativeVloud's static tables. setUp grants
 * permissions and adds a front camera before getting the engine; tearDown runs the engine and
 * NativeVloud resets.
 */
package app.jaltavia.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.hardware.Camera;

import com.baijiayun.EglRenderer;
import com.baijiayun.SurfaceViewRenderer;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.adapter.vloudcore.CameraCaptureWrapper;
import org.jaltavia.webrtc.sdk.VloudClient;
import org.jaltavia.webrtc.sdk.VloudClientObserver;
import org.jaltavia.webrtc.sdk.VloudStream;
import org.jaltavia.webrtc.sdk.bean.JoinConfig;
import org.jaltavia.webrtc.sdk.bean.VloudStreamConfig;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.jaltavia.stream.VloudVideoView;
import app.rtc.core.FrameRenderView;
import libvloud.NativeVloud;

/** The engine API on the WebRTC engine (VloudRTC over the libvloud_so stand-in), with bob in the room. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RtcEngineVloudTest {
    private Application context;
    private RtcEngine engine;
    private final RtcEvents alice = new RtcEvents();
    private final Bob bob = new Bob();
    private VloudClient bobClient;

    /** Another user of the room, on the native client directly. */
    static class Bob extends VloudClientObserver {
        final List<VloudStream> added = new ArrayList<>();
        final List<VloudStream> removed = new ArrayList<>();
        final List<String> messages = new ArrayList<>();

        @Override
        public synchronized void onStreamAdded(VloudStream stream) {
            added.add(stream);
        }

        @Override
        public synchronized void onStreamRemoved(VloudStream stream) {
            removed.add(stream);
        }

        @Override
        public synchronized void onMessage(int kind, String fromId, String data) {
            messages.add(fromId + ":" + kind + ":" + data);
        }

        synchronized int added() {
            return added.size();
        }

        synchronized int removed() {
            return removed.size();
        }

        /**
         * Throws IndexOutOfBoundsException if nothing has been added, so callers first wait for
         * added() to reach the count they expect.
         */
        synchronized VloudStream last() {
            return added.get(added.size() - 1);
        }
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Grants camera and microphone permissions and registers camera 0 as front-facing, all
        // before the engine instance is obtained.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        engine = RtcEngine.getInstance(context);
        engine.setListener(alice);
    }

    @After
    public void tearDown() {
        RtcEngine.initialize();
        NativeVloud.reset();
    }

    /** Alice enters through the engine; bob joins the room's url and publishes his camera. */
    private void enterWithBob() {
        engine.enterRoom(new RoomParams("app1", "room1", "alice", "sig-alice"));
        alice.await("enter");
        bobClient = VloudClient.create("bob", bob);
        JoinConfig join = new JoinConfig();
        // The url carries the same app id and room id ("app1", "room1") that alice passed in
        // RoomParams.
        join.url = "brtc://app1/room1";
        bobClient.joinRoom(join, "sig-bob");
        // Bob's stream offers one resolution, 320x240; the snapshot check later expects the width
        // 320.
        VloudStreamConfig config = VloudStreamConfig.Builder.create().setFps(15).addResolution(320, 240, 500).build();
        VloudStream camera = VloudStream.create(config, "camera", "bob");
        camera.setCapturer(new CameraCaptureWrapper(context).getVideoCapturer(), 0);
        bobClient.addStream(camera);
        // Alice's waits for user:bob and video:bob:true can only pass after this publish.
        camera.publish();
        alice.await("user:bob");
        alice.await("video:bob:true");
    }

    @Test
    public void roomPreviewPublishRemoteViewMuteCommandSnapshotWatermarkLeave() {
        enterWithBob();

        FrameRenderView preview = new FrameRenderView(context);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(preview.getView());
        engine.startLocalPreview(true, preview);
        // Polls the SurfaceViewRenderer's count of rendered frames, because the preview renders
        // frames asynchronously; with no target or no render state the count is 0.
        RtcEvents.await("the preview shows the camera", () -> framesShown(preview) > 0);

        engine.muteLocalVideo(false);
        // Alice's stream must be the first and only one bob has seen at this point.
        RtcEvents.await("bob sees alice's stream", () -> bob.added() == 1);
        VloudStream aliceAtBob = bob.last();
        assertEquals("alice", aliceAtBob.getUserId());
        alice.await("frame:alice");

        FrameRenderView bobView = new FrameRenderView(context);
        engine.startRemoteView("bob", BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig, bobView);
        alice.await("frame:bob");

        engine.muteLocalAudio(false);
        RtcEvents.await("alice's audio at bob", aliceAtBob::hasAudio);
        engine.muteLocalAudio(true);
        RtcEvents.await("alice's audio muted at bob", () -> !aliceAtBob.hasAudio());
        engine.muteLocalVideo(true);
        // With audio and video both muted, alice's stream must be unpublished, giving bob his
        // first removal. Unmuting video then publishes again, which counts as bob's second added
        // stream.
        RtcEvents.await("alice unpublished with both muted", () -> bob.removed() == 1);
        engine.muteLocalVideo(false);
        RtcEvents.await("alice published again", () -> bob.added() == 2);

        assertTrue(engine.sendCustomCmdMsg(3, "hello".getBytes(), true, true));
        // Read with no wait, so the message must be delivered by the time sendCustomCmdMsg
        // returns; bob records it as fromId:kind:data.
        assertEquals("alice:3:hello", bob.messages.get(0));
        bobClient.sendMessage(4, null, "hi");
        alice.await("cmd:bob:4:hi");

        AtomicReference<Bitmap> shot = new AtomicReference<>();
        engine.snapShotVideo("bob", BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig, (userId, bitmap) -> shot.set(bitmap));
        RtcEvents.await("snapshot of bob", () -> shot.get() != null);
        // 320 matches the only resolution bob's stream offers.
        assertEquals(320, shot.get().getWidth());

        engine.setWatermark(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888), 0, 0.1f, 0.1f, 0.2f);
        // Setting a bitmap must add a logo to alice's published stream in NativeVloud, and a null
        // bitmap must empty that list again.
        RtcEvents.await("watermark on alice's stream", () -> !aliceStream().logos.isEmpty());
        engine.setWatermark(null, 0, 0, 0, 0);
        RtcEvents.await("watermark removed", () -> aliceStream().logos.isEmpty());

        engine.exitRoom();
        alice.await("exit");
        // Alice's republished stream is removed at bob when she exits, bringing the removals to
        // two.
        RtcEvents.await("alice gone from bob's room", () -> bob.removed() == 2);
    }

    private static int framesShown(FrameRenderView view) {
        VloudVideoView target = (VloudVideoView) view.getTarget();
        EglRenderer.EglRenderState state = target == null ? null : ((SurfaceViewRenderer) target.getView()).getRenderState();
        return state == null ? 0 : state.framesRendered;
    }

    /**
     * Iterates the static streams map while holding the NativeVloud class lock. It returns the
     * first published stream whose owner's clientId is "alice", and fails the test if none is
     * found.
     */
    private static NativeVloud.Stream aliceStream() {
        synchronized (NativeVloud.class) {
            for (NativeVloud.Stream stream : NativeVloud.streams.values()) {
                if (stream.published && stream.owner != null && stream.owner.clientId.equals("alice")) {
                    return stream;
                }
            }
        }
        throw new AssertionError("alice publishes no stream");
    }

    @Test
    public void customCommandsKeepToIdsSizeAndRate() throws Exception {
        enterWithBob();
        // Ids 0 and 11 are refused, while ids 1 and 10 are accepted below. A 1001-byte payload is
        // refused; 1000 bytes are accepted.
        assertFalse(engine.sendCustomCmdMsg(0, new byte[1], true, true));
        assertFalse(engine.sendCustomCmdMsg(11, new byte[1], true, true));
        assertFalse(engine.sendCustomCmdMsg(1, new byte[1001], true, true));
        // Thirty 10-byte messages within one second are accepted. The 31st is refused and never
        // delivered, so bob holds exactly 30.
        for (int i = 0; i < 30; i++) {
            assertTrue("message " + (i + 1), engine.sendCustomCmdMsg(1, new byte[10], true, true));
        }
        assertFalse("the 31st message in a second", engine.sendCustomCmdMsg(1, new byte[10], true, true));
        assertEquals(30, bob.messages.size());

        // Sleeping longer than one second starts a new window for both the count limit and the
        // byte limit.
        Thread.sleep(1100);
        for (int i = 0; i < 8; i++) {
            // 8 × 1000 = 8000 bytes are accepted, and a single further byte in the same second is
            // refused.
            assertTrue(engine.sendCustomCmdMsg(10, new byte[1000], true, true));
        }
        assertFalse("past 8000 bytes in a second", engine.sendCustomCmdMsg(10, new byte[1], true, true));
    }

    @Test
    public void roomParamsThatParamCheckerRefusesAreNotJoined() {
        // Each refused input is paired with the error code alice must record: a user id with a
        // space gives -3319, the signature "12345" gives -3320, and an empty room id gives -3318.
        engine.enterRoom(new RoomParams("app1", "room1", "alice smith", "sig-alice"));
        alice.await("error:-3319");
        engine.enterRoom(new RoomParams("app1", "room1", "alice", "12345"));
        alice.await("error:-3320");
        engine.enterRoom(new RoomParams("app1", "", "alice", "sig-alice"));
        alice.await("error:-3318");
        assertFalse(alice.has("enter"));
        // None of the three calls may report entering the room or create a room in NativeVloud.
        assertTrue(NativeVloud.rooms.isEmpty());
    }
}
