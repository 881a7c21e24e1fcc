/*
 * View contract that receives a CollectionDetail or an empty-state signal, and exposes an
 * Activity.
 */
package app.ui.user.mvp;

import android.app.Activity;

import com.jess.arms.mvp.IView;

import com.app.hongxinglin.ui.model.entity.CollectionDetail;

public interface CollectionView2 extends IView {
    void showCollectionDetail(CollectionDetail data);

    void showCollectionEmpty();

    Activity getActivity();
}
