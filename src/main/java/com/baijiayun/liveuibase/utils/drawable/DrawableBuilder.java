/*
 * Gathers fill, stroke and corner settings through chained setters, and build() applies them to a
 * new GradientDrawable on each call. Settings that were never set are skipped.
 */
package com.baijiayun.liveuibase.utils.drawable;

import android.graphics.drawable.GradientDrawable;

/**
 * Builds a plain shape drawable: fill, stroke and corners.
 */
public class DrawableBuilder {
    private int shape = GradientDrawable.RECTANGLE;
    /**
     * This is an Integer so that null can mean no fill; an int 0 would set a transparent fill.
     */
    private Integer solidColor;
    private int strokeColor;
    /**
     * A stroke is drawn only when the width is above 0, so setting strokeColor alone draws
     * nothing.
     */
    private int strokeWidth;
    private float[] radii;

    public DrawableBuilder rectangle() {
        shape = GradientDrawable.RECTANGLE;
        return this;
    }

    public DrawableBuilder solidColor(int color) {
        solidColor = color;
        return this;
    }

    public DrawableBuilder strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public DrawableBuilder strokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public DrawableBuilder cornerRadius(int radius) {
        return cornerRadii(radius, radius, radius, radius);
    }

    /**
     * Top-left, top-right, bottom-right and bottom-left radii in pixels.
     */
    public DrawableBuilder cornerRadii(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // GradientDrawable takes an x and a y radius for each corner, clockwise from top-left, so
        // each corner gets its radius twice. For example, cornerRadii(8, 8, 0, 0) rounds only the
        // top corners.
        radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        return this;
    }

    public GradientDrawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        if (solidColor != null) drawable.setColor(solidColor);
        if (strokeWidth > 0) drawable.setStroke(strokeWidth, strokeColor);
        if (radii != null) drawable.setCornerRadii(radii);
        return drawable;
    }
}
