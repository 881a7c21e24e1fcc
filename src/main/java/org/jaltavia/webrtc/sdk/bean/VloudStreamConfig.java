/*
 * Builds a stream configuration handed to native code. Callers fill the public fields of Builder,
 * directly or through its chained setters. build() then derives the final video bandwidth and
 * resolution list from those fields and passes everything to the VloudStreamConfig constructor.
 * The constructor keeps only fps, the stream count, a copy of the resolutions and the options map,
 * and native code reads these back through the annotated getters. Resolution pairs a size with a
 * bandwidth and sorts by pixel area.
 */
package org.jaltavia.webrtc.sdk.bean;

import com.baijiayun.CalledByNative;
import com.baijiayun.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class VloudStreamConfig {
    public static class Builder {
        public String streamId;
        public boolean subjectHasVideo = true;
        public boolean subjectHasAudio = true;
        public boolean subjectVideoEnable = true;
        public boolean subjectAudioEnable = true;
        public String audioCodec = "";
        public String videoCodec = "";
        public int audioBandwidth;
        public int videoBandwidth;
        public int fps;
        public int width = 0;
        public int height = 0;
        /**
         * build() appends to and sorts this list in place, so each call with a nonzero width and
         * height adds one more entry to it.
         */
        public ArrayList<Resolution> resolutions = new ArrayList<>();
        public VideoProfile videoProfile = VideoProfile.BIG;
        public VideoStreamType videoStreamType = VideoStreamType.CAMERA;
        public boolean audioProcessing = true;
        public boolean audioNack = false;
        public boolean audioRedundancy = false;
        public VloudDegradationPreference degradationPreference = VloudDegradationPreference.MAINTAIN_FRAMERATE;
        /**
         * The same map object is passed to the built config, so entries put here after build() are
         * still visible from that config.
         */
        public Map<String, String> options = new HashMap<>();
        /**
         * Only printed by toString(); build() passes an empty string for analysis instead of this
         * value.
         */
        public String analysis;

        public static Builder create() {
            return new Builder();
        }

        /**
         * Entries may be added in any order, since build() sorts them by area.
         */
        public Builder addResolution(int width, int height, int bandwidth) {
            resolutions.add(new Resolution(width, height, bandwidth));
            return this;
        }

        public VloudStreamConfig build() {
            // A size given through width and height joins the list with bandwidth -1, which the
            // loop below treats as unlimited; both must be nonzero.
            if (height != 0 && width != 0) {
                resolutions.add(new Resolution(width, height, -1));
            }

            // Sorts by ascending area, so 640x360 (230400 pixels) comes before 1280x720 (921600
            // pixels).
            Collections.sort(resolutions);

            // If any entry has bandwidth -1, the videoBandwidth field is kept as set; otherwise it
            // is replaced by the sum of the entries. For example, 320x180 at 300 plus 640x360 at
            // 800 gives 1100. With an empty list the sum is 0, so videoBandwidth becomes 0.
            boolean findUnlimited = false;
            Resolution[] resArray = new Resolution[resolutions.size()];
            resolutions.toArray(resArray);
            int totalBandwidth = 0;
            for (int i = 0; i < resArray.length; i ++) {
                Resolution res = resArray[i];
                if (!findUnlimited && res.getBandwidth() == -1) {
                    findUnlimited = true;
                }
                totalBandwidth += res.getBandwidth();
            }
            videoBandwidth = findUnlimited ? videoBandwidth : totalBandwidth;

            // Null profile or stream type falls back to the same defaults the fields start with.
            if (videoProfile == null) videoProfile = VideoProfile.BIG;
            if (videoStreamType == null) videoStreamType = VideoStreamType.CAMERA;

            // Logged after the bandwidth and defaults are applied, so the log shows the values
            // actually passed on.
            LogUtil.i("VloudStreamConfig", toString());
            // The stream count passed is the sorted list's size, which always equals
            // resArray.length. The video level is fixed to NONE and the analysis is fixed to an
            // empty string.
            return new VloudStreamConfig(
                    streamId,
                    subjectHasVideo, subjectHasAudio,
                    subjectVideoEnable, subjectAudioEnable,
                    audioCodec, videoCodec, fps,
                    audioBandwidth, videoBandwidth,
                    resArray, resolutions.size(), videoProfile, videoStreamType,
                    audioProcessing, audioNack, audioRedundancy, VideoLevel.NONE, "", options, degradationPreference);
        }

        public Builder setAudioBandwidth(int audioBandwidth) {
            this.audioBandwidth = audioBandwidth;
            return this;
        }

        public Builder setAudioCodec(String audioCodec) {
            this.audioCodec = audioCodec;
            return this;
        }

        public Builder setAudioNack(boolean audioNack) {
            this.audioNack = audioNack;
            return this;
        }

        /**
         * Each Boolean is stored as "true" or "false", and an existing key is overwritten. A null
         * value throws NullPointerException from toString().
         */
        public Builder putBooleanOptions(Map<String, Boolean> options) {
            for (Map.Entry<String, Boolean> entry : options.entrySet()) {
                this.options.put(entry.getKey(), entry.getValue().toString());
            }
            return this;
        }

        /**
         * Integers are stored in decimal text form, with the same overwrite and null behaviour as
         * putBooleanOptions.
         */
        public Builder putIntOptions(Map<String, Integer> options) {
            for (Map.Entry<String, Integer> entry : options.entrySet()) {
                this.options.put(entry.getKey(), entry.getValue().toString());
            }
            return this;
        }

        public Builder setAudioProcessing(boolean audioProcessing) {
            this.audioProcessing = audioProcessing;
            return this;
        }

        public Builder setFps(int fps) {
            this.fps = fps;
            return this;
        }

        public Builder setStreamId(String streamId) {
            this.streamId = streamId;
            return this;
        }

        public Builder setSubjectAudioEnable(boolean subjectAudioEnable) {
            this.subjectAudioEnable = subjectAudioEnable;
            return this;
        }

        public Builder setSubjectHasAudio(boolean subjectHasAudio) {
            this.subjectHasAudio = subjectHasAudio;
            return this;
        }

        public Builder setSubjectHasVideo(boolean subjectHasVideo) {
            this.subjectHasVideo = subjectHasVideo;
            return this;
        }

        public Builder setSubjectVideoEnable(boolean subjectVideoEnable) {
            this.subjectVideoEnable = subjectVideoEnable;
            return this;
        }

        public Builder setVideoCodec(String videoCodec) {
            this.videoCodec = videoCodec;
            return this;
        }

        public Builder setVideoStreamType(VideoStreamType videoStreamType) {
            this.videoStreamType = videoStreamType;
            return this;
        }

        public Builder setDegradationPreference(VloudDegradationPreference pref) {
            this.degradationPreference = pref;
            return this;
        }

        /**
         * Lists each resolution only as [WxH], without its bandwidth, and leaves out the options
         * map.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("streamId: ").append(streamId).append("; ");
            sb.append("subjectHasVideo: ").append(subjectHasVideo).append("; ");
            sb.append("subjectHasAudio: ").append(subjectHasAudio).append("; ");
            sb.append("subjectVideoEnable: ").append(subjectVideoEnable).append("; ");
            sb.append("subjectAudioEnable: ").append(subjectAudioEnable).append("; ");
            sb.append("audioCodec: ").append(audioCodec).append("; ");
            sb.append("videoCodec: ").append(videoCodec).append("; ");
            sb.append("audioBandWidth: ").append(audioBandwidth).append("; ");
            sb.append("videoBandWidth: ").append(videoBandwidth).append("; ");
            sb.append("fps: ").append(fps).append("; ");
            sb.append("resolutions: ");
            for (Resolution res : resolutions) {
                sb.append("[").append(res.getWidth()).append("x").append(res.getHeight()).append("]");
            }
            sb.append("; ").append("videoStreamCount: ").append(resolutions.size()).append("; ");
            sb.append("videoProfile: ").append(videoProfile).append("; ");
            sb.append("videoStreamType: ").append(videoStreamType).append("; ");
            sb.append("audioProcessing: ").append(audioProcessing).append("; ");
            sb.append("audioNack: ").append(audioNack).append("; ");
            sb.append("analysis: ").append(analysis).append("; ");
            sb.append("audioRedundancy: ").append(audioRedundancy).append("; ");
            sb.append("degradationPreference: ").append(degradationPreference).append("; ");
            return sb.toString();
        }
    }

    /**
     * One encoded layer: its pixel size and a bandwidth, where -1 marks an unlimited layer in
     * build().
     */
    public static class Resolution implements Comparable<Resolution> {
        public int width;
        public int height;
        public int bandwidth;


        @CalledByNative("VideoInfo")
        public Resolution(int width, int height, int bandwidth) {
            this.width = width;
            this.height = height;
            this.bandwidth = bandwidth;
        }

        @Override
        public int compareTo(Resolution resolution) {
            // Orders by area alone, so 640x360 and 360x640 compare as equal, and Collections.sort
            // keeps such ties in insertion order.
            return width * height - resolution.width * resolution.height;
        }

        @CalledByNative("VideoInfo")
        public int getBandwidth() {
            return bandwidth;
        }

        @CalledByNative("VideoInfo")
        public int getHeight() {
            return height;
        }

        @CalledByNative("VideoInfo")
        public int getWidth() {
            return width;
        }
    }

    @CalledByNative
    public int getFps() {
        return fps;
    }

    @CalledByNative
    public ArrayList<Resolution> getResolutions() {
        // Returns the live list, not a copy.
        return resolutions;
    }

    @CalledByNative
    public int getStreamCount() {
        return streamCount;
    }

    public void setProfile(VideoProfile profile) {

    }

    /**
     * BIG is the default profile in Builder and in build().
     */
    public enum VideoProfile {
        SUB, BIG
    }

    public enum VideoStreamType {
        CAMERA, SCREEN, FILE
    }

    /**
     * build() always passes NONE here.
     */
    public enum VideoLevel {
        MAIN, MID, LOW, TINY, NONE
    }

    /**
     * Builder defaults to MAINTAIN_FRAMERATE.
     */
    public enum VloudDegradationPreference {
        DISABLED,
        MAINTAIN_FRAMERATE,
        MAINTAIN_RESOLUTION,
        BALANCED,
    }

    public int fps;
    /**
     * Set once from the constructor's videoStreamCount, which build() passes as the number of
     * resolutions.
     */
    public final int streamCount;

    public  ArrayList<Resolution> resolutions;
    public Map<String, String> options;

    /**
     * Only fps, the stream count, the resolutions and the options are stored, and every other
     * argument is dropped. The array is copied into a new list, while the options map is kept by
     * reference.
     */
    @CalledByNative
    public VloudStreamConfig(String streamId,
                      boolean subjectHasVideo, boolean subjectHasAudio,
                      boolean subjectVideoEnable, boolean subjectAudioEnable,
                      String audioCodec, String videoCodec,
                      int fps,
                      int audioBandwidth, int videoBandwidth,
                      Resolution[] resolutions,
                      int videoStreamCount,
                      VideoProfile profile,
                      VideoStreamType videoStreamType,
                      boolean audioProcessing,
                      boolean audioNack,
                      boolean audioRedundancy,
                      VideoLevel videoLevel,
                      String analysis,
                      Map<String, String> options,
                      VloudDegradationPreference degradationPreference
                      ) {
        this.fps = fps;
        this.streamCount = videoStreamCount;
        this.resolutions = new ArrayList<>(Arrays.asList(resolutions));
        this.options = options;
    }
}
