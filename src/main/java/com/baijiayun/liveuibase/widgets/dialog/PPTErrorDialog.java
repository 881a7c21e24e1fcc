/*
 * PPT error prompt that can only be obtained through its Builder. The Builder collects a
 * description, a suggestion and up to two labelled buttons, and create() inflates the layout and
 * wires them onto a new dialog. A button with empty text is hidden. A button that has text but no
 * listener is shown, yet tapping it neither notifies anyone nor dismisses the dialog. Wired
 * buttons call their listener and then dismiss.
 */
package com.baijiayun.liveuibase.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baijiayun.liveuibase.R;

public class PPTErrorDialog extends Dialog {
    /**
     * Private, so every instance comes from Builder.create().
     */
    private PPTErrorDialog(@NonNull Context context) {
        super(context);
    }

    public static class Builder {
        private String descriptionText;
        private String suggestionText;
        private String negativeText;
        private String positiveText;
        private Context context;
        private OnClickListener onPositiveClickListener;
        private OnClickListener onNegativeClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDescriptionText(String descriptionText) {
            this.descriptionText = descriptionText;
            return this;
        }

        public Builder setSuggestionText(String suggestionText) {
            this.suggestionText = suggestionText;
            return this;
        }

        public Builder setNegative(String text, OnClickListener listener) {
            this.negativeText = text;
            this.onNegativeClickListener = listener;
            return this;
        }

        public Builder setPositive(String text, OnClickListener listener) {
            this.positiveText = text;
            this.onPositiveClickListener = listener;
            return this;
        }

        /**
         * No null check is needed here, because create() registers this click handler only when
         * onNegativeClickListener is non-null. The listener receives -2, which is
         * DialogInterface.BUTTON_NEGATIVE.
         */
        private void onNegativeClick(PPTErrorDialog dialog, View view) {
            onNegativeClickListener.onClick(dialog, -2);
            dialog.dismiss();
        }

        /**
         * Registered only when onPositiveClickListener is non-null. The listener receives -1,
         * which is DialogInterface.BUTTON_POSITIVE.
         */
        private void onPositiveClick(PPTErrorDialog dialog, View view) {
            onPositiveClickListener.onClick(dialog, -1);
            dialog.dismiss();
        }

        /**
         * Each call builds a fresh dialog from the current builder state. Later setter calls do
         * not change dialogs already created.
         */
        public PPTErrorDialog create(){
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final PPTErrorDialog dialog = new PPTErrorDialog(context);
            // With a null root, the layout's own root LayoutParams are not applied, so
            // WRAP_CONTENT params are supplied when the view is added.
            View dialogContentView = inflater.inflate(R.layout.bjy_dialog_anim_ppt_overtime,null);
            dialog.addContentView(dialogContentView,new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ((TextView)dialogContentView.findViewById(R.id.anim_ppt_error_description)).setText(descriptionText);
            ((TextView)dialogContentView.findViewById(R.id.anim_ppt_error_suggestion)).setText(suggestionText);
            // Empty or null text hides the negative button entirely.
            if (TextUtils.isEmpty(negativeText)) {
                dialogContentView.findViewById(R.id.anim_ppt_error_negative_btn).setVisibility(View.GONE);
            } else {
                ((TextView)dialogContentView.findViewById(R.id.anim_ppt_error_negative_btn)).setText(negativeText);
                // When there is no listener, the button is left without a click handler, so a tap
                // does nothing.
                if (onNegativeClickListener != null) {
                    dialogContentView.findViewById(R.id.anim_ppt_error_negative_btn).setOnClickListener((view) -> onNegativeClick(dialog, view));
                }
            }
            // Same rule as the negative button: no text means the positive button is hidden.
            if (TextUtils.isEmpty(positiveText)) {
                dialogContentView.findViewById(R.id.anim_ppt_error_positive_btn).setVisibility(View.GONE);
            } else {
                ((TextView)dialogContentView.findViewById(R.id.anim_ppt_error_positive_btn)).setText(positiveText);
                if (onPositiveClickListener != null) {
                    dialogContentView.findViewById(R.id.anim_ppt_error_positive_btn).setOnClickListener((view) -> onPositiveClick(dialog, view));
                }
            }
            dialog.setContentView(dialogContentView);
            // The transparent window background lets only the inflated layout's own drawing show
            // around the content.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            return dialog;
        }
    }
}
