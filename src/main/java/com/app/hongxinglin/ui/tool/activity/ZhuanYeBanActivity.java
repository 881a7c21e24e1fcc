/*
 * Shows a course list beside a tag cloud of the selected course's detail types. getData requests
 * the list by toolCode, and the overridden setItems selects the first course and fills the tags
 * from it. Tapping a course replaces the tags with that course's types. Tapping a tag opens
 * ZhuanYeDetailActivity for the selected course and type. The types list is shared with the tag
 * adapter, so initView(View) must have created both before setItems or a click uses them.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityZhuanyebanBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.model.entity.GongYiBean;
import com.app.hongxinglin.ui.model.entity.GongYiTypesBean;
import com.app.hongxinglin.ui.model.entity.MassageDetailBean;
import com.app.hongxinglin.ui.model.entity.RefreshXueBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.app.hongxinglin.ui.tool.adapter.ZhuanYeLeftItemType;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.app.common.di.component.DaggerFindComponent;
import com.app.common.di.component.FindComponent;
import app.ui.user.mvp.MassageView;
import com.app.common.ui.listener.OnItemClickListener;
import com.app.core.utils.AppUtils;
import com.jess.arms.di.component.AppComponent;

/**
 * 专业班
 */
public class ZhuanYeBanActivity extends BaseAppListActivity<FindPresenter> implements MassageView {

    public ActivityZhuanyebanBinding binding;
    /**
     * Sent to the presenter as the only argument of the course-list request.
     */
    public String toolCode;
    public String title;
    /**
     * Course whose detail types are shown: the first loaded item, then whichever course was last
     * tapped. Its tool code becomes studyCode on the detail screen.
     */
    public GongYiBean selectedBean;
    /**
     * The same list instance is given to the tag adapter; the code changes it in place with clear
     * and addAll rather than assigning a new list.
     */
    public List<GongYiTypesBean> types;
    public TagAdapter<GongYiTypesBean> typeAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent activityComponent) {
        FindComponent.Builder builder = DaggerFindComponent.builder();
        builder.appComponent(activityComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void initView(View view) {
        recyclerView = binding.recyclerView;
        super.initView(view);
        setTitle(title);
        types = new ArrayList<>();

        // Each tag is a TextView inflated from flow_textview and showing the type name; it is not
        // attached on inflation, so the flow layout adds it.
        typeAdapter = new TagAdapter<GongYiTypesBean>(types) {
            @Override
            public View getView(FlowLayout parent, int position, GongYiTypesBean s) {
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.flow_textview,
                        binding.flowLayout, false);
                tv.setText(s.getTypeName());

                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);

                // The tapped position indexes the shared types list, so the tags must reflect the
                // current course when a tag is tapped. The extras carry the course code as
                // studyCode, the type code and name, and a fixed source of 1.
                GongYiTypesBean typesBean = types.get(position);
                BaseAppActivity context = getActivity();
                Intent it = new Intent(context, ZhuanYeDetailActivity.class);
                it.putExtra("studyCode", selectedBean.getTooleCode());
                it.putExtra("typeCode", typesBean.getTypeCode());
                it.putExtra("title", typesBean.getTypeName());
                it.putExtra("source", 1);
                startActivity(it);
            }
        };
        binding.flowLayout.setAdapter(typeAdapter);


    }

    @Override
    public MultiTypeAdapter getAdapter() {

        Map classItemTypeMap = new HashMap<>();

        ZhuanYeLeftItemType zhuanYeLeftItemType = new ZhuanYeLeftItemType(this, new OnItemClickListener() {
            @Override
            public void onLongClick(int position) {
                OnItemClickListener.super.onLongClick(position);
            }

            @Override
            public void onItemDeleteClick(int position) {
                OnItemClickListener.super.onItemDeleteClick(position);
            }

            @Override
            public void onItemClick(View view, Object item, int position) {
                OnItemClickListener.super.onItemClick(view, item, position);
            }

            @Override
            public void onItemClick(Object item, int position, int viewId, Boolean videoStastus) {
                OnItemClickListener.super.onItemClick(item, position, viewId, videoStastus);
            }

            @Override
            public void onBack() {
                OnItemClickListener.super.onBack();
            }

            @Override
            public void onNext() {
                OnItemClickListener.super.onNext();
            }

            @Override
            public void onItemClick(Object item, int position, int viewId) {
                // The tapped course replaces the selection; its types replace the tags, and a null
                // or empty type list leaves no tags.
                selectedBean = (GongYiBean) item;
                types.clear();
                if (selectedBean.getDetailTypes() != null && selectedBean.getDetailTypes().size() > 0) {
                    types.addAll(selectedBean.getDetailTypes());
                }
                // The course list is redrawn, and then the tag view is told that the shared list
                // has changed.
                recyclerAdapter.refreshData(itemList);
                typeAdapter.notifyDataChanged();
            }

            @Override
            public void onPlay(View view, Object item, int position, int type) {
                OnItemClickListener.super.onPlay(view, item, position, type);
            }
        });


        classItemTypeMap.put(GongYiBean.class, zhuanYeLeftItemType);


        // Vertical list by default, since only the context is given to the layout manager.
        return AppUtils.createAdapter(recyclerView, itemList, classItemTypeMap, new LinearLayoutManager(this));
    }

    @Override
    public void readParams(Bundle savedInstanceState) {
        super.readParams(savedInstanceState);
        if (savedInstanceState != null) {
            title = getIntent().getStringExtra("title");
            toolCode = getIntent().getStringExtra("toolCode");
        }
    }

    @Override
    public void initListConfig() {
        super.initListConfig();
        // Refresh and load-more are turned off; isFirstLoad keeps the base class value.
        isRefreshing = false;
        isLoadingMore = false;
    }

    @Override
    public void getData() {
        mPresenter.getGongYiList(toolCode);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getData();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // 绑定视图
        binding = ActivityZhuanyebanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        return 0;
    }


    @Override
    public void onSuccess(Object data) {
        MassageView.super.onSuccess(data);
    }

    @Override
    public void setItems(List items) {
        // The base class stores the items first. Only a non-empty list goes on to drive the tags.
        super.setItems(items);

        if (items == null || items.isEmpty()) {
            return;
        }
        // The first course is selected by default. Its types are appended to the shared list, and
        // the tag view is then notified.
        selectedBean = (GongYiBean) items.get(0);
        if (selectedBean.getDetailTypes() != null) {
            types.addAll(selectedBean.getDetailTypes());
        }
        // 更新ui
        typeAdapter.notifyDataChanged();

    }

    @Override
    public void showVideoSign(VideoPSignBean bean) {
        MassageView.super.showVideoSign(bean);
    }

    @Override
    public void showMassageList(List type, int from) {
        MassageView.super.showMassageList(type, from);
    }

    @Override
    public void showRefreshXue(RefreshXueBean refreshXue) {
        MassageView.super.showRefreshXue(refreshXue);
    }

    @Override
    public void showMassagePair(List num, List pair) {
        MassageView.super.showMassagePair(num, pair);
    }

    @Override
    public void showPatientList(List patients) {
        MassageView.super.showPatientList(patients);
    }

    @Override
    public void showMassageDetail(MassageDetailBean data) {
        MassageView.super.showMassageDetail(data);
    }


}
