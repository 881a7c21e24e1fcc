package com.baijiayun.liveuibase.widgets.switchCompat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * A switch with several positions. Position 0 is "on" (checked), position 1 "off"; with a list of
 * sub-options (e.g. camera definitions) each option is one position and its label is shown.
 * A tap moves to the next position and tells the listener; positions set by code (setChecked,
 * setCheckedPosition) tell nobody, so a view can mirror the room's state without echoing it back.
 */
public class MultiSwitchCompat extends CompoundButton {
    private final List<String> options = new ArrayList<>();
    /**
     * A new switch starts off.
     */
    private int checkedPosition = 1;
    private boolean showText;
    private OnCheckedChangeListener multiListener;

    public MultiSwitchCompat(Context context) {
        this(context, null);
    }

    public MultiSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinWidth(DisplayUtils.dip2px(context, 48));
        setMinHeight(DisplayUtils.dip2px(context, 28));
        setTextColor(Color.WHITE);
        int radius = DisplayUtils.dip2px(context, 14);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_checked}, new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                .cornerRadius(radius).build());
        // A StateListDrawable uses the first entry whose states match. The empty set matches
        // everything, so it must stay after the checked entry.
        background.addState(new int[]{}, new DrawableBuilder().solidColor(Color.parseColor("#B0B0B0")).cornerRadius(radius).build());
        setBackground(background);
        updateLabel();
    }

    public interface OnCheckedChangeListener {
        /** checkedPosition: 0 when switched on, 1 when off; the option's index with sub-options. */
        void onCheckedChanged(CompoundButton buttonView, int checkedPosition);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        multiListener = listener;
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public void setCheckedPosition(int position) {
        checkedPosition = position;
        // Only the drawable's checked state changes here. multiListener is told only from toggle.
        super.setChecked(position == 0);
        updateLabel();
    }

    @Override
    public void setChecked(boolean checked) {
        // Maps to position 0 or 1, so with sub-options any other index is lost.
        setCheckedPosition(checked ? 0 : 1);
    }

    @Override
    public boolean isChecked() {
        // With sub-options, only the first one counts as checked.
        return checkedPosition == 0;
    }

    /** A tap: the next position (on and off swap; options go round). */
    @Override
    public void toggle() {
        // With fewer than two options, this flips between 0 and 1. With three, a tap goes 0, 1, 2,
        // 0.
        int count = Math.max(2, options.size());
        setCheckedPosition((checkedPosition + 1) % count);
        if (multiListener != null) multiListener.onCheckedChanged(this, checkedPosition);
    }

    public void setShowText(boolean showText) {
        this.showText = showText;
        updateLabel();
    }

    public boolean getShowText() {
        return showText;
    }

    public void setSubOptionList(List<String> subOptions) {
        options.clear();
        // checkedPosition is kept. A position past the new list's end shows ON/OFF until it
        // changes.
        options.addAll(subOptions);
        updateLabel();
    }

    private void updateLabel() {
        // CompoundButton's constructor calls setChecked, which reaches this method before this
        // class's field initialisers run; options is still null then.
        if (options == null) return;
        // A position outside the list, or a switch not showing text, falls back to ON/OFF.
        if (showText && checkedPosition >= 0 && checkedPosition < options.size()) {
            setText(options.get(checkedPosition));
        } else {
            setText(checkedPosition == 0 ? "ON" : "OFF");
        }
    }
}
