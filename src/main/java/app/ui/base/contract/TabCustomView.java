/*
 * Base for custom tab views bound to one TabLayout: the view is built lazily from the subclass's
 * layout resource, and subclasses supply the text and selection handling left open here.
 */
package app.ui.base.contract;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public abstract class TabCustomView implements TabViewContract {

 public View view;

 public TabLayout tabLayout;

 public TabCustomView(TabLayout tabLayout) {
    this.tabLayout = tabLayout;
}

 // Inflated once, on the first request, when a layout is supplied.
 @Override
 public View getTabView() {
    if (view == null && getLayoutResId() != 0) {
       // attachToRoot is false, so tabLayout only supplies layout params; the inflated view is not
       // added to it, and whoever receives it must attach it.
       view = LayoutInflater.from(tabLayout.getContext()).inflate(getLayoutResId(), tabLayout, false);
    }
    return view;
}

/**
 * Subclasses must override this; the base body throws a NullPointerException, which getTabView
 * reaches whenever view is still null.
 */
public int getLayoutResId() {
    throw null;
}

 @Override
 public int getTabPosition() {
    // Base value is -1; subclasses override it when they report a real position.
    return -1;
}

 @Override
 public void onTabReselected(TabLayout.Tab tab) {
}
}
