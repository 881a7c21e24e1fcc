/*
 * A text view for a course's price that adds only the inflation constructor to AppCompatTextView.
 */
package com.app.hongxinglin.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A course's price, shown as text.
 */
public class PriceView extends AppCompatTextView {
    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
