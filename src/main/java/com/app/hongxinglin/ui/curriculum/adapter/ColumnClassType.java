/*
 * Shows one block of course materials: a fixed title above a nested vertical list of
 * CurriculumGoodssBean items. The constructor registers one ColumnClassItemType for that bean
 * class. Each bind casts the item to CurriculumClassData and hands its goods list, with that
 * class-to-item-type map, to AppUtils.createAdapter for the holder's nested RecyclerView.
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

import com.app.hongxinglin.ui.model.entity.CurriculumClassData;
import com.app.hongxinglin.ui.model.entity.CurriculumGoodssBean;
import com.baijiayun.liveuiee.R;

import java.util.HashMap;
import java.util.Map;

import kit.base.app.frame.adapter.BaseItemType;
import com.app.core.utils.AppUtils;
public class ColumnClassType extends BaseItemType<ColumnClassType.ViewHolder> {
    /**
     * Raw map from bean class to the item type that renders it in the nested list. It is filled
     * once in the constructor and shared by every bind of this type.
     */
    public Map itemTypes = new HashMap<>();
    public Context context;

    public ColumnClassType(Context context){
        this.context=context;
        itemTypes.put(CurriculumGoodssBean.class,new ColumnClassItemType(context));
    }
    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // passed only so the root's layout params are resolved.
        View itemLayout = inflater.inflate(2131493613, parent, false);

        // Return a new holder instance
        return new ViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object t) {
        ViewHolder h =(ViewHolder) holder;
        // The bound object must be a CurriculumClassData, or this cast throws ClassCastException.
        CurriculumClassData curriculumClassData= (CurriculumClassData) t;
        h.txtTitle.setText("配套教材");
        AppUtils.createAdapter(h.recyclerView, curriculumClassData.getCurriculumGoodss(), itemTypes, new LinearLayoutManager(context));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        public TextView txtTitle;
        @BindView(R.id.recyclerView)
        public RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            //绑定值属性
            ButterKnife.bind(this, itemView);
        }
    }
}
