/*
 * Holds one error report; ErrorReporter turns these fields into the query string of a report
 * request.
 */
package app.rtc.core;

public class ErrorReportInfo {

    public String appId;
    public String roomId;
    public String userId;
    public int rtcType;
    public String sig;
    public String extra;
    public int errCode;
    public String errMsg;

    public ErrorReportInfo() {}

    /**
     * Copies all eight fields one by one, so the copy can then be changed without touching source.
     */
    public ErrorReportInfo(ErrorReportInfo source) {
        this.appId = source.appId;
        this.roomId = source.roomId;
        this.userId = source.userId;
        this.rtcType = source.rtcType;
        this.sig = source.sig;
        this.extra = source.extra;
        this.errCode = source.errCode;
        this.errMsg = source.errMsg;
    }
}
