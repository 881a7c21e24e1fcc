/*
 * Supplies a RecyclerView row type that shows a bean's answer list as toggleable tags in a flow
 * layout. onBindViewHolder builds a TagAdapter over the bean's answers and draws each tag checked
 * or unchecked from its check flag. A tag click flips that flag in the same list, restyles the
 * tapped view and reports the bean, row position, tag index and new state to the listener. Because
 * the flags live in the bean, a later rebind draws the tags as last toggled.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baijiayun.liveuiee.R;
import com.app.hongxinglin.ui.model.entity.Massage2ListBean;
import com.app.hongxinglin.ui.model.entity.MassageQuestionBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Set;

import kit.base.app.frame.adapter.BaseItemType;
import com.app.common.ui.listener.OnItemClickListener;
import core.base.common.util.UiUtils;
public class Massage2MultiSelectType extends BaseItemType<Massage2MultiSelectType.ViewHolder> {

    
    /**
     * Used to inflate each tag view.
     */
    public Context context;
    
    public final OnItemClickListener listener;

    public Massage2MultiSelectType(Context context, final OnItemClickListener listener) {

        this.context = context;
        this.listener = listener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_flowlayout)
        public TagFlowLayout idFlowlayout;
        @BindView(R.id.txt_select_title)
        public TextView txtSelecetTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object o) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The item must be a Massage2ListBean, otherwise the cast throws ClassCastException.
        Massage2ListBean listBean = (Massage2ListBean) o;

        // A null or empty answer list clears the flow layout and its tag click listener, so a
        // recycled holder shows no tags of an earlier item.
        if (listBean.getQuestionResultNoPic() == null || listBean.getQuestionResultNoPic().size() <= 0) {
            viewHolder.idFlowlayout.removeAllViews();
            viewHolder.idFlowlayout.setOnTagClickListener(null);
            return;
        }
        viewHolder.idFlowlayout.setAdapter(new TagAdapter<MassageQuestionBean>(listBean.getQuestionResultNoPic()) {

            @Override
            public View getView(FlowLayout parent, int position, final MassageQuestionBean massageQuestionBean) {
                // Each tag is a TextView from item_flow_layout, inflated with the flow layout as
                // parent for its layout params but not attached here.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_flow_layout,
                        viewHolder.idFlowlayout, false);
                if (massageQuestionBean.isCheck()) {
                    tv.setTextColor(UiUtils.getColor(R.color.colorWhite));
                    tv.setBackgroundResource(R.drawable.back_335dff_r48);
                } else {
                    tv.setTextColor(UiUtils.getColor(R.color.cMainText));
                    tv.setBackgroundResource(R.drawable.back_white_r48);
                }
                tv.setTag(false);
                tv.setText(massageQuestionBean.getAnswerName());

                return tv;
            }
        });
        viewHolder.idFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });

        viewHolder.idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // findViewById searches the clicked view and its children for tvTag, so the tag
                // layout's TextView must carry that id for the restyling below to reach it.
                final TextView tvTag = view.findViewById(R.id.tvTag);

                // The tap toggles the answer's state: a checked answer goes to the white
                // background and main text color, an unchecked one to the blue background and
                // white text. The flag is written back into the bean's list so getView draws the
                // same state on the next bind. For example, tapping unchecked tag 2 sets it
                // checked and calls onItemClick(listBean, row, 2, true).
                if (listBean.getQuestionResultNoPic().get(position).isCheck()) {
                    tvTag.setBackgroundResource(R.drawable.back_white_r48);
                    tvTag.setTextColor(UiUtils.getColor(R.color.cMainText));
                    listBean.getQuestionResultNoPic().get(position).setCheck(false);
                    listener.onItemClick(listBean, holder.getAdapterPosition(), position, false);

                } else {

                    tvTag.setBackgroundResource(R.drawable.back_335dff_r48);
                    tvTag.setTextColor(UiUtils.getColor(R.color.colorWhite));
                    listBean.getQuestionResultNoPic().get(position).setCheck(true);
                    listener.onItemClick(listBean, holder.getAdapterPosition(), position, true);
                }



                return true;
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view;
        view = inflater.inflate(R.layout.item_massage2_multi_select, parent, false);
        return new ViewHolder(view);
    }


}
