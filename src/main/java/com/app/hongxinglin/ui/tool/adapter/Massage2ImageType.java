/*
 * Renders a MassageQuestionPicBean as a question row in a RecyclerView. The title always shows the
 * answer name. When a selected option with a non-empty keyId exists, its name and image are shown
 * and the button takes one label; otherwise the selection area is hidden and the button takes the
 * other label. Tapping the button reports the row's current adapter position to the listener.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hongxinglin.ui.model.entity.MassageQuestionPicBean;
import com.baijiayun.liveuiee.R;

import java.util.HashMap;

import kit.base.app.frame.adapter.BaseItemType;
import com.app.common.ui.listener.OnItemClickListener;
import kit.base.app.util.ImageLoader;
public class Massage2ImageType extends BaseItemType<Massage2ImageType.ViewHolder> {

    /**
     * Needed by ImageLoader to load the selected option's image.
     */
    public Context context;

    public Massage2ImageType(Context context, OnItemClickListener listener) {
        // 初始化
        new HashMap<>();
        this.context = context;
        this.listener = listener;
    }

    /**
     * Declared below the constructor but still final and assigned there; Java field order does not
     * affect this.
     */
    public final OnItemClickListener listener;

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131493569, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final MassageQuestionPicBean data = (MassageQuestionPicBean) item;
        viewHolder.txtSelecetTitle.setText(data.getAnswerName());
        // The null check comes first, so getKeyId is never called on a missing option. An option
        // present but with an empty keyId counts as no selection.
        if (data.getSelectOptionList() != null && !TextUtils.isEmpty(data.getSelectOptionList().getKeyId())) {
            viewHolder.linSelect.setVisibility(View.VISIBLE);
            viewHolder.txtSelectName.setText(data.getSelectOptionList().getName());
            // The image is loaded only in the selected branch; the hidden branch does not clear
            // img.
            ImageLoader.loadImage(context, data.getSelectOptionList().getImgUrl(), viewHolder.img);
            // The button text is a string resource id, so it is looked up from resources, not
            // shown as a number.
            viewHolder.txtGetMore.setText(2131886528);
        } else {
            // Hiding the selection area also covers the case of a recycled row that showed a
            // selection before.
            viewHolder.linSelect.setVisibility(View.GONE);
            viewHolder.txtGetMore.setText(2131886527);
        }
        // The handler is set in both branches, so the button reports a tap whether or not an
        // option is selected.
        viewHolder.txtGetMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the one-argument onItemClick with only the position; the listener must look
                // up the item itself. The position can be -1 if the holder is detached.
                listener.onItemClick(viewHolder.getAdapterPosition());
            }
        });
    }

    /**
     * Holds the six row views; ButterKnife.bind fills them when the holder is constructed.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131298795)
        public TextView txtSelecetTitle;
        @BindView(2131298674)
        public TextView txtGetMore;
        @BindView(R.id.img)
        public ImageView img;
        @BindView(2131298800)
        public TextView txtSelectName;
        @BindView(2131297515)
        public LinearLayout linSelect;
        @BindView(2131297990)
        public RelativeLayout rlBack;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
