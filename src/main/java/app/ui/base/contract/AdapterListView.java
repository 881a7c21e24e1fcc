/*
 * Gives list screens default adapter lookup and item binding, both forwarded to ListViewHelper
 * with the view itself as the key.
 */
package app.ui.base.contract;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;

import java.util.List;

public interface AdapterListView extends BaseView2 {
    default MultiTypeAdapter getAdapter() {
        return ListViewHelper.getBoundAdapter(this);
    }

    default void setItems(List list) {
        ListViewHelper.bindItems(this, list);
    }
}
