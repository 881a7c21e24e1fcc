/*
 * A text view for the subtitle line; both constructors only pass on to AppCompatTextView, the
 * second for inflation from XML with attributes.
 */
package com.baijiayun.videoplayer.ui.subtitle;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The line of subtitle shown over the video.
 */
public class SubtitleView extends AppCompatTextView {
    public SubtitleView(Context context) {
        super(context);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
