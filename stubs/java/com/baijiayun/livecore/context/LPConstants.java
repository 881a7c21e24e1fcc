/* Stand-in for the live SDK's LPConstants (com.baijiayun.livecore, closed, not served): the enums
   and constants that the live rooms read. */
package com.baijiayun.livecore.context;

/**
 * Groups the enums and a URL prefix that the live rooms read; several enums carry an integer code,
 * and each from lookup scans values() for the first matching code, giving Student or Unknown when
 * none matches.
 */
public class LPConstants {

    /** Prefix of the lesson pages a teacher opens from the courseware list. */
    public static final String LESSON_WEB_URL_PREFIX = "https://lesson.invalid/web/lesson/";

    public enum LPUserType {
        Student(0), Teacher(1), Assistant(2), Visitor(3);
        private final int type;
        LPUserType(int type) { this.type = type; }
        public int getType() { return type; }
        public static LPUserType from(int type) {
            for (LPUserType t : values()) if (t.type == type) return t;
            return Student;
        }
    }

    public enum LPEndType {
        PC_Client(0), PC_HTML(1), PC_H5(2), iOS(3), Android(4), PC_MAC_Client(5), Unknown(-1);
        private final int type;
        LPEndType(int type) { this.type = type; }
        public int getType() { return type; }
        public static LPEndType from(int type) {
            for (LPEndType t : values()) if (t.type == type) return t;
            return Unknown;
        }
    }

    public enum LPUserState { Online, Offline }

    public enum LPRoomType {
        Single(0), Multi(2), SmallGroup(3), OneOnOne(4), DoubleTeachers(5), NewSmallGroup(6);
        private final int type;
        LPRoomType(int type) { this.type = type; }
        public int getType() { return type; }
    }

    public enum LPResolutionType {
        LOW(0, 320, 240), _360(1, 640, 360), HIGH(2, 640, 480), _720(3, 1280, 720), _1080(4, 1920, 1080);
        private final int typeValue;
        private final int width;
        private final int height;
        LPResolutionType(int typeValue, int width, int height) {
            this.typeValue = typeValue;
            this.width = width;
            this.height = height;
        }
        public int getTypeValue() { return typeValue; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
    }

    public enum LPCDNResolution { ORIGINAL, HIGH }

    public enum LPLinkType { TCP, UDP }

    public enum LPPKStatus { START, VOTE, PK_START, PK_VOTE, END }

    public enum LPScreenShareState { START, STOP, ERROR }

    public enum LPForbidChatType { TYPE_ALL, TYPE_GROUP }

    public enum MessageType { Text, Emoji, EmojiWithName, Image, Reward }

    public enum ComponentType {
        Answerer("answerer"), Responder("answer_racer");
        public final String componentType;
        ComponentType(String componentType) { this.componentType = componentType; }
    }

    public enum LPPPTShowWay { SHOW_FULL_SCREEN, SHOW_COVERED }

    public enum LPMediaType { Audio, Video }

    public enum MediaSourceType { MainCamera, ExtCamera, ExtScreenShare, ExtMedia }

    public enum MediaState { Normal, Unavailable, Backstage, PermissionDeny, Occupied }

    public enum VoiceType { VOICE_MEDIA, VOICE_CALL }

    public enum LPAspectRatio { Fit, Fill }

    public enum TemplateType { DOC, VIDEO, LIVE_WALL }

    public enum ResponderStatus { YOU, OTHERS }

    public enum PPTEditMode { Normal, ShapeMode, PPTTouchMode }

    public enum ShapeType { Doodle, Line, Arrow, Rect, Oval, Text, Eraser }
}
