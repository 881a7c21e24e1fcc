package com.app.hongxinglin.view.address;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog along the bottom of the screen, as wide as the screen: a subclass makes its view
 * (createContentView), sets it up (initView) and hears when it shows (onShow).
 */
public abstract class BottomDialog extends Dialog implements DialogInterface.OnShowListener {

    public BottomDialog(Activity activity) {
        super(activity);
        // The dialog listens to itself, so subclasses override onShow. A later setOnShowListener
        // replaces this.
        setOnShowListener(this);
    }

    public abstract View createContentView();

    public void initView(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the platform refuses window features once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = createContentView();
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Runs after the content is set and the window placed, so a subclass works on the final
        // view.
        initView(view);
    }

    @Override
    public void onShow(DialogInterface dialog) {
    }
}
