/* Stand-in for the live SDK's player listener (com.baijiayun.livecore, closed, not served): a
   remote user's stream starting or closing. */
package com.baijiayun.livecore.listener;

public interface LPPlayerListener {
    void onPlaySuccess(String userId);

    void onPlayClose(String userId);
}
