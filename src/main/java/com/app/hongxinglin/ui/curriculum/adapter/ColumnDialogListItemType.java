/*
 * Renders one CurriculumContentsBean as a catalogue row and reports row clicks. onBindViewHolder
 * first resets the views that only some content types use. bindTypeInfo then picks the type label,
 * time text and icon by content type. A click listener on the row forwards the bean and its
 * current position to the OnItemClickListener given to the constructor.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hongxinglin.ui.model.entity.CurriculumContentsBean;
import com.app.hongxinglin.view.CountDownTextView;
import com.baijiayun.liveuiee.R;

import kit.base.app.frame.adapter.BaseItemType;
import com.app.common.ui.listener.OnItemClickListener;
// 课程目录详情

public class ColumnDialogListItemType extends BaseItemType<ColumnDialogListItemType.ViewHolder> {
    /**
     * May be null; onContentClick then ignores clicks.
     */
    public final OnItemClickListener listener;

    public ColumnDialogListItemType(Context context, OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View itemLayout = inflater.inflate(2131493525, parent, false);
        return new ViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object t) {
        ViewHolder h =(ViewHolder) holder;
        CurriculumContentsBean curriculumContentsBean = (CurriculumContentsBean) t;
        h.txtClassName.setText(curriculumContentsBean.getContentName());
        // A recycled holder may still show state from another content type. The try-play label,
        // status view and icon are reset here, and bindTypeInfo then turns on only what the
        // current type needs.
        h.txtTryPlay.setVisibility(View.GONE);
        h.txtStatus.setVisibility(View.GONE);
        h.imgType.setBackgroundResource(2131624104);
        bindTypeInfo(h, curriculumContentsBean);
        // The lambda captures this bean, but the position is read only when the row is clicked, so
        // it follows later moves of the row.
        h.itemView.setOnClickListener(view -> onContentClick(curriculumContentsBean, holder, view));

    }

    /**
     * Types 1 and 2 show the unlock date. Type 3 shows the unlock date, or else the file length.
     * Type 4 shows the live remaining date and makes the status view visible. Only type 1 changes
     * the icon. Any other type matches no case, so txtType and txtTime keep their earlier text.
     */
    public final void bindTypeInfo(ViewHolder h, CurriculumContentsBean curriculumContentsBean) {
        switch (curriculumContentsBean.getContentType()) {
            case 1:
                h.txtType.setText(2131886849);
                h.txtTime.setText(curriculumContentsBean.getUnlockDate());
                h.imgType.setBackgroundResource(2131624164);
                break;
            case 2:
                h.txtType.setText(2131886848);
                h.txtTime.setText(curriculumContentsBean.getUnlockDate());
                break;
            case 3:
                //点播
                h.txtType.setText(2131886851);
                // Integer division by 60 drops the seconds: a fileTime of 150 gives 2 and shows
                // "2分钟", while 45 gives 0 and shows "45秒". A non-empty unlock date takes
                // precedence over both.
                int minute = curriculumContentsBean.getFileTime() / 60;
                h.txtTime.setText(!TextUtils.isEmpty(curriculumContentsBean.getUnlockDate()) ? curriculumContentsBean.getUnlockDate() : minute <= 0 ? curriculumContentsBean.getFileTime() + "秒" : minute + "分钟");
                break;
            case 4:
                //直播
                h.txtTime.setText(curriculumContentsBean.getLiveSurplusDate());
                h.txtType.setText(2131886850);
                h.txtStatus.setVisibility(View.VISIBLE);
                break;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_class_name)
        public TextView txtClassName;
        @BindView(R.id.img_type)
        public ImageView imgType;
        @BindView(R.id.txt_time)
        public TextView txtTime;
        @BindView(R.id.txt_try_play)
        public TextView txtTryPlay;
        @BindView(R.id.txt_status)
        public CountDownTextView txtStatus;
        @BindView(R.id.txt_type)
        public TextView txtType;

        public ViewHolder(View itemView) {
            super(itemView);
            //绑定值属性
            ButterKnife.bind(this, itemView);
        }
    }


    private void onContentClick(CurriculumContentsBean curriculumContentsBean, RecyclerView.ViewHolder h, View v) {
        // getAdapterPosition returns RecyclerView.NO_POSITION when the row is no longer placed in
        // the adapter, and that value is passed on as is.
        if (listener != null) {
            listener.onItemClick(v, curriculumContentsBean, h.getAdapterPosition());
        }
    }
}
