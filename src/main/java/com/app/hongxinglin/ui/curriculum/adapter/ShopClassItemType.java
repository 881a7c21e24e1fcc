/*
 * Fills one course card in a nested list from a CurriculumInfosBean: cover, name, a price or free
 * label, a study count and a sign-up label, and opens the course on tap. The ViewHolder binds its
 * views through ButterKnife when onCreateViewHolder inflates the row, and onBindViewHolder then
 * fills them for each item.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.baijiayun.liveuiee.R;

import app.live.entry.CourseNavigator;
import kit.base.app.frame.adapter.BaseItemType;
import kit.base.app.util.ImageLoader;
public class ShopClassItemType extends BaseItemType<ShopClassItemType.ViewHolder> {
    public Context context;

    public ShopClassItemType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.curriculum_item_item_type, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        public ImageView img;
        @BindView(R.id.txt_context)
        public TextView txtContext;
        @BindView(R.id.txt_is_free)
        public TextView txtIsFree;
        @BindView(R.id.txt_count)
        public TextView txtCount;
        @BindView(R.id.txt_sing_up)
        public TextView txtSignUp;

        /**
         * ButterKnife.bind builds the matching _ViewBinding, so every id annotated here must exist
         * in the inflated layout.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull Object item) {
        CurriculumInfosBean info = (CurriculumInfosBean) item;
        ImageLoader.loadImage(context, info.getCurriculumCover(), viewHolder.img);
        viewHolder.txtContext.setText(info.getCurriculumName());
        // Sell method 2 shows the free label; any other value shows the price, so a price of 99
        // reads "￥99".
        viewHolder.txtIsFree.setText(info.getSellMethod() == 2 ? "免费" : ("￥" + info.getSellPrice()));
        // Concatenating with an empty string turns the count into a String before setText.
        viewHolder.txtCount.setText(info.getStudyNum() + "");
        // Only a flag of 2 shows the count; every other value hides it.
        if (info.getPeopleNumIsHide() == 2) {
            viewHolder.txtCount.setVisibility(View.VISIBLE);
        } else {
            viewHolder.txtCount.setVisibility(View.GONE);
        }
        // Status 1 swaps the price for the sign-up label; both branches set both views so a
        // recycled row keeps no state from its earlier item.
        if (info.getSignUpStatus() == 1) {
            viewHolder.txtIsFree.setVisibility(View.GONE);
            viewHolder.txtSignUp.setVisibility(View.VISIBLE);
        } else {
            viewHolder.txtIsFree.setVisibility(View.VISIBLE);
            viewHolder.txtSignUp.setVisibility(View.GONE);
        }

        // Each bind replaces the listener, so a recycled row opens the course it now shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (info != null) {
                    CourseNavigator.INSTANCE.openCurriculum(context, info.getCurriculumCode(),info.getCurriculumCategory());
                }
            }
        });

    }

}
