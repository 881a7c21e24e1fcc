/*
 * List screen contract that adds an empty-state call to AdapterListView's defaults.
 */
package app.ui.user.mvp;

import app.ui.base.contract.AdapterListView;

import com.jess.arms.mvp.IView;

public interface CollectionView extends IView, AdapterListView {
    void showEmpty();
}
