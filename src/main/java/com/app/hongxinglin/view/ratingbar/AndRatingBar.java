/*
 * A star rating bar that adds only the inflation constructor to AppCompatRatingBar.
 */
package com.app.hongxinglin.view.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * The app's star rating bar.
 */
public class AndRatingBar extends AppCompatRatingBar {
    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
