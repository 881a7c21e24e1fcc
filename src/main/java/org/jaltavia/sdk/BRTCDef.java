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
            return ordinal();
        }

        /** Values out of range give the big stream. */
        public static BRTCVideoStreamType fromInt(int value) {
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

    public enum BRTCVideoQosPreference {
        BRTCVideoQosPreferenceSmooth, BRTCVideoQosPreferenceClear
    }
}
