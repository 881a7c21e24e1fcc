package org.jaltavia.webrtc.sdk;

/**
 * Events of background music played through the native client. Nothing is reported yet: the
 * class is the base that music-effect observers extend.
 */
public abstract class VloudMusicObserver {
}
