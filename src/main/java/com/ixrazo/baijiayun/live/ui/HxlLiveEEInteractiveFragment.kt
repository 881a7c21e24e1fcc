/*
 * Hosts the interactive panel as a tab pager whose tabs come from liveFeatureTabs, which initView
 * replaces with chat and desc (plus user in debug) before the parent setup runs. The adapter turns
 * each tag into a page through getFragmentByTag and into a title through getStringByTag.
 * onPageSelected reports the chosen page to routerViewModel and toggles the chat red point. An
 * observer on switch2FullScreen pins the pager to page 0 during fullscreen and restores the
 * earlier page afterwards; it is added in initView and removed in onDestroyView.
 */
package com.ixrazo.baijiayun.live.ui

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.baijiayun.liveuibase.panel.InteractiveFragment
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuiee.R
import com.google.android.material.tabs.TabLayout
import com.ixrazo.baijiayun.live.ui.base.HxlConfig
import com.ixrazo.baijiayun.live.ui.base.HxlIntroduceFragment

class HxlLiveEEInteractiveFragment : InteractiveFragment() {
    companion object {
        const val LABEL_DESC = "desc"

        fun newInstance(): HxlLiveEEInteractiveFragment {
            val fragment = HxlLiveEEInteractiveFragment()
            return fragment
        }
    }

    /**
     * Tags not handled here go to the parent, and an empty Fragment is used when it returns null,
     * so the pager never gets a null page; the debug tag user takes this path.
     */
    override fun getFragmentByTag(tag: String): Fragment {
        return when (tag) {
            "chat" -> HxlLiveEERoomChatFragment.newInstance(true)
            LABEL_DESC -> HxlIntroduceFragment.newInstance()
            else -> super.getFragmentByTag(tag) ?: Fragment()
        }
    }

    override fun getLayoutId() = R.layout.hxl_fragment_pad_interactive

    /**
     * Titles for the two local tags; any other tag uses the parent's title.
     */
    override fun getStringByTag(tag: String): String {
        return when (tag) {
            "chat" -> "互动"
            LABEL_DESC -> "介绍"
            else -> super.getStringByTag(tag)
        }
    }

    override fun init(view: View) {
        super.init(view)
        tabLayout.isTabIndicatorFullWidth = false
        tabLayout.setBackgroundResource(R.color.hxl_ffffff)
        // Normal and selected text colors are the same, so only the indicator and the listener in
        // initTabLayout mark the selected tab.
        tabLayout.setTabTextColors(
            resources.getColor(R.color.hxl_313131),
            resources.getColor(R.color.hxl_313131)
        )
        tabLayout.setSelectedTabIndicatorColor(
            ContextCompat.getColor(
                tabLayout.context,
                R.color.hxl_d44229
            )
        )
    }

    override fun initTabLayout() {
        // Chat counts as active from the start only when it is the first tab; a null or empty tab
        // list gives false.
        routerViewModel.action2Chat.value = !liveFeatureTabs.isNullOrEmpty() && liveFeatureTabs[0] == "chat"
        tabLayout.setupWithViewPager(viewPager)
        // Recolors only tabs whose custom view contains item_chat_tv, and does nothing while the
        // fragment has no context.
        tabLayout.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                context?.run {
                    val color = ThemeDataUtil.getColorFromThemeConfigByAttrId(
                        context,
                        com.baijiayun.liveuibase.R.attr.base_theme_window_main_text_color
                    )
                    tab?.customView?.findViewById<TextView>(com.baijiayun.liveuibase.R.id.item_chat_tv)?.setTextColor(color)
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                context?.run {
                    val color = ThemeDataUtil.getColorFromThemeConfigByAttrId(
                        context,
                        com.baijiayun.liveuibase.R.attr.base_theme_live_product_color
                    )
                    tab?.customView?.findViewById<TextView>(com.baijiayun.liveuibase.R.id.item_chat_tv)?.setTextColor(color)
                }
            }
        })
    }

    override fun initView() {
        //覆盖掉父类中使用的tab
        liveFeatureTabs.clear()
        // The list is filled before super.initView() so that the parent's setup works from these
        // tags and not its own.
        liveFeatureTabs.apply {
            val list = mutableListOf<String>("chat", LABEL_DESC)
            if (HxlConfig.debug) {
                list.add("user")
            }
            addAll(list)
        }
        super.initView()
        tabLayout.layoutParams.height = resources.getDimension(R.dimen.live_ee_interactive_tab_item_height).toInt()
        // A limit of 2 keeps every page of the two- or three-tab list alive, so switching tabs
        // does not rebuild a page.
        viewPager.offscreenPageLimit = 2

        viewPager.canScroll = false
        //过滤互动页面全屏相关事件
        routerViewModel.switch2FullScreen.observeForever(switch2FullScreenObserver)
    }

    override fun initViewpager() {
        viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            // Each call reads liveFeatureTabs directly, so count, pages and titles follow the
            // list's current contents.
            override fun getCount() = liveFeatureTabs.size
            override fun getItem(i: Int): Fragment = getFragmentByTag(liveFeatureTabs[i])
            override fun getPageTitle(i: Int): CharSequence? = getStringByTag(liveFeatureTabs[i])

        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(i: Int) {}

            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

            override fun onPageSelected(i: Int) {
                routerViewModel.interactiveIndex.value = i to liveFeatureTabs[i]
                routerViewModel.action2ChatBottom.value = liveFeatureTabs[i] == "chat"
                // Example: selecting index 1 (desc) posts (1, desc), sets action2ChatBottom false,
                // enables the red point and sets action2Chat false; selecting chat instead zeroes
                // redPointNumber and sets action2Chat true.
                shouldShowMessageRedPoint = liveFeatureTabs[i] != "chat"
                if (shouldShowMessageRedPoint.not()) {
                    chatViewModel?.redPointNumber?.value = 0
                    routerViewModel.action2Chat.value = true
                } else routerViewModel.action2Chat.value = false
            }
        })
        if (liveFeatureTabs.size == 0) {
            viewPager.visibility = View.GONE
        }
    }

    /**
     * Page that was showing when fullscreen began, restored when fullscreen ends.
     */
    private var currentItem = 0
    /**
     * Lazy, so initView and onDestroyView use the same observer instance, which removeObserver
     * needs.
     */
    private val switch2FullScreenObserver by lazy {
        Observer<Pair<Boolean, Switchable?>>
        {
            it?:return@Observer
            viewPager.canScroll=!it.first
            tabLayout.visibility =if(it.first) View.GONE else View.VISIBLE

            // Example: on page 1, entering fullscreen stores 1 and jumps to page 0; leaving
            // fullscreen returns to page 1. Swiping and tabs stay off for the whole fullscreen
            // span.
            if (it.first){
                //全屏状态操作
                currentItem = viewPager.currentItem
                if (currentItem!=0)  viewPager.currentItem=0
            }else{

                if (viewPager.currentItem!=currentItem) viewPager.currentItem=currentItem
            }

        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The observer was added with observeForever, so it has no lifecycle owner and stays
        // attached until it is removed here.
        routerViewModel.switch2FullScreen.removeObserver(switch2FullScreenObserver)

    }
}
