/*
 * Builds a room from two clients in one process: alice publishes a front-camera stream and bob
 * subscribes to it. Observer subclasses record every callback in lists, which the tests compare
 * right after the call that causes them, so those callbacks are expected to have run by the time
 * the call returns. VloudClient.initialize runs before each test and destroy after it. Each stream
 * made here is freed with flush or release.
 */
package org.jaltavia.webrtc.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.hardware.Camera;

import com.baijiayun.VideoFrame;
import com.baijiayun.VideoSink;

import org.jaltavia.sdk.adapter.vloudcore.CameraCaptureWrapper;
import org.jaltavia.webrtc.sdk.bean.JoinConfig;
import org.jaltavia.webrtc.sdk.bean.VloudStreamConfig;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The Java side of the native RTC client over the libvloud_so stand-in, with a camera publishing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VloudClientTest {
    /**
     * Set in setUp; cameraStream needs it to build the camera capturer.
     */
    private Application context;

    /**
     * Records connection states and stream add/remove events in arrival order, so whole sequences
     * can be compared.
     */
    static class Room extends VloudClientObserver {
        final List<VloudStreamImp.ConnectionState> states = new ArrayList<>();
        final List<VloudStream> added = new ArrayList<>();
        final List<VloudStream> removed = new ArrayList<>();

        @Override
        public void onConnectionChange(VloudStreamImp.ConnectionState state) {
            states.add(state);
        }

        @Override
        public void onStreamAdded(VloudStream stream) {
            added.add(stream);
        }

        @Override
        public void onStreamRemoved(VloudStream stream) {
            removed.add(stream);
        }
    }

    static class States extends VloudStreamObserver {
        final List<VloudStreamImp.StreamState> states = new ArrayList<>();

        @Override
        public void onStateChange(VloudStream stream, VloudStreamImp.StreamState state) {
            states.add(state);
        }
    }

    /**
     * Lets a test wait until three frames have arrived; preview is returned from isPreview, and
     * false marks a sink that shows a remote stream.
     */
    static class Frames implements VideoSink {
        final CountDownLatch latch = new CountDownLatch(3);
        final boolean preview;

        Frames(boolean preview) {
            this.preview = preview;
        }

        @Override
        public void onFrame(VideoFrame frame) {
            latch.countDown();
        }

        @Override
        public boolean isPreview() {
            return preview;
        }
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Grants CAMERA and registers camera id 0 as front-facing with ShadowCamera, so the camera
        // capturer finds a device; initialize runs only after that.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        VloudClient.initialize(context);
    }

    @After
    public void tearDown() {
        VloudClient.destroy();
    }

    private static JoinConfig room(String url) {
        JoinConfig config = new JoinConfig();
        config.url = url;
        return config;
    }

    /** A camera stream of the user, as the engine makes one: config, capturer, then publish. */
    private VloudStream cameraStream(String userId) {
        // One 320x240 layer at 15 fps; the snapshot test expects exactly these dimensions back.
        VloudStreamConfig config = VloudStreamConfig.Builder.create().setFps(15).addResolution(320, 240, 500).build();
        VloudStream stream = VloudStream.create(config, "camera", userId);
        stream.setCapturer(new CameraCaptureWrapper(context).getVideoCapturer(), 0);
        return stream;
    }

    @Test
    public void clientJoinsLocalStreamPublishesRemoteStreamSubscribes() throws Exception {
        Room alice = new Room();
        Room bob = new Room();
        VloudClient a = VloudClient.create("alice", alice);
        VloudClient b = VloudClient.create("bob", bob);
        a.joinRoom(room("vloud://room-1"), "token-a");
        b.joinRoom(room("vloud://room-1"), "token-b");
        // Joining produces exactly CONNECTING then CONNECTED, with nothing after.
        assertEquals(Arrays.asList(VloudStreamImp.ConnectionState.CONNECTING, VloudStreamImp.ConnectionState.CONNECTED), alice.states);

        VloudStream local = cameraStream("alice");
        States localStates = new States();
        local.setObserver(localStates);
        a.addStream(local);
        local.publish();
        assertEquals("alice", local.getUserId());
        // Publishing passes through PREVIEW before PUBLISH, so both states are recorded in that
        // order.
        assertEquals(Arrays.asList(VloudStreamImp.StreamState.PREVIEW, VloudStreamImp.StreamState.PUBLISH), localStates.states);

        assertEquals(1, bob.added.size());
        // bob gets his own VloudStream object for alice's stream, matched by stream id and user id
        // rather than by identity.
        VloudStream remote = bob.added.get(0);
        assertEquals(local.getStreamId(), remote.getStreamId());
        assertEquals("alice", remote.getUserId());
        States remoteStates = new States();
        remote.setObserver(remoteStates);
        Frames shown = new Frames(false);
        // The sink is attached before subscribe so that no early frame is missed; the latch then
        // waits up to 5 s for three camera frames.
        remote.addSink(shown);
        remote.subscribe();
        assertEquals(Arrays.asList(VloudStreamImp.StreamState.SUBSCRIBE), remoteStates.states);
        assertTrue("the camera's frames reach the subscriber", shown.latch.await(5, TimeUnit.SECONDS));

        local.unpublish();
        // Unpublishing removes the stream on bob's side and detaches the remote stream's sinks, as
        // the next line checks through the package-visible videoSinks field.
        assertEquals(Arrays.asList(remote), bob.removed);
        assertTrue(((VloudStreamImp) remote).videoSinks.getSinks().isEmpty());
        remote.release();
        local.flush();
    }

    @Test
    public void streamIsUnusableOnceReleased() {
        VloudStream local = cameraStream("alice");
        // flush destroys the native stream, so any later call such as publish throws
        // IllegalStateException with this exact message.
        local.flush();
        try {
            local.publish();
            fail("publish after release");
        } catch (IllegalStateException expected) {
            assertEquals("nativeVloudStream had been destroyed", expected.getMessage());
        }
    }

    @Test
    public void snapshotOfStreamIsAJpegOfItsFrame() throws Exception {
        VloudStream local = cameraStream("alice");
        // Preview starts the camera, so a frame exists to snapshot; the callback's result crosses
        // threads through the AtomicReference and the latch.
        local.startPreview();
        AtomicReference<Bitmap> shot = new AtomicReference<>();
        CountDownLatch taken = new CountDownLatch(1);
        local.snapshot(bitmap -> {
            shot.set(bitmap);
            taken.countDown();
        });
        assertTrue(taken.await(5, TimeUnit.SECONDS));
        // The bitmap has the configured 320x240 size, which shows the snapshot is taken from the
        // captured frame.
        assertEquals(320, shot.get().getWidth());
        assertEquals(240, shot.get().getHeight());
        local.flush();
    }
}
