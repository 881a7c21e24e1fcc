/*
 * Draws the shop header row from a ShopDetailBean: icon, shop name and an optional description.
 * onCreateViewHolder inflates the header layout, the ViewHolder binds its views through
 * ButterKnife, and onBindViewHolder fills them.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baijiayun.liveuiee.R;
import com.app.hongxinglin.ui.model.entity.ShopDetailBean;

import kit.base.app.frame.adapter.BaseItemType;
import kit.base.app.util.ImageLoader;
public class ShopHeaderItemType extends BaseItemType<ShopHeaderItemType.ViewHolder> {
    public Context context;
    public ShopHeaderItemType(Context context) {
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fm_header)
        public ImageView imgHeader;
        @BindView(R.id.txt_shop_name)
        public TextView txtShopName;
        @BindView(R.id.txt_desc)
        public TextView txtDesc;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.curriculum_item_struct_header, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull Object item) {
        // The item must be a ShopDetailBean; the cast throws ClassCastException for anything else.
        ShopDetailBean bean = (ShopDetailBean) item;
        viewHolder.txtShopName.setText(bean.getShopName());
        // The description shows only when it is non-null and non-empty; otherwise it is hidden,
        // and setting visibility in both branches keeps a recycled row from showing an earlier
        // shop's text.
        if(bean.getShopIntroduce()!=null&&!TextUtils.isEmpty(bean.getShopIntroduce())){
            viewHolder.txtDesc.setVisibility(View.VISIBLE);
            viewHolder.txtDesc.setText(bean.getShopIntroduce());
        }else{
            viewHolder.txtDesc.setVisibility(View.GONE);
        }

        // ImageLoader receives the context stored at construction, not the row view's own context.
        ImageLoader.loadImage(context,bean.getShopIcon(),viewHolder.imgHeader);
    }
}
