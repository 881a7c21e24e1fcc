/*
 * Renders one curriculum entry inside a section's nested list and opens it when tapped. Binding
 * loads the cover and sets the title and study count. It then decides, in order, txtIsFree from
 * category and sale fields, txtCount visibility from getPeopleNumIsHide, and the sign-up state,
 * which can override the earlier label. Each bind installs a fresh click listener that passes the
 * bean's code and category to CourseNavigator.INSTANCE.openCurriculum.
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

import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.view.PriceView;
import com.baijiayun.liveuiee.R;

import kit.base.app.frame.adapter.BaseItemType;
import app.live.entry.CourseNavigator;
import kit.base.app.util.ImageLoader;
public class SystemClassItemType extends BaseItemType<SystemClassItemType.ViewHolder> {
    /**
     * Used both to load the cover image and to open the curriculum on tap.
     */
    public Context context;

    public SystemClassItemType(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object data) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CurriculumInfosBean infosBean = (CurriculumInfosBean) data;
        ImageLoader.loadImage(context, infosBean.getCurriculumCover(),   viewHolder.img);
        viewHolder.txtTitle.setText(infosBean.getCurriculumName());
        viewHolder.txtCount.setText(Integer.toString(infosBean.getStudyNum()));//参加人数
        // Category 3 hides the label without looking at sale fields. Otherwise sell method 1 shows
        // a price unless it is 0 (price 99 gives ￥99, price 0 hides the label), and any other sell
        // method shows 免费.
        if (infosBean.getCurriculumCategory() == 3) {
            viewHolder.txtIsFree.setVisibility(View.GONE);
        } else {
            if (infosBean.getSellMethod() == 1) {
                if (infosBean.getSellPrice() == 0) {
                    viewHolder.txtIsFree.setVisibility(View.GONE);
                } else {
                    viewHolder.txtIsFree.setVisibility(View.VISIBLE);
                    viewHolder.txtIsFree.setText("￥" + infosBean.getSellPrice());
                }
            } else {
                // This branch shows the label, so a recycled holder does not keep a hidden state.
                viewHolder.txtIsFree.setVisibility(View.VISIBLE);
                viewHolder.txtIsFree.setText("免费");
            }
        }
        // Only the value 2 shows the study count; any other value, including 0, hides it.
        if (infosBean.getPeopleNumIsHide() == 2) {
            viewHolder.txtCount.setVisibility(View.VISIBLE);
        } else {
            viewHolder.txtCount.setVisibility(View.GONE);
        }
        // Runs after the price step so that a signed-up entry (status 1) hides txtIsFree even when
        // that step made it visible; it also hides priceView.
        if (infosBean.getSignUpStatus() == 1) {
            viewHolder.txtIsFree.setVisibility(View.GONE);
            viewHolder.priceView.setVisibility(View.GONE);
            viewHolder.txtSignUp.setVisibility(View.VISIBLE);
        } else {
            viewHolder.txtSignUp.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // infosBean is the bean captured at this bind; each bind replaces the listener, so
                // a recycled holder opens the entry it currently shows.
                if (infosBean != null) {
                    CourseNavigator.INSTANCE.openCurriculum(context, infosBean.getCurriculumCode(), infosBean.getCurriculumCategory());
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(2131493616, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        public ImageView img;
        @BindView(com.baijiayun.liveuiee.R.id.txtTitle)
        public TextView txtTitle;
        @BindView(com.baijiayun.liveuiee.R.id.txtIsFree)
        public TextView txtIsFree;
        @BindView(com.baijiayun.liveuiee.R.id.priceView)
        public PriceView priceView;
        @BindView(com.baijiayun.liveuiee.R.id.txtSignUp)
        public TextView txtSignUp;
        @BindView(com.baijiayun.liveuiee.R.id.txtCount)
        public TextView txtCount;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
