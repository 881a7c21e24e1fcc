/*
 * Adds only the inflation constructor; CheckGroup sets each box's text, click handling and checked
 * state.
 */
package com.app.hongxinglin.view.checkgroup;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * An option box of a CheckGroup.
 */
public class CheckBox extends AppCompatCheckBox {
    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
