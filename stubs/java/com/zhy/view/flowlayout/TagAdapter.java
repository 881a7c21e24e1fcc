/* Stand-in for hongyang's flowlayout (com.zhy.view.flowlayout, not served): the tags of a TagFlowLayout,
 * one view per item of the list it was given; the layout tells it which tags get selected. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> data;
    private TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** A tag became selected. */
    public void onSelected(int position, View view) {
    }

    /** A selected tag was tapped again and is no longer selected. */
    public void unSelected(int position, View view) {
    }

    /** The list changed: the layout shows its tags again, none selected. */
    public void notifyDataChanged() {
        if (layout != null) layout.showTags();
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
