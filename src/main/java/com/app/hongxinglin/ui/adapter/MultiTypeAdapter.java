/*
 * Maps each item's class to a BaseItemType, looking first in the map given to the constructor and
 * then in a shared fallback map for the empty and no-more beans. getItemViewType turns the chosen
 * type into its index in viewTypes, adding the type on first use. onCreateViewHolder and
 * onBindViewHolder then look the type up again by that index.
 */
package com.app.hongxinglin.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.ui.model.entity.EmptyDataBean;
import com.app.hongxinglin.ui.model.entity.NoMoreBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kit.base.app.frame.adapter.BaseItemType;

/**
 * A list whose rows are drawn by the item type registered for each item's class; an EmptyDataBean
 * or NoMoreBean with no type of its own shows as the empty state or the list's end.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List items;
    private final Map<Class, BaseItemType> itemTypes;
    private final List<BaseItemType> viewTypes = new ArrayList<>();
    /**
     * Static, so the single instances created in the static block are shared by every adapter as
     * the fallback for EmptyDataBean and NoMoreBean.
     */
    private static final Map<Class, BaseItemType> COMMON_TYPES = new HashMap<>();

    static {
        COMMON_TYPES.put(EmptyDataBean.class, new EmptyDataItemType());
        COMMON_TYPES.put(NoMoreBean.class, new NoMoreItemType());
    }

    public MultiTypeAdapter(List items, Map<Class, BaseItemType> itemTypes) {
        this.items = items;
        this.itemTypes = itemTypes;
    }

    public void refreshData(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Lookup is by exact class, so an item whose class extends a registered class does not
        // match it; the constructor's map takes precedence over the shared one.
        BaseItemType type = itemTypes.get(items.get(position).getClass());
        if (type == null) type = COMMON_TYPES.get(items.get(position).getClass());
        // Indices grow in first-seen order and differ between adapters; for example, rows of
        // classes A, B, A give view types 0, 1, 0.
        int index = viewTypes.indexOf(type);
        if (index < 0) {
            viewTypes.add(type);
            index = viewTypes.size() - 1;
        }
        return index;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) viewTypes.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the view type stored in the holder rather than recomputing it, so the type that
        // created the holder also binds the item.
        viewTypes.get(holder.getItemViewType()).onBindViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}
