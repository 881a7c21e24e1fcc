package org.jaltavia.webrtc.sdk.bean;

/**
 * Connection settings of a room join, read by the native client. Timeouts are in seconds.
 */
public class JoinConfig {
    public String url;
    public long timestamp;
    public boolean debug;
    public boolean enableLog;
    /**
     * Left unset, these timeouts and the retry counts below stay 0.
     */
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    public int heartbeatTimeout;
    public int retryTimes;
    public int maxRetry;
    public int bufferDuration;
    public int flushInterval;
    public int maxBitrate;
}
