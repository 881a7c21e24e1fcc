/*
 * Adds a row of four text sizes below the inherited colour row and passes a tapped size to
 * onChangeTextSize.
 */
package com.baijiayun.liveuibase.widgets.toolbar;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The text tool's menu: the colours and a row of text sizes.
 */
public abstract class BaseDrawTextSettingWindow extends BaseDrawWidthSettingWindow {
    private static final int[] TEXT_SIZES = {12, 16, 20, 24};

    public BaseDrawTextSettingWindow(Context context) {
        super(false, context);
        LinearLayout row = addRow();
        for (int size : TEXT_SIZES) {
            addChoice(row, label(String.valueOf(size)), v -> onChangeTextSize(size));
        }
    }

    /**
     * Read by the superclass constructor, so the width row is never built here.
     */
    @Override
    protected boolean showWidths() {
        return false;
    }

    public abstract void onChangeTextSize(int textSize);
}
