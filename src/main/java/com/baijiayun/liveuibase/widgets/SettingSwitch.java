package com.baijiayun.liveuibase.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.baijiayun.liveuibase.widgets.switchCompat.MultiSwitchCompat;

/**
 * The switch of a settings row (on/off, or one of the row's options).
 */
public class SettingSwitch extends MultiSwitchCompat {
    /**
     * For code; layout inflation uses the two-argument constructor below.
     */
    public SettingSwitch(Context context) {
        super(context);
    }

    public SettingSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
