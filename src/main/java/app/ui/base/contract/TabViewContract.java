/*
 * Joins TabLayout's three selection callbacks with the calls that give a tab its own view, text
 * and position, so one object both renders and reacts to its tab.
 */
package app.ui.base.contract;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public interface TabViewContract extends TabLayout.OnTabSelectedListener {
    View getTabView();

    void setTabText(String str);

    int getTabPosition();

    @Override
    void onTabReselected(TabLayout.Tab tab);

    @Override
    void onTabSelected(TabLayout.Tab tab);

    @Override
    void onTabUnselected(TabLayout.Tab tab);
}
