/*
 * Renders one study-type section: a title from CurriculumStudyTypesBean.getTypeName and a nested
 * list of its curriculum entries. The constructor fills childAdapters, mapping CurriculumInfosBean
 * to one SystemClassItemType. Each bind passes the nested RecyclerView, the entries, that map and
 * a vertical LinearLayoutManager to AppUtils.createAdapter.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.CurriculumStudyTypesBean;
import com.baijiayun.liveuiee.R;

import java.util.HashMap;
import java.util.Map;

import kit.base.app.frame.adapter.BaseItemType;
import com.app.core.utils.AppUtils;
public class SsystemClassType extends BaseItemType<SsystemClassType.ViewHolder> {
    public Context context;
    /**
     * Keyed by data class; the single SystemClassItemType placed here is reused for the nested
     * list of every section this type binds.
     */
    public Map childAdapters = new HashMap();

    public SsystemClassType(Context context) {
        this.context = context;
        childAdapters.put(CurriculumInfosBean.class, new SystemClassItemType(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object data) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CurriculumStudyTypesBean studyTypesBean = (CurriculumStudyTypesBean) data;
        viewHolder.txtTitle.setText(studyTypesBean.getTypeName());
        // LinearLayoutManager(context) lays the child entries out vertically; a fresh one is
        // created on each bind of this holder.
        AppUtils.createAdapter(viewHolder.recyclerView, studyTypesBean.getCurriculumInfos(), childAdapters, new LinearLayoutManager(context));
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(2131493614, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.baijiayun.liveuiee.R.id.txtTitle)
        public TextView txtTitle;
        @BindView(R.id.recyclerView)
        public RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
