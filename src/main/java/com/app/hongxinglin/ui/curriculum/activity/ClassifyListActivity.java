/*
 * Shows a paged list of curriculum entries for one category and lets the user narrow it with three
 * popup filters in a header: sort order, category tree and course type. Each popup callback stores
 * its choice in a field and then calls refreshData. getData passes sourceId, source, page,
 * sortType and typeIndex to the presenter for each page. When a first page arrives while no
 * category tree is held, the presenter is asked for the tree. showClassifyList then marks the node
 * matching the starting sourceId, records its indices for preselecting the category popup, and
 * keeps the tree for that popup.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityClassifyListBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.curriculum.adapter.ClassItemType;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.presenter.ClassifyPresenter;
import com.app.hongxinglin.view.MyPopuWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.app.core.di.component.ClassifyComponent;
import com.app.core.di.component.DaggerClassifyComponent;
import app.ui.user.mvp.ClassifyView;
import com.app.common.ui.listener.OnItemClickListener;
import com.app.core.utils.AppUtils;
import com.jess.arms.di.component.AppComponent;

public class ClassifyListActivity extends BaseAppListActivity<ClassifyPresenter> implements
        ClassifyView, OnItemClickListener {
    private ActivityClassifyListBinding binding;
    /**
     * Popup labels for sorting; the chosen position is mapped to sortType, so position 0 gives 1
     * and position 1 gives 2.
     */
    private List sortNames = new ArrayList();
    /**
     * Popup labels in the order of the typeIndex codes, because the chosen position is stored in
     * typeIndex unchanged.
     */
    private List courseTypeNames = new ArrayList();
    /**
     * Category tree for the category popup; it stays empty until showClassifyList fills it, and
     * the category button does nothing while it is empty.
     */
    private List<ClassifyDataBean> classifyData = new ArrayList<>();
    private int sortType = 1;//排序类型 1综合排序 2课程时间
    private int typeIndex = 0;//课程类型 0全部 1单课 2专栏 3系统学习 4面授
    /**
     * Top-level and second-level indices of the selected category, passed to showAllPopu to
     * preselect it; a third-level match stores only its two ancestors' indices.
     */
    private int parentIndex = 0;
    private int childIndex = 0;
    private String sourceName;
    private int source;
    /**
     * A value of 0 means there is no starting category, so showClassifyList marks no node.
     */
    private int sourceId;//分类id
    @Override
    public MultiTypeAdapter getAdapter() {
        // Rows of type CurriculumInfosBean are bound by ClassItemType, and the list shows the base
        // class's dataList in a vertical LinearLayoutManager.
        Map map = new HashMap();
        map.put(CurriculumInfosBean.class, new ClassItemType(this,null));
        return AppUtils.createAdapter(recyclerView, dataList, map, new LinearLayoutManager(this));
    }

    @Override
    public void readParams(Bundle arguments) {
        super.readParams(arguments);
        // Missing keys leave the ints at 0 and sourceName null, which initView treats as no name
        // to show.
        if (arguments != null) {
            sourceId = arguments.getInt("sourceId",0);
            source = arguments.getInt("source",0);
            sourceName = arguments.getString("sourceName");
        }
    }

    @Override
    public void initFilterOptions() {
        super.initFilterOptions();
        sortNames.add("综合排序");
        sortNames.add("课程时间");
        courseTypeNames.add("全部");
        courseTypeNames.add("单课");
        courseTypeNames.add("专栏");
        courseTypeNames.add("系统学习");
        courseTypeNames.add("面授");
    }

    @Override
    public void getData() {
        mPresenter.getCurriculumList(sourceId,source,page,sortType,typeIndex,0);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle(2131887488);
        baseBinding.headerContainer.setVisibility(View.VISIBLE);
        // The header is inflated into headerContainer and attached to it, and the container is
        // made visible first so that the header shows.
        binding = ActivityClassifyListBinding.inflate(getLayoutInflater(),baseBinding.headerContainer, true);
        // Without a name, the header keeps the layout's own text.
        if (!TextUtils.isEmpty(sourceName))
            binding.tvClassifyName.setText(sourceName);
        recyclerView.setBackgroundResource(2131099709);
        binding.tv1.setOnClickListener(this);
        binding.tv2.setOnClickListener(this);
        binding.tv3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that AppUtils.isFastClick flags are dropped, so rapid repeats do not open a popup
        // again.
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_1://时间排序
                MyPopuWindow.getInstance().showTimePopu(this, binding.tv1, sortNames, new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        binding.tvSortName.setText(sortNames.get(position).toString());
                        // Any other position leaves sortType unchanged but still refreshes.
                        if (position == 0) {
                            sortType = 1;
                        }else if (position == 1) {
                            sortType = 2;
                        }
                        refreshData();
                    }
                });
                break;
            case R.id.tv_2: //分类
                // The tree is only requested after the first page loads, so until then this button
                // does nothing.
                if (classifyData == null || classifyData.size() == 0)
                    return;
                MyPopuWindow.getInstance().showAllPopu(this, binding.tv2, classifyData, new MyPopuWindow.PopuWindowCallBack() {
                    @Override
                    public void onPopuWindowOkListener(
                            int sourceId, List<ClassifyDataBean> classifyData,
                            String courseName, int parentIndex, int childIndex) {
                        ClassifyListActivity.this.parentIndex = parentIndex;
                        ClassifyListActivity.this.childIndex = childIndex;
                        // The list handed back by the popup replaces the current one.
                        ClassifyListActivity.this.classifyData = classifyData;
                        if (TextUtils.isEmpty(courseName))
                            binding.tvClassifyName.setText("全部");
                        else
                            binding.tvClassifyName.setText(courseName);
                        // The new id is set before refreshData, so getData sends it on the next
                        // load.
                        ClassifyListActivity.this.sourceId = sourceId;
                        refreshData();
                    }
                }, parentIndex, childIndex);
                break;
            case R.id.tv_3: //课程类型
                MyPopuWindow.getInstance().showTimePopu(this, binding.tv1, courseTypeNames, new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        binding.tvTypeName.setText(courseTypeNames.get(position).toString());
                        // The position is the course type code directly: position 3 sends
                        // typeIndex 3 to getCurriculumList.
                        typeIndex = position;
                        refreshData();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Rebinds only the row at position, with payload 0 so that the adapter can apply a partial
        // update.
        adapter.notifyItemChanged(position, 0);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this activity, then injects
        // mPresenter, which getData and showList depend on.
        ClassifyComponent.Builder builder = DaggerClassifyComponent.builder();
        builder.appComponent(appComponent);
        builder.activity(this);
        builder.build().inject(this);
    }

    @Override
    public void showClassifyList(List<ClassifyDataBean> classifyData) {
        //分类赋值
        if(sourceId != 0){
            // Searches up to three levels for the node whose id equals sourceId; the first match
            // checks it and its ancestors, shows its name and ends the search. For example,
            // sourceId 12 found as child 2 of top-level item 0 gives parentIndex 0 and childIndex
            // 2, with both nodes checked. With no match, nothing is checked and the indices keep
            // their old values.
            outer:
            for (int i = 0; i < classifyData.size(); i++) {
                if (sourceId == classifyData.get(i).getId()) {
                    parentIndex = i;
                    classifyData.get(i).setChecked(true);//选中
                    binding.tvClassifyName.setText(classifyData.get(i).getTypeName());
                    // This plain break sits directly in the outer loop, so it ends the whole
                    // search.
                    break;
                } else {
                    // Nodes without children are skipped at this level and at the next.
                    if (classifyData.get(i).getChildren() == null ||
                            classifyData.get(i).getChildren().size()<= 0)
                        continue;
                    for (int j1 = 0; j1 < classifyData.get(i).getChildren().size(); j1++) {
                        if (sourceId == classifyData.get(i).getChildren().get(j1).getId()) {
                            parentIndex = i;
                            childIndex = j1;
                            classifyData.get(i).setChecked(true);//选中
                            classifyData.get(i).getChildren().get(j1).setChecked(true);//选中
                            binding.tvClassifyName.setText(classifyData.get(i).getChildren().get(j1).getTypeName());
                            break outer;
                        } else {
                            if (classifyData.get(i).getChildren().get(j1).getChildren() == null ||
                                    classifyData.get(i).getChildren().get(j1).getChildren().size() <= 0)
                                continue;
                            for (int j2 = 0; j2 < classifyData.get(i).getChildren().get(j1).getChildren().size(); j2++) {
                                if (sourceId == classifyData.get(i).getChildren().get(j1).getChildren().get(j2).getId()) {
                                    // A third-level match records only the indices of its parent
                                    // and grandparent.
                                    parentIndex = i;
                                    childIndex = j1;
                                    classifyData.get(i).setChecked(true);//选中
                                    classifyData.get(i).getChildren().get(j1).setChecked(true);//选中
                                    classifyData.get(i).getChildren().get(j1).getChildren().get(j2).setChecked(true);//选中
                                    binding.tvClassifyName.setText(classifyData.get(i).getChildren().get(j1).getChildren().get(j2).getTypeName());
                                    break outer;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The tree is appended after marking, so the list kept for the popup carries the checked
        // flags.
        this.classifyData.addAll(classifyData);
    }

    @Override
    public void showList(List list) {
        super.showList(list);
        // The tree is requested only with the first page and only while none is held, so later
        // pages do not fetch it again and an empty tree is retried on the next first-page load.
        if (page == 1 && (classifyData == null || classifyData.size() == 0))
            mPresenter.getClassifyList();
    }
}
