package com.app.hongxinglin.ui.curriculum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.databinding.ActivityCollectSuccessBinding;
import com.app.hongxinglin.ui.base.BaseAppActivity;

import com.app.core.utils.AppUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

/**
 * Confirmation screen. Its confirm button opens the course detail screen of the curriculum it was
 * started with (its code in the extra id) and does not finish this screen.
 */
public class CollectSuccessActivity extends BaseAppActivity {
    public ActivityCollectSuccessBinding binding;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityCollectSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // isFastClick debounces repeated taps so the detail screen is not started twice.
        binding.btnConfirm.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            ArmsUtils.startActivity(new Intent(this, CurriculumDetailActivity.class).putExtras(getIntent()));
        });
    }
    
}
