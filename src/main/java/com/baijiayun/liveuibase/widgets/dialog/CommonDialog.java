/*
 * Generic confirm dialog configured through chained setters, with all views built at once in
 * onCreate from the stored text, icon id, listeners and ChoiceMode. Setters therefore only take
 * effect if they are called before the dialog is first shown. ChoiceMode decides the buttons: a
 * negative mode value allows the negative button, and the absolute value 1 or 2 picks the blue or
 * red positive button. Each button click first notifies its optional listener with a
 * DialogInterface button code and then dismisses the dialog.
 */
package com.baijiayun.liveuibase.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.baijiayun.livecore.utils.CommonUtils;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;

public class CommonDialog extends BaseDialog {
    /**
     * Kept separately because onCreate inflates and resolves resources through this constructor
     * context.
     */
    private Context context;
    private int iconDrawableId;
    private String mainDisplayText;
    private String subtitleDisplayText;

    private ChoiceMode choiceMode = ChoiceMode.None;
    private NegativeType negativeType = NegativeType.Gray;

    private DialogInterface.OnClickListener onStudyReportClickListener;
    private DialogInterface.OnClickListener onPositiveClickListener;
    private DialogInterface.OnClickListener onNegativeClickListener;
    private String positiveText;
    private String negativeText;

    /**
     * Read only in onCreate. When false, the report button's visibility is left as the layout
     * defines it.
     */
    public boolean showStudyReport;

    public CommonDialog setSubtitleTextColor(int subtitleTextColor) {
        this.subtitleTextColor = subtitleTextColor;
        return this;
    }

    /**
     * -1 marks "no override". It is also the ARGB int for opaque white, so passing white leaves
     * the layout's default colour in place.
     */
    private int subtitleTextColor = -1;

