/*
 * Shows a form of information items for one collection id and lets the user fill it in and save
 * it. initData reads the intent extras and asks the presenter for the detail. showCollectionDetail
 * then shows a closed message, an already-filled message, or a form built by CollectInfoAdapter.
 * The save button submits the held CollectionDetail, and showCollectionEmpty finishes the screen,
 * also closing the payment screens when needFinish is set.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityCollectInfoNewBinding;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.curriculum.collect.CollectInfoAdapter;
import com.app.hongxinglin.ui.model.entity.CollectionDetail;
import com.app.hongxinglin.ui.model.entity.CollectionItem;
import com.app.hongxinglin.ui.presenter.CollectInfoPresenter;

import com.app.core.di.component.CollectComponent;
import com.app.core.di.component.DaggerCollectComponent;
import com.app.core.event.AppEventBus;
import com.app.core.event.EventMessage;
import app.ui.user.mvp.CollectionView2;
import com.app.core.utils.AppUtils;
import app.core.base.util.CollectionUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

/**
 * Registered as an ARouter route under this path, so the screen can be opened by path as well as
 * by class.
 */
@Route(path = "/hxl/app/collectInfo")
public class CollectInfoActivity extends BaseAppActivity<CollectInfoPresenter> implements
        View.OnClickListener, CollectionView2 {
    public ActivityCollectInfoNewBinding binding;
    public int id;
    public String curriculumCode;
    public String contactName;
    /**
     * Decides how showCollectionEmpty leaves: either clear the payment screens and post an event,
     * or return RESULT_OK.
     */
    public boolean needFinish;
    public CollectInfoAdapter adapter;
    public CollectionDetail collectionDetail;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityCollectInfoNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing id extra loads detail id 0.
        id = getIntent().getIntExtra("id", 0);
        curriculumCode = getIntent().getStringExtra("currId");
        contactName = getIntent().getStringExtra("curriculumName");
        needFinish = getIntent().getBooleanExtra("needFinish", false);
        setTitle("填写资料");
        binding.emptyLayout.layoutEmpty.setOnClickListener(this);
        binding.bottomLayout.b1.setText("保存");
        binding.bottomLayout.b1.setOnClickListener(this);
        mPresenter.loadCollectionDetail(id);
    }

    @Override
    public void showCollectionDetail(CollectionDetail entity) {
        collectionDetail = entity;
        // The name from the intent wins only when it is non-empty, while the curriculum code is
        // always overwritten, even with null.
        if (!TextUtils.isEmpty(contactName))
            entity.setContactName(contactName);
        entity.setCurriculumCode(curriculumCode);
        // Closed is checked first, so a closed collection shows its message even when items are
        // present.
        if (entity.isOpen() == 2) {
            binding.contentLayout.setVisibility(View.GONE);
            binding.emptyLayout.layoutEmpty.setVisibility(View.VISIBLE);
            binding.emptyLayout.tvEmpty.setText("信息采集已经关闭");
            binding.bottomLayout.b1.setVisibility(View.GONE);
        } else if (entity.getItems() == null) {
            binding.contentLayout.setVisibility(View.GONE);
            binding.emptyLayout.layoutEmpty.setVisibility(View.VISIBLE);
            binding.emptyLayout.tvEmpty.setText("信息采集已填写");
            binding.bottomLayout.b1.setVisibility(View.GONE);
        } else {
            binding.bottomLayout.b1.setVisibility(View.VISIBLE);
            //所有资料项均已填写时为true
            boolean data = true;
            // An empty item list leaves data true, so it counts as fully filled.
            if (CollectionUtils.isNotEmpty(entity.getItems())) {
                for (CollectionItem collectionItem : entity.getItems()) {
                    if (TextUtils.isEmpty(collectionItem.getSubmitValue())) {
                        data = false;
                        break;
                    }
                }
            }
            // Sets RESULT_OK for the caller when every item already has a value, before any save.
            if (data)
                setResult(RESULT_OK);
            adapter = new CollectInfoAdapter(binding.contentLayout, entity.getItems(), mPresenter,this);
            adapter.show();
        }
    }

    @Override
    public void showCollectionEmpty() {
        if (needFinish) {
            // Removes both payment screens from the stack before this one finishes.
            AppManager.getAppManager().killActivity(PaySuccessActivity.class);
            AppManager.getAppManager().killActivity(PayActivity.class);
            AppEventBus.getDefault().post(new EventMessage(10));
            finish();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isFastClick())
            return;
        // Only the save button submits; any other click does nothing.
        if (v.getId() == R.id.b1) {
            mPresenter.submitCollection(collectionDetail);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the form adapter and drops the detail when the screen is destroyed.
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        collectionDetail = null;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CollectComponent.Builder builder = DaggerCollectComponent.builder();
        builder.appComponent(appComponent);
        builder.activity(this);
        builder.build().inject(this);
    }
}
