/* Stand-in for the player SDK's player status listener (com.baijiayun.videoplayer, closed, not served). */
package com.baijiayun.videoplayer.listeners;

import com.baijiayun.videoplayer.player.PlayerStatus;

public interface OnPlayerStatusChangeListener {
    void onStatusChange(PlayerStatus status);
}
