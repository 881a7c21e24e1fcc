/* Stand-in for the live SDK's drawing auth model (com.baijiayun.livecore, closed, not served): a student given or
   refused the right to draw on the whiteboard. */
package com.baijiayun.livecore.models;

public class LPDrawingAuthModel extends LPDataModel {
    public String userId;
    public boolean auth;

    public LPDrawingAuthModel(String userId, boolean auth) {
        this.userId = userId;
        this.auth = auth;
    }
}
