package app.jaltavia.stream;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jaltavia.sdk.BRTCDef;

/**
 * List of stream wrappers keyed by stream id and type; every access to the list goes through lock.
 */
public class StreamRegistry {
    public List<VloudStreamWrapper> streams = new ArrayList<VloudStreamWrapper>();
    public final Object lock = new Object();

    /**
     * The user id argument is not kept.
     */
    public StreamRegistry(String mUserId) {

    }

    /**
     * Add stream to check so create new stream if not exist
     * <p>
     * Add stream to check. Create new instance if it not exist,
     * reuse the old instance otherwise.
     * </p>
     *
     * @param uId      which user the stream belongs to
     * @param streamId the stream to check
     * @param type     video stream type
     * @return the number of streams
     */
    public int addStream(String uId, String streamId, BRTCDef.BRTCVideoStreamType type) {
        int count;
        synchronized (lock) {
            // The size is read first so callers get the current count when nothing is added.
            count = streams.size();
        }
        // The check runs outside the lock, so two concurrent calls for the same id and type can
        // both add a wrapper.
        boolean needNew = !containsStream(streamId, type);
        if (needNew) {
            VloudStreamWrapper stream = new VloudStreamWrapper(uId, streamId);
            stream.setStreamType(type);
            StreamRegistry streamRegistry = this;
            synchronized (streamRegistry.lock) {
                streamRegistry.streams.add(stream);
                count = streamRegistry.streams.size();
            }
        }
        return count;
    }

    /**
     * get a copy of the stream list
     *
     * @return all streams
     */
    public List<VloudStreamWrapper> getStreams() {
        List<VloudStreamWrapper> streams;
        synchronized (this.lock) {
            // Callers get a snapshot and may iterate without holding the lock while other threads
            // add or remove.
            streams = new ArrayList<VloudStreamWrapper>(this.streams);
        }
        return streams;
    }

    /**
     * find stream by type
     *
     * @param streamType which stream to check
     *                   = BRTCVideoStreamTypeSub to get sub stream
     *                   otherwise, get big/small stream
     * @return the matching stream, or null if none
     */
    public VloudStreamWrapper findStream(BRTCDef.BRTCVideoStreamType streamType) {
        // Sub selects the aux stream; any other type, Small included, matches the first big/small
        // wrapper.
        boolean isAux = streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub;
        Iterator<VloudStreamWrapper> it = getStreams().iterator();
        while (it.hasNext()) {
            VloudStreamWrapper stream = it.next();
            if ((isAux && stream.isSubStream()) ||
                    (!isAux && stream.isBigStream())) {
                return stream;
            }
        }
        return null;
    }

    /**
     * check whether the uid has the stream already by the type
     *
     * @param streamId   which stream to check
     * @param streamType BRTCVideoStreamType
     * @return true -  stream in list, false - no stream.
     */
    public boolean containsStream(String streamId, BRTCDef.BRTCVideoStreamType streamType) {
        Iterator<VloudStreamWrapper> it = getStreams().iterator();
        while (it.hasNext()) {
            VloudStreamWrapper stream = it.next();
            // 这里判断的是对应的stream id以及对应不同的stream type
            if (stream.getStreamId().equals(streamId) && stream.getStreamType() == streamType) {
                return true;
            }
        }
        return false;
    }

    /**
     * 释放所有的stream
     */
    public void releaseAll() {
        Iterator<VloudStreamWrapper> it = getStreams().iterator();
        while (it.hasNext()) {
            VloudStreamWrapper stream = it.next();
            if (stream != null) {
                // Canvases are unbound before the stream is cleared, because setStream(null) only
                // unbinds and keeps references.
                stream.clearCanvases();
                stream.setStream(null);// 注意：此时调用的是VloudStreamWrapper.setStream()
            }
        }
        synchronized (lock) {
            streams.clear();
        }
    }

    /**
     * remove streams from list
     * 将VloudStreamWrapper对象从列表中移除
     *
     * @return how many streams in the list after remove
     */
    public int removeStream(VloudStreamWrapper stream) {
        int count;
        synchronized (lock) {
            count = streams.size();
        }
        // A null stream leaves the list unchanged and returns its current size.
        if (stream != null) {
            stream.clearCanvases();
            StreamRegistry streamRegistry = this;
            synchronized (streamRegistry.lock) {
                streamRegistry.streams.remove(stream);
                count = streamRegistry.streams.size();
            }
        }
        return count;
    }
}
