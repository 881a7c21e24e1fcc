/* Stand-in for the live SDK's room error listener (com.baijiayun.livecore, closed, not served). */
package com.baijiayun.livecore.listener;

import com.baijiayun.livecore.context.LPError;

public interface OnLiveRoomListener {
    void onError(LPError error);
}
