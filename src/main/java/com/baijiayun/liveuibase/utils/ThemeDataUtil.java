package com.baijiayun.liveuibase.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.core.content.ContextCompat;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;

/**
 * The room's colours: the theme attributes of the live room (R.attr.base_theme_*), with the
 * room's own product colour (its partner config's custom colour) in place of the theme's once the
 * room has handed it over.
 */
public class ThemeDataUtil {
    /**
     * Static, so it is shared by every room in the process until it is cleared or set again. Null
     * means the theme's colour is used.
     */
    private static Integer customProductColor;

    /**
     * Takes the room's custom colour ("#RRGGBB"); an empty or malformed one keeps the theme's.
     */
    public static void initThemeConfig(String customColor) {
        // Reset first, so that a room without a colour of its own does not keep the previous
        // room's colour.
        customProductColor = null;
        if (TextUtils.isEmpty(customColor)) return;
        try {
            // parseColor also accepts "#AARRGGBB" and the named colours it knows.
            customProductColor = Color.parseColor(customColor);
        } catch (IllegalArgumentException e) {
            // A malformed colour falls back to the theme's.
            customProductColor = null;
        }
    }

    public static void clearConfig() {
        customProductColor = null;
    }

    /**
     * The colour a theme attribute names, read from the context's theme, or from the room's base
     * theme when the context's theme does not set it.
     */
    public static int getColorFromThemeConfigByAttrId(Context context, int attrId) {
        // Only the product colour attribute is replaced by the room's colour.
        if (attrId == R.attr.base_theme_live_product_color && customProductColor != null) {
            return customProductColor;
        }
        TypedValue value = new TypedValue();
        // References are resolved. An attribute the context's theme lacks is looked up in
        // LiveRoomBaseTheme.
        if (!context.getTheme().resolveAttribute(attrId, value, true)) {
            new ContextThemeWrapper(context, R.style.LiveRoomBaseTheme).getTheme().resolveAttribute(attrId, value, true);
        }
        // A colour literal is returned as is.
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        // A colour resource is read through its id. An attribute that resolves to neither is
        // transparent.
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : Color.TRANSPARENT;
    }

    /** A tab's text colour: white while selected, the window's main text colour otherwise. */
    public static ColorStateList getColorSelectWhite2MainText(Context context) {
        // The selected state comes first. The empty state set matches every state, so it must stay
        // last.
        return new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.WHITE, getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color)});
    }

    public static int getColorFromThemConfigByColorId(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    private static int radius(Context context) {
        // The common corner radius, in whole pixels.
        return context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius);
    }

    /** A window's background: the window colour with the common corners. */
    public static Drawable getCommonWindowBg(Context context) {
        return new DrawableBuilder()
                .solidColor(getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                .cornerRadius(radius(context))
                .build();
    }

    public static Drawable getBiggerHalfCornerWindowBg(Context context) {
        return getBiggerHalfCornerWindowBg(context, false);
    }

    /**
     * A sheet's background with bigger corners: the top two in portrait, where the sheet rises
     * from the bottom, all four in landscape.
     */
    public static Drawable getBiggerHalfCornerWindowBg(Context context, boolean isLandscape) {
        // The bigger corners are 12dp, converted to pixels.
        int big = DisplayUtils.dip2px(context, 12);
        return new DrawableBuilder()
                .solidColor(getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                .cornerRadii(big, big, isLandscape ? big : 0, isLandscape ? big : 0)
                .build();
    }

    public static Drawable getPopWindowBg(Context context) {
        return getCommonWindowBg(context);
    }

    /** A button's background in the product colour. */
    public static Drawable getDrawableProductButtonBg(Context context) {
        return new DrawableBuilder()
                .solidColor(getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                .cornerRadius(radius(context))
                .build();
    }
}
