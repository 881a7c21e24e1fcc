/*
 * Builds a popup of rows of tappable choices inside one vertical container: the constructor adds
 * the colour row, then the width row unless showWidths says otherwise, and subclasses add their
 * own rows through addRow, addChoice and label. Each tap updates the selection within its row
 * before the subclass callback runs. setDirectionMode affects only the rows that exist when it is
 * called.
 */
package com.baijiayun.liveuibase.widgets.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;

/**
 * The pen's menu: a row of colours and a row of line widths; a tap picks one and tells the
 * subclass. Direction mode 0 lays each row out across, 1 (pads) down.
 */
public abstract class BaseDrawWidthSettingWindow extends PopupWindow {
    protected static final int[] COLORS = {Color.parseColor("#FF4D4F"), Color.parseColor("#FFC53D"),
            Color.parseColor("#1795FF"), Color.parseColor("#52C41A"), Color.BLACK, Color.WHITE};
    /**
     * Labels drop the fraction, so 2f shows as "2" while onChangeWidth receives 2.0.
     */
    protected static final float[] WIDTHS = {2f, 4f, 8f, 12f};

    protected final Context context;
    protected final LinearLayout container;

    public BaseDrawWidthSettingWindow(boolean enableDrawGraph, Context context) {
        super(context);
        this.context = context;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        int pad = DisplayUtils.dip2px(context, 8);
        container.setPadding(pad, pad, pad, pad);
        container.setBackground(ThemeDataUtil.getPopWindowBg(context));
        setContentView(container);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        addColorRow();
        // showWidths is called while the superclass is still being built, so an override must not
        // rely on its subclass's fields.
        if (showWidths()) {
            LinearLayout row = addRow();
            for (float width : WIDTHS) {
                addChoice(row, label(String.valueOf((int) width)), v -> onChangeWidth(new WidthSelectData(width)));
            }
        }
    }

    /** The text menu picks sizes instead of widths. */
    protected boolean showWidths() {
        return true;
    }

    public abstract void onChangeColor(ColorSelectData colorSelectData);

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void onChangeWidth(WidthSelectData widthSelectData) {
    }

    /** 0: rows across (the default), 1: rows down, for a toolbar at the side. */
    public void setDirectionMode(int directionMode) {
        // Mode 1 swaps both levels: the container lines rows side by side and each row stacks its
        // choices; any other value gives the default. Rows added later keep the default horizontal
        // row layout.
        int rows = directionMode == 1 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL;
        container.setOrientation(directionMode == 1 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        // Every child is cast to LinearLayout, which holds while rows come from addRow or another
        // LinearLayout.
        for (int i = 0; i < container.getChildCount(); i++) {
            ((LinearLayout) container.getChildAt(i)).setOrientation(rows);
        }
    }

    protected LinearLayout addRow() {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        container.addView(row);
        return row;
    }

    private void addColorRow() {
        LinearLayout row = addRow();
        int size = DisplayUtils.dip2px(context, 20);
        for (int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackground(new DrawableBuilder().solidColor(color).strokeColor(Color.GRAY)
                    .strokeWidth(1).cornerRadius(size / 2).build());
            swatch.setMinimumWidth(size);
            swatch.setMinimumHeight(size);
            addChoice(row, swatch, v -> onChangeColor(new ColorSelectData(color)));
        }
    }

    protected TextView label(String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color));
        return label;
    }

    /** A choice of a row: picking it marks it (and no other of its row) selected. */
    protected void addChoice(LinearLayout row, View choice, View.OnClickListener onPick) {
        int margin = DisplayUtils.dip2px(context, 4);
        // Each choice sits in a 28dp square cell with a 4dp margin on every side, whatever its own
        // minimum size.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dip2px(context, 28), DisplayUtils.dip2px(context, 28));
        params.setMargins(margin, margin, margin, margin);
        choice.setOnClickListener(v -> {
            // Selection is cleared and set within this row only, so picking a colour leaves the
            // chosen width marked; nothing is marked before the first tap.
            for (int i = 0; i < row.getChildCount(); i++) row.getChildAt(i).setSelected(row.getChildAt(i) == v);
            onPick.onClick(v);
        });
        row.addView(choice, params);
    }
}