    public CommonDialog(@NonNull Context context, ChoiceMode choiceMode) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.choiceMode = choiceMode;
    }

    public CommonDialog setDisplayMode(ChoiceMode choiceMode) {
        this.choiceMode = choiceMode;
        return this;
    }

    /**
     * Only controls whether back or cancel closes the dialog, through Dialog.setCancelable.
     */
    public CommonDialog setCancelOnPressBack(boolean cancelOnPressBack) {
        super.setCancelable(cancelOnPressBack);
        return this;
    }

    public CommonDialog setNegativeType(NegativeType negativeType) {
        this.negativeType = negativeType;
        return this;
    }

    public CommonDialog setNegative(String negativeText, DialogInterface.OnClickListener listener) {
        this.negativeText = negativeText;
        this.onNegativeClickListener = listener;
        return this;
    }

    public CommonDialog setPositive(String positiveText, DialogInterface.OnClickListener listener) {
        this.positiveText = positiveText;
        this.onPositiveClickListener = listener;
        return this;
    }

    public CommonDialog setStudyReportBtn(boolean isShow, DialogInterface.OnClickListener listener) {
        showStudyReport = isShow;
        onStudyReportClickListener = listener;
        return this;
    }

    public CommonDialog setMainDisplayText(String mainDisplayText) {
        this.mainDisplayText = mainDisplayText;
        return this;
    }

    public CommonDialog setSubtitleDisplayText(String subtitleDisplayText) {
        this.subtitleDisplayText = subtitleDisplayText;
        return this;
    }

    public CommonDialog setIconDrawableId(int iconDrawableId) {
        this.iconDrawableId = iconDrawableId;
        return this;
    }

    /**
     * Passes -2 (DialogInterface.BUTTON_NEGATIVE) to the listener. The dialog is dismissed even
     * when no listener is set.
     */
    private void onNegativeClick(View view) {
        if (onNegativeClickListener != null) {
            onNegativeClickListener.onClick(this, -2);
        }
        dismiss();
    }

    /**
     * Passes -1 (DialogInterface.BUTTON_POSITIVE), then always dismisses.
     */
    private void onPositiveClick(View view) {
        if (onPositiveClickListener != null) {
            onPositiveClickListener.onClick(this, -1);
        }
        dismiss();
    }

    /**
     * Passes -3 (DialogInterface.BUTTON_NEUTRAL), then always dismisses.
     */
    private void onStudyReportClick(View view) {
        if (onStudyReportClickListener != null) {
            onStudyReportClickListener.onClick(this, -3);
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout dialogLayout = new LinearLayout(context);
        dialogLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialogLayout.setGravity(Gravity.CENTER);
        // With a non-null root, inflate attaches the layout to dialogLayout and returns
        // dialogLayout itself. dialogContentView is therefore the centring wrapper, and the
        // lookups below search inside it.
        View dialogContentView = inflater.inflate(R.layout.uibase_base_dialog_layout, dialogLayout);

        ImageView icon = dialogContentView.findViewById(R.id.bjysc_base_dialog_icon);
        TextView mainText = dialogContentView.findViewById(R.id.bjysc_base_dialog_main_display);
        TextView subtitleText = dialogContentView.findViewById(R.id.bjysc_base_dialog_subtitle);
        TextView negativeButton = dialogContentView.findViewById(R.id.bjysc_base_dialog_negative);
        TextView positiveButtonBlue = dialogContentView.findViewById(R.id.bjysc_base_dialog_positive_blue);
        TextView positiveButtonRed = dialogContentView.findViewById(R.id.bjysc_base_dialog_positive_red);
        TextView studyReport = dialogContentView.findViewById(R.id.bjysc_base_dialog_show_study_report);
        // Rounded window background with a 1dp stroke, built at runtime from the theme colour and
        // then applied to the layout's root container.
        Drawable background = new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                .strokeWidth(DisplayUtils.dip2px(context, 1.0f))
                .strokeColor(ContextCompat.getColor(context, R.color.base_live_bg_stroke_10))
                .build();
        dialogContentView.findViewById(R.id.bjysc_common_dialog_root_container).setBackground(background);

        Drawable iconDrawable = null;
        // iconDrawableId defaults to 0 when no icon was set. If the lookup throws, the id is
        // logged and iconDrawable stays null.
        try {
            iconDrawable = ContextCompat.getDrawable(context, iconDrawableId);
        } catch (Exception ignore) {
            LPLogger.e("CommonDialog", "iconDrawableId:(" + iconDrawableId + ") not found!!");
        }
        // Any failed or null lookup hides the icon view instead of leaving an empty slot.
        if (iconDrawable != null) {
            icon.setImageDrawable(iconDrawable);
        } else {
            icon.setVisibility(View.GONE);
        }
        mainText.setText(mainDisplayText);
        // An empty or null subtitle removes the subtitle line with GONE, so the layout collapses
        // around it.
        if (TextUtils.isEmpty(subtitleDisplayText)) {
            subtitleText.setVisibility(View.GONE);
        } else {
            subtitleText.setText(subtitleDisplayText);
            subtitleText.setVisibility(View.VISIBLE);
        }
        if (subtitleTextColor != -1) {
            subtitleText.setTextColor(subtitleTextColor);
        }
        // Only Double_Blue (-1) and Double_Red (-2) have a negative mode. For every other mode the
        // negative button is hidden even when negativeText is set. For example, Single_Negative
        // has mode 3, fails the < 0 test, and hides it.
        if (!TextUtils.isEmpty(negativeText) && choiceMode.mode < 0) {
            negativeButton.setText(negativeText);
            // Gray uses the theme's negative text colour attribute. Red uses the fixed warning
            // colour.
            negativeButton.setTextColor(negativeType == NegativeType.Gray
                    ? CommonUtils.getColorByAttributeId(context, R.attr.base_theme_dialog_negative_text_color)
                    : getContext().getResources().getColor(R.color.base_live_warning_color));
            negativeButton.setOnClickListener(this::onNegativeClick);
        } else {
            negativeButton.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(positiveText)) {
            positiveButtonBlue.setVisibility(View.GONE);
            positiveButtonRed.setVisibility(View.GONE);
        } else {
            TextView positiveButton = null;
            // Math.abs folds the double modes onto the single ones: Double_Red (-2) gives 2 and
            // selects the red button, just as Single_Red does.
            if (Math.abs(choiceMode.mode) == ChoiceMode.Single_Blue.mode) {
                positiveButtonRed.setVisibility(View.GONE);
                positiveButton = positiveButtonBlue;
            } else if (Math.abs(choiceMode.mode) == ChoiceMode.Single_Red.mode) {
                positiveButtonBlue.setVisibility(View.GONE);
                positiveButton = positiveButtonRed;
            }
            // For None (0) and Single_Negative (3), positiveButton stays null. Neither positive
            // button then gets text or a listener, and both keep the visibility set in the layout.
            if (positiveButton != null) {
                positiveButton.setVisibility(View.VISIBLE);
                positiveButton.setText(positiveText);
                positiveButton.setOnClickListener(this::onPositiveClick);
            }
        }

        // Only the shown case is handled here. Hiding the button relies on the layout's default
        // visibility.
        if (showStudyReport) {
            studyReport.setVisibility(View.VISIBLE);
            studyReport.setOnClickListener(this::onStudyReportClick);
        }
        // The wrapper, not only the inflated layout, becomes the content, so the centring gravity
        // on dialogLayout applies.
        setContentView(dialogContentView);
    }

    public enum NegativeType {
        Gray, Red
    }

    /**
     * The sign of mode encodes whether a negative button may appear (negative means yes). Its
     * absolute value selects the positive button colour: 1 is blue and 2 is red.
     */
    public enum ChoiceMode {
        None(0), Single_Negative(3), Single_Blue(1), Single_Red(2), Double_Blue(-1), Double_Red(-2);
        public int mode;

        ChoiceMode(int mode) {
            this.mode = mode;
        }
    }
}
