package com.app.hongxinglin.ui.curriculum.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.AppActivityMyEvaluateBinding;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.curriculum.fragment.DiscussListFragment;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.FragParamData;
import com.app.hongxinglin.ui.presenter.ColumnSuggestPresenter;

import app.common.core.di.component.ColumnSuggestComponent;
import app.common.core.di.component.DaggerColumnSuggestComponent;
import app.ui.user.mvp.LivePlayerView;
import kit.base.app.util.ImageLoader;
import com.jess.arms.di.component.AppComponent;

/**
 * Shows a course header with the user's own comments in an embedded discussion fragment.
 */
public class ColumnMyEvaluateActivity extends BaseAppActivity<ColumnSuggestPresenter> implements LivePlayerView {
    public AppActivityMyEvaluateBinding binding;
    public String code;
    public CurriculumInfosBean curriculumInfo;
    public DiscussListFragment discussFragment;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = AppActivityMyEvaluateBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void readParams(Bundle arguments) {
        super.readParams(arguments);
        // The code is read from the intent rather than from the arguments bundle.
        code = getIntent().getStringExtra("code");
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle("我的评价");
    }

    @Override
    public void requestData() {
        mPresenter.getCurriculumInfo(code);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ColumnSuggestComponent.Builder builder = DaggerColumnSuggestComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void showCurriculum(CurriculumInfosBean entity) {
        // A null result leaves the previous header unchanged.
        if (entity == null) return;
        curriculumInfo = entity;
        ImageLoader.loadImage(this, entity.getCurriculumCover(), binding.ivCover);
        binding.tvName.setText(curriculumInfo.getCurriculumName());
        // The fragment may not be attached yet. If it is not, it receives the course only when a
        // later callback finds it set.
        if (discussFragment != null)
            discussFragment.setCurriculumInfo(curriculumInfo);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //讨论
        discussFragment = (DiscussListFragment) getSupportFragmentManager().findFragmentById(R.id.discussFragment_1);
        // These fragment parameters are set before any course info arrives.
        discussFragment.setParamData(new FragParamData("key_boolean", Boolean.FALSE));
        discussFragment.setParamData(new FragParamData("key_integer", 1));
        discussFragment.setParamData(new FragParamData("key_integer_1", 1));
    }

}
