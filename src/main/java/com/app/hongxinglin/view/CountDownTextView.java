package com.app.hongxinglin.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The status text of a live lesson; its countdown reports the minutes left to a CountDownCallBack.
 */
public class CountDownTextView extends AppCompatTextView {
    /**
     * Only the XML-inflation constructor exists, so code cannot build this view from a Context
     * alone.
     */
    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface CountDownCallBack {
        void onTick(int min);
    }
}
