/*
 * Holds the string action names and integer codes shared across the SDK: event and request names,
 * log levels, network-type labels and report status values. ReportManager filters reports against
 * the log-level constants, labels the connection with the NET_ strings, and sends network-change
 * reports with SERVER_ACTION, NETWORK_CHANGE, SUCCESS and ERROR_CODE.
 */
package com.baijiayun.blive.bean;

public final class BLiveActions {

    public static final String SDK_ACTION = "sdkAction";

    /**
     * ENTER_ROOM, ENTER_BLIVE_ROOM and ENTERROOM_REQ all hold "enterRoom", and EXIT_ROOM and
     * EXIT_BLIVE_ROOM share "exitRoom", so code matching on the string value cannot tell which
     * constant produced it.
     */
    public static final String ENTER_ROOM = "enterRoom";
    public static final String EXIT_ROOM = "exitRoom";
    public static final String CREATE_PLAYER = "createPlayer";
    public static final String API_ACTION = "apiAction";

    public static final String START_PLAY = "startPlay";

    public static final String STOP_PLAY = "stopPlay";

    public static final String RESUME_PLAY = "resumePlay";
    public static final String INIT_PLAYER = "initPlayer";
    public static final String ENTER_BLIVE_ROOM = "enterRoom";
    public static final String EXIT_BLIVE_ROOM = "exitRoom";
    public static final String RECV_STREAMADD = "streamAdded";
    public static final String RECV_STREAMUPDATE = "streamUpdate";
    public static final String RECV_STREAMREMOVE = "streamRemove";


    public static final String NETWORK_CHANGE = "networkChange";
    public static final String USER_UPDATE = "userUpdate";


    public static final String SET_RTC_TYPE = "setRtcType";

    public static final String ENTER_RTC_ROOM = "enterRtcRoom";
    public static final String EXIT_RTC_ROOM = "exitRtcRoom";
    public static final String ENTERROOM_REQ = "enterRoom";
    public static final String LEAVEROOM_REQ = "leaveRoom";
    /**
     * STARTMIXSTREAM_REQ and START_MIXSTREAM hold the same value. So do STOPMIXSTREAM_REQ and
     * STOP_MIXSTREAM, and SWITCH_RELE_REQ and SWITCH_ROLE.
     */
    public static final String STARTMIXSTREAM_REQ = "startMixTranscode";
    public static final String STOPMIXSTREAM_REQ = "stopMixTranscode";
    public static final String SWITCH_RELE_REQ = "switchRole";
    public static final String START_MIXSTREAM = "startMixTranscode";
    public static final String STOP_MIXSTREAM = "stopMixTranscode";
    public static final String SWITCH_ROLE = "switchRole";
    public static final String MIXEDNOTIFICATION = "mixedNotification";


    /**
     * ReportManager sends this as the report type of network-change events.
     */
    public static final String SERVER_ACTION = "action";

    //日志等级
    public static final int BLIVE_LOG_LEVEL_VERBOSE = 0;
    /**
     * Levels rise with severity, and ReportManager compares them numerically against INFO (2) to
     * decide whether an audience member's report is dropped.
     */
    public static final int BLIVE_LOG_LEVEL_DEBUG = 1;
    public static final int BLIVE_LOG_LEVEL_INFO = 2;
    public static final int BLIVE_LOG_LEVEL_WARN = 3;
    public static final int BLIVE_LOG_LEVEL_ERROR = 4;


    public static final String NET_2G = "2G";
    public static final String NET_3G = "3G";
    public static final String NET_4G = "4G";
    public static final String NET_5G = "5G";
    /**
     * Label used when no mobile subtype or connection type matches.
     */
    public static final String NET_UNKNOWN = "unknown";


    /**
     * ReportManager passes this as the errorCode of network-change reports and SUCCESS as their
     * success flag.
     */
    public static final int ERROR_CODE = 200;
    public static final int SUCCESS = 1;
    public static final int FAIL = 0;

}
