package app.jaltavia.stream;

import com.baijiayun.utils.LogUtil;

import java.util.Iterator;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.webrtc.sdk.VloudClient;
import org.jaltavia.webrtc.sdk.VloudStream;

import app.stats.RtcSession;

public class LocalStreamManager {
    public String userId;
    public final VloudClient client;
    public StreamRegistry streamList;
    /**
     * Returned by getBigStream() and getSubStream() when none match, so callers never get null
     * from them.
     */
    public final VloudStreamWrapper placeholderStream;

    public LocalStreamManager(String userId, VloudClient client) {
        placeholderStream = new VloudStreamWrapper("null", "null");
        this.userId = userId;
        this.client = client;
        this.streamList = new StreamRegistry(userId);
    }

    // Local stream wrapper 之间的相互操作函数
    public int addStream(String streamId, BRTCDef.BRTCVideoStreamType streamType) {
        return streamList.addStream(userId, streamId, streamType);
    }

    /**
     * Release local streams
     */
    public void releaseAll() {
        Iterator<VloudStreamWrapper> it = streamList.getStreams().iterator();
        while (it.hasNext()) {
            VloudStreamWrapper localStream = it.next();
            // Local streams are unpublished and released before the registry clears its wrappers;
            // a wrapper with a null stream is only logged.
            releaseStream(localStream.getStream(), true);
        }
        streamList.releaseAll();
    }

    /**
     * get stream info
     * <p>
     * Find previous stream wrapper instance.
     * </p>
     *
     * @param streamType which stream
     *                   = BRTCVideoStreamTypeBig or BRTCVideoStreamTypeSmall to get big/small stream
     *                   otherwise, get sub stream
     * @return the stream info, or null if none
     */
    public RtcSession getInfo(BRTCDef.BRTCVideoStreamType streamType) {
        RtcSession info = null;
        // Big and Small count as one slot; any other type looks up the sub stream.
        boolean isBigStream = streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig
                || streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSmall;
        Iterator<VloudStreamWrapper> it = streamList.getStreams().iterator();
        while (it.hasNext()) {
            VloudStreamWrapper stream = it.next();
            if ((isBigStream && stream.isBigStream()) ||    // big/small stream
                    (!isBigStream && stream.isSubStream())) {// aux stream
                info = stream.getInfo();
                break;
            }
        }
        return info;
    }

    public VloudStreamWrapper findStream(BRTCDef.BRTCVideoStreamType streamType) {
        boolean isBigStream = streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig
                || streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSmall;
        Iterator<VloudStreamWrapper> it = streamList.getStreams().iterator();
        while (it.hasNext()) {
            VloudStreamWrapper stream = it.next();
            if ((isBigStream && stream.isBigStream()) ||    // big/small stream
                    (!isBigStream && stream.isSubStream())) {// aux stream
                return stream;
            }
        }
        return null;
    }

    public VloudStreamWrapper getBigStream() {
        VloudStreamWrapper stream = null;
        Iterator<VloudStreamWrapper> it = streamList.getStreams().iterator();
        while (it.hasNext()) {
            stream = it.next();
            if (stream.isBigStream()) {
                return stream;
            }
        }
        /**
         * list中还没有合法的local stream对象时，返回placeholder stream
         */
        return placeholderStream;
    }

    public VloudStreamWrapper getSubStream() {
        VloudStreamWrapper stream = null;
        Iterator<VloudStreamWrapper> it = streamList.getStreams().iterator();
        while (it.hasNext()) {
            stream = it.next();
            if (stream.isSubStream()) {
                return stream;
            }
        }
        /**
         * list中还没有合法的local stream对象时，返回placeholder stream
         */
        return placeholderStream;
    }

    /**
     * get VloudSteam instance
     * <p>
     * If no stream found, return null.
     *
     * @param streamType which stream to check
     *                   = BRTCVideoStreamTypeBig or BRTCVideoStreamTypeSmall to get big/small stream
     *                   otherwise, get sub stream
     * @return the matching stream
     */
    public VloudStream getStream(BRTCDef.BRTCVideoStreamType streamType) {
        VloudStream stream = null;
        boolean isBigStream = streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig
                || streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSmall;
        Iterator<VloudStreamWrapper> it = streamList.getStreams().iterator();
        while (it.hasNext()) {
            VloudStreamWrapper streamWrapper = it.next();
            if ((isBigStream && streamWrapper.isBigStream()) ||
                    (!isBigStream && streamWrapper.isSubStream())) {// aux stream
                stream = streamWrapper.getStream();
                break;
            }
        }
        return stream;
    }


    /**
     * True only when a big/small wrapper exists and already holds a bound VloudStream.
     */
    public boolean hasBigStream() {
        Iterator<VloudStreamWrapper> it = streamList.getStreams().iterator();
        while (it.hasNext()) {
            // 获取大流判断是否存活
            VloudStreamWrapper localStream = it.next();
            if (localStream.isBigStream() && localStream.getStream() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Release a stream
     * <p>
     * This will fail only if the stream is null.
     * </p>
     *
     * @param stream    the stream to release
     * @param doPublish true - do unpublish first
     *                  false - unpublish has been processed.
     */
    public final boolean releaseStream(VloudStream stream, boolean doPublish) {
        // Returns false only for a null stream; an IllegalStateException while releasing still
        // returns true.
        boolean result = true;
        LogUtil.i("LocalStreamWrapper", "Release local stream, do unpublish: " + doPublish);
        if (stream == null) {
            result = false;
        } else {
            // Unpublish steps run only when the caller has not already unpublished.
            if (doPublish) {
                stream.enableAudioTrack(false);
                stream.enableVideoTrack(false);
                stream.unpublish();
            }
            try {
                // 释放当前流，并从client中移除
                stream.reset();
                // The stream is released even with no client; removal from the client is then
                // skipped.
                if (client!=null) {
                    client.removeStream(stream);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * remove streams from list
     *
     * @param streamType see BRTCVideoStreamType
     */
    public void removeStream(BRTCDef.BRTCVideoStreamType streamType) {
        // With no match the null wrapper makes removeStream() a no-op.
        VloudStreamWrapper stream = findStream(streamType);
        streamList.removeStream(stream);
    }
}
