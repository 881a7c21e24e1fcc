package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;

import com.app.common.ui.listener.OnItemClickListener;

/**
 * A course of a category list: the course row of SystemClassItemType, whose tap opens the course.
 */
public class ClassItemType extends SystemClassItemType {
    /**
     * Kept for the course tap. Binding the row is left to SystemClassItemType.
     */
    public OnItemClickListener listener;

    public ClassItemType(Context context, OnItemClickListener listener) {
        super(context);
        this.listener = listener;
    }
}
