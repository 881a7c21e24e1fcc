/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun.audio;

public interface AudioDeviceModule {
    long getNativeAudioDeviceModulePointer();

    void setSpeakerPhoneOn(boolean on);

    int getSpeakerVolume(boolean volumeThrottle);

    void setSpeakerVolume(int volume);

    void setMicrophoneVolume(int volume);

    void setAudioRecordEnable(boolean enable);

    void release();
}
