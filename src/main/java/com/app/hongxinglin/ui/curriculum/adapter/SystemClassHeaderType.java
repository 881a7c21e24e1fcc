/*
 * Fills a header row from a CurriculumInfosBean. The cover goes to imgHeader through ImageLoader
 * with the stored context, the curriculum name to txtTitleName, and the system recommendation
 * count into a sentence in txtRecommend. onCreateViewHolder inflates the header layout, and the
 * ViewHolder binds its three views with ButterKnife.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baijiayun.liveuiee.R;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;

import kit.base.app.frame.adapter.BaseItemType;
import kit.base.app.util.ImageLoader;
/**
 * 推荐列头
 */
public class SystemClassHeaderType extends BaseItemType<SystemClassHeaderType.ViewHolder> {
    /**
     * Read only by ImageLoader in onBindViewHolder.
     */
    public Context context;

    public SystemClassHeaderType(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object data) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CurriculumInfosBean infosBean = (CurriculumInfosBean) data;
        ImageLoader.loadImage(context, infosBean.getCurriculumCover(),   viewHolder.imgHeader);
        viewHolder.txtTitleName.setText(infosBean.getCurriculumName());
        // Concatenates the count between two text pieces; getSystemRecommendNum() of 12 gives
        // 已推荐12课.
        viewHolder.txtRecommend.setText("已推荐" + infosBean.getSystemRecommendNum() + "课");
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(2131493615, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgHeader)
        public ImageView imgHeader;
        @BindView(R.id.txtTitleName)
        public TextView txtTitleName;
        @BindView(R.id.txtRecommend)
        public TextView txtRecommend;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
