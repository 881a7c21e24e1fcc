/* Stand-in for libvloud_so, the vendor's native RTC client behind the `native` methods of
 * org.jaltavia.webrtc.sdk (not served, and no native library loads under Robolectric). With the
 * shadows beside it (listed in robolectric.properties) it keeps the clients, rooms, streams, video
 * sources and data channels it creates in memory and answers joins, publishes and subscribes through
 * the observers the Java side registers, on the calling thread. No media work: a video source's
 * frames are handed to the sinks of the streams that show them. */
package libvloud;

import com.baijiayun.VideoFrame;
import com.baijiayun.VideoSink;

import org.jaltavia.webrtc.sdk.VloudClientObserver;
import org.jaltavia.webrtc.sdk.VloudStreamImp;
import org.jaltavia.webrtc.sdk.VloudStreamObserver;
import org.jaltavia.webrtc.sdk.bean.JoinConfig;
import org.jaltavia.webrtc.sdk.bean.VloudStreamConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NativeVloud {
    /** A room is the set of clients that joined with the same signalling url. */
    public static class Room {
        public final String url;
        public final List<Client> members = new ArrayList<>();

        Room(String url) {
            this.url = url;
        }
    }

    public static class Client {
        public final long pointer;
        public final String clientId;
        public final VloudClientObserver observer;
        public final List<Stream> streams = new ArrayList<>();
        public Room room;
        public String comments = "";
        public boolean background;
        public boolean statsEnabled;

        Client(long pointer, String clientId, VloudClientObserver observer) {
            this.pointer = pointer;
            this.clientId = clientId;
            this.observer = observer;
        }
    }

    public static class Stream {
        public final long handle;
        public final String id;
        public final VloudStreamConfig config;
        /** For a remote stream: the published stream it receives. */
        public final Stream publisher;
        public final List<Stream> subscribers = new ArrayList<>();
        public final Map<Long, VideoSink> sinks = new LinkedHashMap<>();
        public final Map<String, byte[]> logos = new LinkedHashMap<>();
        public final List<byte[]> seiMessages = new ArrayList<>();
        public VloudStreamImp java;
        public VloudStreamObserver observer;
        public Client owner;
        /** For a remote stream: the client it was announced to. */
        public Client receiver;
        public long source;
        public boolean previewing;
        public boolean published;
        public boolean subscribed;
        public boolean audioEnabled = true;
        public boolean videoEnabled = true;
        public boolean audioTrack = true;
        public boolean videoTrack = true;
        public double volume = 1.0;
        public int recordVolume = 100;
        public int audioQuality;
        public int streamIndex;
        public int audioLevelInterval;
        public boolean statusReporting;
        public int encoderRotation;
        public int encoderMirror;

        Stream(long handle, String id, VloudStreamConfig config, Stream publisher) {
            this.handle = handle;
            this.id = id;
            this.config = config;
            this.publisher = publisher;
        }
    }

    public static class DataChannel {
        public final long pointer;
        public final String appId;
        public final String clientId;
        public final List<String> sent = new ArrayList<>();
        public boolean connected;

        DataChannel(long pointer, String appId, String clientId) {
            this.pointer = pointer;
            this.appId = appId;
            this.clientId = clientId;
        }
    }

    public static boolean initialized;
    public static String fieldTrials = "";
    public static final Map<Long, Client> clients = new HashMap<>();
    public static final Map<Long, Stream> streams = new HashMap<>();
    public static final Map<String, Room> rooms = new HashMap<>();
    public static final Map<Long, DataChannel> channels = new HashMap<>();
    /** Set while a remote copy of a published stream is being constructed. */
    static final ThreadLocal<Stream> remoteOf = new ThreadLocal<>();
    private static long nextHandle = 1;

    private NativeVloud() {
    }

    static synchronized long nextHandle() {
        return nextHandle++;
    }

    /** Forgets everything (between tests, and when the Java side closes the library). */
    public static synchronized void reset() {
        initialized = false;
        fieldTrials = "";
        clients.clear();
        streams.clear();
        rooms.clear();
        channels.clear();
    }

    // ---- clients and rooms

    static synchronized Client createClient(String clientId, VloudClientObserver observer) {
        Client client = new Client(nextHandle(), clientId, observer);
        clients.put(client.pointer, client);
        return client;
    }

    static synchronized void destroyClient(Client client) {
        leave(client);
        clients.remove(client.pointer);
    }

    /** A join needs a signalling url and auth info; without them the connection fails. */
    static synchronized void join(Client client, JoinConfig config, String authInfo) {
        client.observer.onConnectionChange(VloudStreamImp.ConnectionState.CONNECTING);
        if (config == null || config.url == null || config.url.isEmpty() || authInfo == null || authInfo.isEmpty()) {
            client.observer.onConnectionChange(VloudStreamImp.ConnectionState.FAILED);
            return;
        }
        leave(client);
        Room room = rooms.get(config.url);
        if (room == null) {
            room = new Room(config.url);
            rooms.put(config.url, room);
        }
        room.members.add(client);
        client.room = room;
        client.observer.onConnectionChange(VloudStreamImp.ConnectionState.CONNECTED);
        for (Client member : new ArrayList<>(room.members)) {
            for (Stream stream : new ArrayList<>(member.streams)) {
                if (member != client && stream.published) {
                    announce(stream, client);
                }
            }
        }
    }

    static synchronized void leave(Client client) {
        Room room = client.room;
        if (room == null) {
            return;
        }
        for (Stream stream : new ArrayList<>(client.streams)) {
            if (stream.published) {
                unpublish(stream, false);
            }
        }
        for (Stream remote : new ArrayList<>(streams.values())) {
            if (remote.receiver == client) {
                remote.publisher.subscribers.remove(remote);
                remote.receiver = null;
                remote.subscribed = false;
            }
        }
        room.members.remove(client);
        if (room.members.isEmpty()) {
            rooms.remove(room.url);
        }
        client.room = null;
        client.observer.onConnectionChange(VloudStreamImp.ConnectionState.CLOSED);
    }

    static synchronized void addStream(Client client, long handle) {
        Stream stream = streams.get(handle);
        if (stream != null && !client.streams.contains(stream)) {
            client.streams.add(stream);
            stream.owner = client;
        }
    }

    static synchronized void removeStream(Client client, long handle) {
        Stream stream = streams.get(handle);
        if (stream != null && client.streams.remove(stream)) {
            if (stream.published) {
                unpublish(stream, false);
            }
            stream.owner = null;
        }
    }

    /** To one member by client id, or to every other member when toId is null or empty. */
    static synchronized void sendMessage(Client client, int kind, String toId, String data) {
        if (client.room == null) {
            return;
        }
        for (Client member : new ArrayList<>(client.room.members)) {
            if (member != client && (toId == null || toId.isEmpty() || toId.equals(member.clientId))) {
                member.observer.onMessage(kind, client.clientId, data);
            }
        }
    }

    // ---- streams

    static synchronized Stream createStream(VloudStreamConfig config) {
        long handle = nextHandle();
        Stream publisher = remoteOf.get();
        Stream stream = publisher != null
                ? new Stream(handle, publisher.id, publisher.config, publisher)
                : new Stream(handle, "stream-" + handle, config, null);
        streams.put(handle, stream);
        return stream;
    }

    static void state(Stream stream, VloudStreamImp.StreamState state) {
        if (stream.observer != null) {
            stream.observer.onStateChange(stream.java, state);
        }
    }

    /** Publishing needs the stream added to a client that is in a room; otherwise nothing happens. */
    static synchronized void publish(Stream stream) {
        Client owner = stream.owner;
        if (owner == null || owner.room == null || stream.published) {
            return;
        }
        stream.published = true;
        state(stream, VloudStreamImp.StreamState.PUBLISH);
        for (Client member : new ArrayList<>(owner.room.members)) {
            if (member != owner) {
                announce(stream, member);
            }
        }
    }

    /** Makes the member's remote copy of a published stream and hands it to the member's observer. */
    static void announce(Stream published, Client member) {
        remoteOf.set(published);
        VloudStreamImp remote;
        try {
            remote = new VloudStreamImp(published.config, published.owner.clientId, published.id);
        } finally {
            remoteOf.remove();
        }
        Stream copy = streams.get(remote.getNativeHandle());
        copy.receiver = member;
        published.subscribers.add(copy);
        state(copy, VloudStreamImp.StreamState.STREAM_ADDED);
        member.observer.onStreamAdded(remote);
    }

    static synchronized void unpublish(Stream stream, boolean stopPreview) {
        if (stopPreview && stream.previewing) {
            stream.previewing = false;
            state(stream, VloudStreamImp.StreamState.UN_PREVIEW);
        }
        if (!stream.published) {
            return;
        }
        stream.published = false;
        for (Stream copy : new ArrayList<>(stream.subscribers)) {
            copy.subscribed = false;
            state(copy, VloudStreamImp.StreamState.STREAM_REMOVED);
            if (copy.java != null && copy.java.getNativeHandle() != 0) {
                copy.java.clearSinkFromNative();
            }
            if (copy.receiver != null) {
                copy.receiver.observer.onStreamRemoved(copy.java);
            }
            copy.receiver = null;
        }
        stream.subscribers.clear();
        state(stream, VloudStreamImp.StreamState.UN_PUBLISH);
    }

    /** Only a remote stream whose publisher still publishes can be subscribed. */
    static synchronized void subscribe(Stream stream) {
        if (stream.publisher == null || !stream.publisher.published || stream.receiver == null) {
            return;
        }
        stream.subscribed = true;
        state(stream, VloudStreamImp.StreamState.SUBSCRIBE);
    }

    static synchronized void unsubscribe(Stream stream) {
        if (stream.subscribed) {
            stream.subscribed = false;
            state(stream, VloudStreamImp.StreamState.UN_SUBSCRIBE);
        }
    }

    static synchronized void preview(Stream stream) {
        stream.previewing = true;
        state(stream, VloudStreamImp.StreamState.PREVIEW);
    }

    static synchronized void unpreview(Stream stream) {
        if (stream.previewing) {
            stream.previewing = false;
            state(stream, VloudStreamImp.StreamState.UN_PREVIEW);
        }
    }

    static synchronized void release(Stream stream) {
        if (streams.remove(stream.handle) == null) {
            return;
        }
        unpublish(stream, true);
        if (stream.owner != null) {
            stream.owner.streams.remove(stream);
        }
        if (stream.publisher != null) {
            stream.publisher.subscribers.remove(stream);
        }
        stream.sinks.clear();
        state(stream, VloudStreamImp.StreamState.CLOSE);
        stream.observer = null;
    }

    /** Whether the stream carries audio: its own track, or for a remote copy the publisher's. */
    static synchronized boolean hasAudio(Stream stream) {
        Stream origin = stream.publisher != null ? stream.publisher : stream;
        return origin.audioTrack && origin.audioEnabled;
    }

    /** SEI messages ride on the published video: refused while unpublished. */
    static synchronized boolean sendSei(Stream stream, byte[] data, int length) {
        if (!stream.published || data == null || length < 0 || length > data.length) {
            return false;
        }
        byte[] message = new byte[length];
        System.arraycopy(data, 0, message, 0, length);
        stream.seiMessages.add(message);
        return true;
    }

    static synchronized void clearLogos(long source) {
        for (Stream stream : streams.values()) {
            if (stream.source == source) {
                stream.logos.clear();
            }
        }
    }

    // ---- frames

    /**
     * A frame of a video source: the preview sinks of a previewing stream get it; once published,
     * its other sinks and the sinks of every subscribed remote copy get it too (while video is on).
     */
    static void onFrame(long source, VideoFrame frame) {
        List<VideoSink> targets = new ArrayList<>();
        synchronized (NativeVloud.class) {
            for (Stream stream : streams.values()) {
                if (stream.source != source || source == 0) {
                    continue;
                }
                boolean sending = stream.published && stream.videoTrack && stream.videoEnabled;
                for (VideoSink sink : stream.sinks.values()) {
                    if (sink.isPreview() ? stream.previewing : sending) {
                        targets.add(sink);
                    }
                }
                if (!sending) {
                    continue;
                }
                for (Stream copy : stream.subscribers) {
                    if (copy.subscribed && copy.videoTrack && copy.videoEnabled) {
                        targets.addAll(copy.sinks.values());
                    }
                }
            }
        }
        for (VideoSink sink : targets) {
            sink.onFrame(frame);
        }
    }
}
