package org.jaltavia.sdk;

/**
 * Values of the BRTC engine API.
 */
public class BRTCDef {
    public enum BRTCLogLevel {
        BRTCLogLevelVerbose, BRTCLogLevelInfo, BRTCLogLevelWarn, BRTCLogLevelFatal
    }

    public enum BRTCRoleType {
        BRTCRoleAnchor, BRTCRoleAudience
    }

    /** Big and small are the two camera layers of a user, sub is the screen stream. */
    public enum BRTCVideoStreamType {
        BRTCVideoStreamTypeBig, BRTCVideoStreamTypeSmall, BRTCVideoStreamTypeSub;

        public int getValue() {
            // The ordinal is the value: big 0, small 1, sub 2. Reordering the constants changes
            // the values.
            return ordinal();
        }

        /** Values out of range give the big stream. */
        public static BRTCVideoStreamType fromInt(int value) {
            // For example, fromInt(-1) and fromInt(5) both give the big stream.
            for (BRTCVideoStreamType type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return BRTCVideoStreamTypeBig;
        }
    }

    public enum BRTCVideoFillMode {
        BRTCVideoFillMode_Fill, BRTCVideoFillMode_Fit
    }

    public enum BRTCVideoRotation {
        BRTCVideoRotation_0, BRTCVideoRotation_90, BRTCVideoRotation_180, BRTCVideoRotation_270
    }

    public enum BRTCVideoMirrorType {
        BRTCVideoMirrorTypeAuto, BRTCVideoMirrorTypeEnable, BRTCVideoMirrorTypeDisable
    }

    /** Values as the TRTC engine numbers them: smooth 1, clear 2. */
    public enum BRTCVideoQosPreference {
        BRTCVideoQosPreferenceSmooth, BRTCVideoQosPreferenceClear;

        public int getValue() {
            // The constant order is the numbering; inserting a constant shifts every value after
            // it.
            return ordinal() + 1;
        }
    }

    /** Values as the TRTC engine numbers them: speech 1, default 2, music 3. */
    public enum BRTCAudioQuality {
        BRTCAudioQualitySpeech, BRTCAudioQualityDefault, BRTCAudioQualityMusic;

        public int getValue() {
            // The constant order is the numbering; inserting a constant shifts every value after
            // it.
            return ordinal() + 1;
        }
    }

    /** Speakerphone 0, earpiece 1, as the engine API's int form of the route. */
    public enum BRTCAudioRoute {
        BRTCAudioModeSpeakerphone, BRTCAudioModeEarpiece;

        public int getValue() {
            // The constant order is the numbering: speakerphone 0, earpiece 1.
            return ordinal();
        }
    }

    public enum BRTCGSensorMode {
        BRTC_GSENSOR_MODE_DISABLE, BRTC_GSENSOR_MODE_UIFIXLAYOUT, BRTC_GSENSOR_MODE_UIAUTOLAYOUT
    }

    public enum BRTCSystemVolumeType {
        BRTCSystemVolumeTypeAuto, BRTCSystemVolumeTypeVOIP, BRTCSystemVolumeTypeMedia
    }

    public enum BRTCVideoResolutionMode {
        BRTCVideoResolutionModeAuto, BRTCVideoResolutionModePortrait, BRTCVideoResolutionModeLandscape
    }

    public enum BRTC_EXIT_ROOM_REASON {
        ACTIVE
    }
}
