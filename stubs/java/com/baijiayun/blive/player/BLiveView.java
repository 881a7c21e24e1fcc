/* Stand-in for the BLive SDK's RTMP player view (its native player can't be had): the view a mix
 * stream plays in; BLiveRtmpEngine, the player device, keeps what plays in it and draws nothing. */
package com.baijiayun.blive.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BLiveView extends FrameLayout {
    public BLiveView(Context context) {
        super(context);
    }

    public BLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
