/* Stand-in for the live SDK's LPWebPageInfoModel (com.baijiayun.livecore, closed, not served): the web page a teacher opens for the room. */
package com.baijiayun.livecore.models;

public class LPWebPageInfoModel extends LPDataModel {
    public String id;
    public String url;
    public int status;
    public int actionType;
    public int allowOperate;
    public String userId;

    /** Status 1: the page is published to the room; 0: taken back. */
    public boolean isOpenStatus() {
        return status == 1;
    }
}
