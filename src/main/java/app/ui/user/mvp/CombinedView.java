package app.ui.user.mvp;

import com.jess.arms.mvp.IView;
import app.ui.base.contract.AdapterListView;

/**
 * 组合 IView 与 AdapterListView
 */
public interface CombinedView extends IView, AdapterListView {
}
