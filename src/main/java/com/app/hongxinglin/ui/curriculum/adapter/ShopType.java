/*
 * Draws one shop entry from a TeacherBean as a tappable shop name that opens ShopHomeActivity for
 * that shop. onCreateViewHolder inflates the row, the ViewHolder binds the name view through
 * ButterKnife, and onBindViewHolder sets the text and click handler.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baijiayun.liveuiee.R;
import com.app.hongxinglin.ui.curriculum.activity.ShopHomeActivity;
import com.app.hongxinglin.ui.model.entity.TeacherBean;

import kit.base.app.frame.adapter.BaseItemType;
public class ShopType extends BaseItemType<ShopType.ViewHolder> {
    public Context context;

    public ShopType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.curriculum_item_shop_type, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_shop_name)
        public TextView txtShopName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull Object item) {
        // Although the item is a TeacherBean, only its shop name and shop id are used here.
        final TeacherBean bean = (TeacherBean) item;
        viewHolder.txtShopName.setText(bean.getShopName());
        // The listener sits on the name view, not itemView, so only taps on the name open the
        // shop; each bind replaces it, so a recycled row opens its current shop.
        viewHolder.txtShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ShopHomeActivity.class);
                // The shop id is the only extra, under the key shopId.
                intent.putExtra("shopId", bean.getShopId());
                context.startActivity(intent);
            }
        });
    }

}
