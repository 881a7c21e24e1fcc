package com.app.hongxinglin.view.checkgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The column of option boxes of a choice item in the collection form.
 */
public class CheckGroup extends LinearLayout {
    public CheckGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
