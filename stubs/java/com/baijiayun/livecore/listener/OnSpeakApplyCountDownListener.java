/* Stand-in for the live SDK's OnSpeakApplyCountDownListener (com.baijiayun.livecore, closed, not
   served): the seconds left of a hand raise, then its time-out. */
package com.baijiayun.livecore.listener;

public interface OnSpeakApplyCountDownListener {
    void onTimeCountDown(int count, int total);

    void onTimeOut();
}
