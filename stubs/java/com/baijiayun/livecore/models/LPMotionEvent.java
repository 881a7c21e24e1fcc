/* Stand-in for the live SDK's LPMotionEvent (com.baijiayun.livecore, closed, not served): a touch on the whiteboard. */
package com.baijiayun.livecore.models;

public class LPMotionEvent extends LPDataModel {
    public float x;
    public float y;
    public int action;
}
