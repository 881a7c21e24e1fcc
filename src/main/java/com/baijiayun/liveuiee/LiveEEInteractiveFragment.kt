/*
 * Builds on the shared interactive panel. It puts a "ppt" tab first, except in the wall template,
 * and adds a "graphic_live" tab when both the industry type and the graphic status equal 1. The
 * "ppt" tag gets this package's own PPT fragment. It also follows the router's full-screen switch:
 * in full screen it turns off paging and hides the tabs, and it jumps to page 0 after saving the
 * current page so that page can be restored later.
 */
package com.baijiayun.liveuiee

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.liveuibase.panel.InteractiveFragment
import com.baijiayun.liveuibase.speaklist.Switchable

class LiveEEInteractiveFragment: InteractiveFragment() {
    /**
     * Lazy, so the same instance is both registered and removed. observeForever ignores the
     * lifecycle, so the removal in onDestroyView is what stops updates.
     */
    private val switch2FullScreenObserver: Observer<Pair<Boolean, Switchable>> by lazy {
        Observer { pair ->
            pair?.let {
                viewPager.setCanScroll(!it.first)
                tabLayout.visibility = if (it.first) View.GONE else View.VISIBLE
                if (it.first) {
                    // The page is saved before the jump, so leaving full screen goes back to it.
                    currentItem = viewPager.currentItem
                    if (currentItem != 0) {
                        viewPager.currentItem = 0
                    }
                } else {
                    if (viewPager.currentItem != currentItem) {
                        viewPager.currentItem = currentItem
                    }
                }
            }
        }
    }
    /**
     * The page to restore after full screen; it stays 0 until the first switch.
     */
    private var currentItem = 0
    companion object {
        fun newInstance(): LiveEEInteractiveFragment {
            return LiveEEInteractiveFragment()
        }
    }


    override fun getFragmentByTag(tag: String): Fragment? {
        if (tag == "ppt") {
            return LiveEEPPTFragment.newInstance()

        }
        return super.getFragmentByTag(tag)
    }

    override fun initView() {
        if (routerViewModel.liveRoom.templateType != LPConstants.TemplateType.LIVE_WALL) {
            liveFeatureTabs.add(0, "ppt")
        }
        if (routerViewModel.liveRoom.partnerConfig.industryType == 1 && routerViewModel.liveRoom.liveEEVM.graphicConfig.status == 1) {
            liveFeatureTabs.add("graphic_live")
        }
        super.initView()
        if (liveFeatureTabs.size >= 1) {
            // Publishes the first tab and index 0 as the starting interactive selection.
            routerViewModel.interactiveIndex.value = 0 to liveFeatureTabs[0]
        }
        tabLayout.layoutParams.height = resources.getDimension(R.dimen.live_ee_interactive_tab_item_height).toInt()
        viewPager.offscreenPageLimit = 2
        routerViewModel.switch2FullScreen.observeForever(switch2FullScreenObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        routerViewModel.switch2FullScreen.removeObserver(switch2FullScreenObserver)
    }

}
