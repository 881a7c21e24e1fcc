/*
 * Supplies a RecyclerView row type that shows a question's answer name as a title and its options
 * as tags in a flow layout. onBindViewHolder sets the title, then builds a TagAdapter over the
 * option list that draws each option highlighted or plain from its check flag. A tag click
 * highlights the tapped view and reports the bean, row position and tag index to the listener with
 * a true state. The click does not change any option's check flag, and a rebind draws the tags
 * from those flags alone.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baijiayun.liveuiee.R;
import com.app.hongxinglin.ui.model.entity.MassageOptionsBean;
import com.app.hongxinglin.ui.model.entity.MassageQuestionCheckBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;

import kit.base.app.frame.adapter.BaseItemType;
import com.app.common.ui.listener.OnItemClickListener;
import core.base.common.util.UiUtils;
public class Massage2TextType extends BaseItemType<Massage2TextType.ViewHolder> {

    public Context context;
    public final OnItemClickListener listener;

    public Massage2TextType(Context context, final OnItemClickListener listener) {
        new HashMap<>();
        this.context = context;
        this.listener = listener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_flowlayout)
        public TagFlowLayout idFlowlayout;
        @BindView(R.id.txt_select_title)
        public TextView txtSelecetTitle;
        @BindView(R.id.lin_back)
        public LinearLayout linBack;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object o) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The item must be a MassageQuestionCheckBean, otherwise the cast throws
        // ClassCastException.
        MassageQuestionCheckBean checkBean = (MassageQuestionCheckBean) o;

        // The title is set before the empty check, so a question with no options still shows its
        // name.
        viewHolder.txtSelecetTitle.setText(checkBean.getAnswerName());

        // A null or empty option list clears any tags left from a recycled holder and returns
        // early.
        if (checkBean.getOptionsVoList() == null || checkBean.getOptionsVoList().size() <= 0) {
            viewHolder.idFlowlayout.removeAllViews();
            viewHolder.idFlowlayout.setOnTagClickListener(null);
            return;
        }
        viewHolder.idFlowlayout.setAdapter(new TagAdapter<MassageOptionsBean>(checkBean.getOptionsVoList()) {

            @Override
            public View getView(FlowLayout parent, int position, final MassageOptionsBean massageBean) {
                // Each tag is a TextView from item_flow_layout, inflated against the flow layout
                // for its layout params but not attached here.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_flow_layout,
                        viewHolder.idFlowlayout, false);
                if (massageBean.isCheck()) {
                    tv.setTextColor(UiUtils.getColor(R.color.colorWhite));
                    tv.setBackgroundResource(R.drawable.back_ff873d_r48);
                } else {
                    tv.setTextColor(UiUtils.getColor(R.color.cMainText));
                    tv.setBackgroundResource(R.drawable.back_white_r48);
                }
                tv.setTag(false);
                tv.setText(massageBean.getName());

                return tv;
            }
        });

        viewHolder.idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {



                // Only the tapped view is restyled here. Tapping a second option leaves the first
                // highlighted too, until the row is rebound from the check flags.
                final TextView tvTag = view.findViewById(R.id.tvTag);
                tvTag.setTextColor(UiUtils.getColor(R.color.colorWhite));
                tvTag.setBackgroundResource(R.drawable.back_ff873d_r48);

                // The state argument is always true here, and repeated taps on the same tag call
                // the listener again each time.
                listener.onItemClick(checkBean, holder.getAdapterPosition(), position, true);



                return true;
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view;
        view = inflater.inflate(R.layout.item_massage2_selected, parent, false);
        return new ViewHolder(view);
    }

}
