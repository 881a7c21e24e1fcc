/* Stand-in for the live SDK's LPEnterRoomNative (com.baijiayun.livecore, closed, not served): what
   entering a room hands the client: the room's info and the partner's settings. */
package com.baijiayun.livecore.models.launch;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPDataModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveConfigModel;

public class LPEnterRoomNative extends LPDataModel {
    public LPRoomInfo roomInfo = new LPRoomInfo();
    public LPPartnerConfig partnerConfig = new LPPartnerConfig();

    public static class LPRoomInfo extends LPDataModel {
        public long roomId;
        public String title;
        public LPConstants.LPRoomType roomType = LPConstants.LPRoomType.Multi;
        public LPConstants.LPMediaType mediaType = LPConstants.LPMediaType.Video;
        public LPConstants.TemplateType templateType = LPConstants.TemplateType.DOC;
        public long startTimeTs;
        public boolean isLongTerm;
        public int teacherDisplaySignInTriggerByAssistant;
        public LPGraphicLiveConfigModel graphicLiveConfig = new LPGraphicLiveConfigModel();
        /** The room's WebRTC type: 0 publishes and plays over RTMP/UDP links, 3 and up can beautify. */
        public int webrtcType;
    }

    /** A text that moves over the room (a watermark against screen recording). */
    public static class LPHorseLamp extends LPDataModel {
        public String value;
        public String color;
        public double opacity = 1;
        public float fontSize = 14;
        public String backgroundColor;
        public double backgroundOpacity;
        public int fontBold;
        public int count = 1;
        public String displayMode = "roll";
        public int displayBlinkDuration = 5;
        public int displayRollDuration = 10;
    }

    public static class LPPartnerConfig extends LPDataModel {
        public LPHorseLamp liveHorseLamp;
        public boolean enableAssistantShowHorseLamp;
        public int enablePreventScreenCapture;
        public boolean generatePlaybackAfterClass;
        public boolean generatePlaybackAfterClassForLongTerm;
        public boolean useSecretCloudRecord;
        /** Width and height of the custom web page, as fractions of the room. */
        public float[] liveCustomWebpageSize = {0.6f, 0.6f};
        /** Its x and y, as fractions of the room. */
        public float[] liveCustomWebpagePosition = {0.2f, 0.2f};
        public float[] liveCustomWebpageSizePortrait = {1f, 0.5f};
        public float[] liveCustomWebpagePositionPortrait = {0f, 0.5f};
        public boolean enableOpenWebPageWithIframe;
        public String toolboxOpenUrlTemplateWebpage;
        public boolean enableStudentOperateWebpage;
        public int liveDisableGrantStudentBrush;
        public boolean liveEnableUseHandWritingBoard;
        public boolean enableHideOtherStudentVideo;
        public boolean enableSwitchMirrorMode = true;
        public boolean support720p = true;
        public int PPTAnimationDisable;
        public int industryType;
        public int enableUseHomeWork;
        public boolean useSecretMsgSendForbid;
        public int liveDefaultCdnResolution;
        public int countdown;
        public String customColor;
        public boolean autoOpenCamera;
        public String customizeTeacherLabel;
        public String customizeAssistantLabel;
        public String questionBeforeClass;
        public boolean isMixStreamClass;
        public int maxSpeakers = 6;
        public boolean enableAttachPhoneCamera;
        public boolean closeOldPresenterMedia;
        public String warmingUpVideoUrl;
        public int warmingUpVideoDuration = 60;
        public boolean enableMyGroupUsersPublish;
        public boolean enableUseBonusPoints;
        public LPConstants.LPResolutionType defaultDefinition = LPConstants.LPResolutionType.HIGH;
        /** The CDN lines a TCP link may publish to or play from. */
        public java.util.List<String> tcpCdnTags = new java.util.ArrayList<>();

        /** The camera definition a publisher starts with: students at most HIGH, 720p and up only where allowed. */
        public LPConstants.LPResolutionType getDefaultDefinition(boolean isTeacherOrAssistant) {
            int max = !isTeacherOrAssistant || !support720p ? LPConstants.LPResolutionType.HIGH.getTypeValue()
                    : LPConstants.LPResolutionType._1080.getTypeValue();
            return defaultDefinition.getTypeValue() > max ? LPConstants.LPResolutionType.HIGH : defaultDefinition;
        }
    }
}
