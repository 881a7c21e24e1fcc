/*
 * Shows a ShopFragment in a FrameLayout built in code. initView creates the container with the
 * frag_container id. readParams, which BaseAppActivity calls with the intent's extras after the
 * layout is set, adds the fragment once.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.curriculum.fragment.ShopFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

/**
 * The courses of one category of a shop (shopId, sourceId, source).
 */
public class ClassifyActivity extends BaseAppActivity<IPresenter> {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        FrameLayout container = new FrameLayout(this);
        // The id lets readParams find a fragment already in the container, and lets the fragment
        // manager place a restored fragment back into it.
        container.setId(R.id.frag_container);
        setContentView(container);
        return 0;
    }

    @Override
    public void readParams(@Nullable Bundle arguments) {
        // Returns early when there are no extras, or when a fragment already occupies the
        // container, as after recreation, so the fragment is not added twice.
        if (arguments == null || getSupportFragmentManager().findFragmentById(R.id.frag_container) != null) return;
        ShopFragment fragment = ShopFragment.newInstance(arguments.getInt("sourceId"), arguments.getInt("source"));
        // shopId is added to the arguments that newInstance created; a key that is missing from
        // the extras reads as 0.
        fragment.requireArguments().putInt("shopId", arguments.getInt("shopId"));
        // commitNow adds the fragment synchronously, so it is attached before readParams returns.
        getSupportFragmentManager().beginTransaction().add(R.id.frag_container, fragment).commitNow();
    }
}
