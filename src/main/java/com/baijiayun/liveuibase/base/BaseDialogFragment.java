/*
 * Builds each room dialog's view in code: a vertical white LinearLayout with a title bar (title
 * text and close icon) over the subclass's inflated layout, which takes the remaining height. The
 * chained setters only record settings and call applyViews, which pushes them into the views once
 * onCreateView has built them, so settings made before showing are replayed there. onStart makes
 * the window transparent and sizes it through setWindowParams; the optional presenter is
 * subscribed after init and torn down in onDestroy.
 */
package com.baijiayun.liveuibase.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.baijiayun.liveuibase.utils.DisplayUtils;

/**
 * A dialog of the room: an optional title bar (title, close cross) above the subclass's layout.
 * The title bar and background may be set before or after the dialog is shown.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Wraps contentView only, not the title bar; null until onCreateView.
     */
    public QueryPlus $;
    protected View contentView;
    /**
     * To be subscribed it must be set before onCreateView reaches its subscribe step, that is by
     * init at the latest.
     */
    private BasePresenter basePresenter;

    private LinearLayout rootView;
    private FrameLayout titleBar;
    private TextView titleView;
    private ImageView crossView;
    private boolean titleBarShown = true;
    private boolean crossShown;
    private boolean titleCenter;
    private String title;
    /**
     * Boxed so that null means the setter was never called and the view keeps its own colour.
     */
    private Integer titleBarColor;
    private Integer titleTextColor;
    private Integer contentBackgroundColor;
    private boolean backgroundHidden;

    public abstract int getLayoutId();

    public abstract void init(Bundle savedInstanceState, Bundle arguments);

    /** Size, place and animation of the dialog's window; by default a centred, wrapped box. */
    public void setWindowParams(WindowManager.LayoutParams lp) {
        // Called on every onStart with the window's current attributes, so an override should set
        // each field it relies on.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before content is set, which is why it happens as the
        // dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = new LinearLayout(inflater.getContext());
        rootView.setOrientation(LinearLayout.VERTICAL);
        // The white backing sits on this root, while onStart makes the window itself transparent;
        // hideBackground clears it here.
        rootView.setBackgroundColor(Color.WHITE);

        titleBar = new FrameLayout(inflater.getContext());
        // 12dp on every side, converted to pixels for the screen's density.
        int pad = DisplayUtils.dip2px(inflater.getContext(), 12);
        titleBar.setPadding(pad, pad, pad, pad);
        titleView = new TextView(inflater.getContext());
        titleView.setTextSize(16);
        titleBar.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START));
        crossView = new ImageView(inflater.getContext());
        crossView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        crossView.setContentDescription("close");
        // dismissAllowingStateLoss avoids the IllegalStateException that dismiss throws once the
        // host has saved its state.
        crossView.setOnClickListener(v -> dismissAllowingStateLoss());
        titleBar.addView(crossView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.END));
        rootView.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The parent is passed only so the layout's root params resolve; it is added next with
        // height 0 and weight 1 so it fills what the title bar leaves.
        contentView = inflater.inflate(getLayoutId(), rootView, false);
        rootView.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        $ = QueryPlus.with(contentView);
        // init already sees contentView and $, and setters it calls apply at once because rootView
        // exists.
        init(savedInstanceState, getArguments());
        // Replays the settings made before the view existed.
        applyViews();
        // The presenter subscribes once the views are set up.
        if (basePresenter != null) basePresenter.subscribe();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog.
        if (dialog == null || dialog.getWindow() == null) return;
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // lp is a copy that changes nothing until it is passed back through setAttributes.
        setWindowParams(lp);
        window.setAttributes(lp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (basePresenter != null) {
            basePresenter.unSubscribe();
            basePresenter.destroy();
            // Cleared so a repeated destroy does nothing.
            basePresenter = null;
        }
    }

    private void applyViews() {
        // Before onCreateView the views don't exist; the settings wait in the fields.
        if (rootView == null) return;
        titleBar.setVisibility(titleBarShown ? View.VISIBLE : View.GONE);
        crossView.setVisibility(crossShown ? View.VISIBLE : View.GONE);
        titleView.setText(title);
        ((FrameLayout.LayoutParams) titleView.getLayoutParams()).gravity = Gravity.CENTER_VERTICAL
                | (titleCenter ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        if (titleBarColor != null) titleBar.setBackgroundColor(titleBarColor);
        if (titleTextColor != null) titleView.setTextColor(titleTextColor);
        // hideBackground, showCross and setTitleCenter are one-way: no setter turns them back off,
        // while the title bar has both.
        if (backgroundHidden) rootView.setBackgroundColor(Color.TRANSPARENT);
        if (contentBackgroundColor != null) contentView.setBackgroundColor(contentBackgroundColor);
        // Gravity was changed on the existing layout params in place, which the view does not
        // notice by itself.
        titleView.requestLayout();
    }

    /**
     * Setters return this for chaining, e.g. dialog.title(t).showCross().setTitleCenter().
     */
    public BaseDialogFragment hideTitleBar() {
        titleBarShown = false;
        applyViews();
        return this;
    }

    public BaseDialogFragment showTitleBar() {
        titleBarShown = true;
        applyViews();
        return this;
    }

    public BaseDialogFragment title(String title) {
        this.title = title;
        applyViews();
        return this;
    }

    public BaseDialogFragment showCross() {
        crossShown = true;
        applyViews();
        return this;
    }

    public BaseDialogFragment setTitleBarColor(int color) {
        titleBarColor = color;
        applyViews();
        return this;
    }

    public BaseDialogFragment setTitleTextColor(int color) {
        titleTextColor = color;
        applyViews();
        return this;
    }

    public BaseDialogFragment setTitleCenter() {
        titleCenter = true;
        applyViews();
        return this;
    }

    /** Drops the dialog's white backing, for dialogs that draw their own. */
    public BaseDialogFragment hideBackground() {
        backgroundHidden = true;
        applyViews();
        return this;
    }

    public BaseDialogFragment contentBackgroundColor(int color) {
        contentBackgroundColor = color;
        applyViews();
        return this;
    }

    public void setBasePresenter(BasePresenter presenter) {
        this.basePresenter = presenter;
    }

    public Activity getHostActivity() {
        return getActivity();
    }
}
