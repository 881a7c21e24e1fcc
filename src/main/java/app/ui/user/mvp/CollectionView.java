package app.ui.user.mvp;

import app.ui.base.contract.AdapterListView;

import k.p.a.e.d;

/**
 * List view for collections, with its own empty state.
 */
public interface CollectionView extends d, AdapterListView {
    void showEmpty();
}
