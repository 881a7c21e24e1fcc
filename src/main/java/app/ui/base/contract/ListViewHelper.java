/*
 * Static counterpart to AdapterListView's defaults: bindItems receives setItems calls and
 * getBoundAdapter answers getAdapter, each keyed by the view passed in.
 */
package app.ui.base.contract;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;

import java.util.List;

public final class ListViewHelper {
 public static void bindItems(AdapterListView adapterListView, List list) {
}

 public static MultiTypeAdapter getBoundAdapter(AdapterListView adapterListView) {
return null;}
}
