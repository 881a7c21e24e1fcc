/*
 * Describes what a paged screen supplies: titles, fragments and tab views, each through its own
 * getter.
 */
package app.ui.base.contract;

import androidx.fragment.app.Fragment;

import java.util.List;

public interface PagerContract {
    List<String> getTitles();

    List<Fragment> getFragments();

    List<TabViewContract> getTabViews();
}
