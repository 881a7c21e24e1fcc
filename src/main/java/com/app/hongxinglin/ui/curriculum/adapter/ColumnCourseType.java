/*
 * Each bind casts the item to RecommendCurriculumBean and hands its course list to
 * AppUtils.createAdapter for the holder's nested RecyclerView, with a fresh LinearLayoutManager. A
 * class-to-item-type map, filled once in the constructor, goes with the list. The holder's three
 * views are filled by ButterKnife in its constructor, before any bind.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.RecommendCurriculumBean;
import com.baijiayun.liveuiee.R;

import java.util.HashMap;
import java.util.Map;

import kit.base.app.frame.adapter.BaseItemType;
import com.app.core.utils.AppUtils;
/**
 * Renders one level of recommended courses: the level name as title and its course list drawn by
 * SystemClassItemType.
 */
public class ColumnCourseType extends BaseItemType<ColumnCourseType.ViewHolder> {
    public Context context;
    /**
     * Raw map keyed by bean class. Its single entry sends CurriculumInfosBean items to one
     * SystemClassItemType, shared by every bind of this type.
     */
    public  Map itemTypes = new HashMap<>();
    public ColumnCourseType(Context context) {
        this.context = context;
        itemTypes.put(CurriculumInfosBean.class, new SystemClassItemType(context));
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflates the same layout resource as ColumnClassType, without attaching it. This holder
        // also requires lin_background in that layout.
        View itemLayout = inflater.inflate(2131493613, parent, false);

        // Return a new holder instance
        return new ViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object t) {
        ViewHolder h = (ViewHolder) holder;
        // Any item that is not a RecommendCurriculumBean makes this cast throw ClassCastException.
        RecommendCurriculumBean curriculumListData = (RecommendCurriculumBean) t;
        h.txtTitle.setText(curriculumListData.getLevelName());
        AppUtils.createAdapter(h.recyclerView, curriculumListData.getCurriculumInfoList(), itemTypes, new LinearLayoutManager(context));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        public TextView txtTitle;
        @BindView(R.id.recyclerView)
        public RecyclerView recyclerView;
        @BindView(R.id.lin_background)
        public LinearLayout linBackground;
        /**
         * ButterKnife.bind fills all three fields through ColumnCourseType$ViewHolder_ViewBinding,
         * and throws if any id is missing from the inflated view.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            //绑定值属性
            ButterKnife.bind(this, itemView);
        }
    }
}
