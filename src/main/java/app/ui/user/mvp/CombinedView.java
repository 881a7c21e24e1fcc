package app.ui.user.mvp;

import app.framework.mvp.base.LifecycleView;
import app.ui.base.contract.AdapterListView;

/**
 * 组合 LifecycleView 与 AdapterListView
 */
public interface CombinedView extends LifecycleView, AdapterListView {
}
