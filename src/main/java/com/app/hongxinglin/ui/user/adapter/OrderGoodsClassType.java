/*
 * Shows all goods of an OrderGoodsData in one row: a fixed 随单商品 label with the goods names listed
 * beneath it.
 */
package com.app.hongxinglin.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.OrderGoodsBean;
import com.app.hongxinglin.ui.model.entity.OrderGoodsData;

import kit.base.app.frame.adapter.BaseItemType;

/**
 * The goods sent with an order, in one row: their names, one a line.
 */
public class OrderGoodsClassType extends BaseItemType<RecyclerView.ViewHolder> {
    public Context context;

    public OrderGoodsClassType(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.type_order_good_class, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // The separator is added only after something has been written, so names A and B give A\nB
        // with no leading break, and an empty list leaves the text empty.
        StringBuilder names = new StringBuilder();
        for (OrderGoodsBean goods : ((OrderGoodsData) item).getCurriculumGoodss()) {
            names.append(names.length() == 0 ? "" : "\n").append(goods.getGoodsName());
        }
        ((TextView) holder.itemView.findViewById(R.id.txt_name)).setText("随单商品");
        ((TextView) holder.itemView.findViewById(R.id.txt_price)).setText(names);
    }
}
