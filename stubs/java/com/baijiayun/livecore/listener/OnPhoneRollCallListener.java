/* Stand-in for the live SDK's OnPhoneRollCallListener (com.baijiayun.livecore, closed, not served):
   a roll call reaching a student, who answers it through RollCall.call(). */
package com.baijiayun.livecore.listener;

public interface OnPhoneRollCallListener {
    void onRollCall(int time, RollCall rollCall);

    void onRollCallTimeOut();

    interface RollCall {
        void call();
    }
}
