/* Stand-in for the live SDK's LPAdminAuthModel (com.baijiayun.livecore, closed, not served): what an assistant may do (draw, post notices). */
package com.baijiayun.livecore.models;

public class LPAdminAuthModel extends LPDataModel {
    public boolean painter = true;
    public boolean notice = true;
}
