/* Stand-in for the live SDK's LPBJTimerModel (com.baijiayun.livecore, closed, not served): a class timer the teacher runs. */
package com.baijiayun.livecore.models;

public class LPBJTimerModel extends LPDataModel {
    public String action;
    public long current;
    public long total;
    public boolean isCountDown = true;
    public long startTimer;
}
