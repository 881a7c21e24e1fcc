package com.baijiayun.liveuibase.panel

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.base.BaseViewModelFactory
import com.baijiayun.liveuibase.chat.ChatViewModel
import com.baijiayun.liveuibase.viewmodel.CustomViewPager
import com.google.android.material.tabs.TabLayout

/**
 * The room's tabbed panel (chat, courseware, ...): one page per feature tag in liveFeatureTabs;
 * the chat tab counts the messages that came while another tab was shown.
 */
open class InteractiveFragment : BasePadFragment() {
    lateinit var viewPager: CustomViewPager
    lateinit var tabLayout: TabLayout
    /** The panel's features, by tag ("chat", "ppt", "graphic_live", ...), in tab order. */
    val liveFeatureTabs: MutableList<String> = mutableListOf("chat")
    var chatViewModel: ChatViewModel? = null
    /** Whether new messages count on the chat tab: true while the chat tab is not shown. */
    var shouldShowMessageRedPoint = false

    override fun getLayoutId(): Int = R.layout.bjy_fragment_pad_interactive

    override fun init(view: View) {
        viewPager = view.findViewById(R.id.user_chat_viewpager)
        tabLayout = view.findViewById(R.id.user_chat_tablayout)
        chatViewModel = ViewModelProvider(requireActivity(), BaseViewModelFactory { ChatViewModel(routerViewModel) })
            .get(ChatViewModel::class.java)
        initView()
    }

    open fun initView() {
        initViewpager()
        initTabLayout()
        chatViewModel?.subscribe()
    }

    override fun observeActions() {
        // The chat tab is looked up for every count because subclasses may reorder
        // liveFeatureTabs. Without a chat tab, no count is shown.
        chatViewModel?.redPointNumber?.observe(viewLifecycleOwner) { count ->
            val chatIndex = liveFeatureTabs.indexOf("chat")
            val tab = if (chatIndex < 0) null else tabLayout.getTabAt(chatIndex)
            val title = getStringByTag("chat")
            // For example, title "Chat" and 3 new messages give "Chat(3)". A null or zero count,
            // or chat being shown, leaves the bare title.
            tab?.text = if (shouldShowMessageRedPoint && (count ?: 0) > 0) "$title($count)" else title
        }
    }

    open fun initViewpager() {
        // With this behaviour only the page being shown is resumed; the other pages stay started.
        viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // liveFeatureTabs must be complete before the adapter is set. A later change needs
            // notifyDataSetChanged, or the pager throws.
            override fun getCount() = liveFeatureTabs.size
            // A tag without a page gets an empty Fragment, so the pager has a page for every tab.
            override fun getItem(position: Int): Fragment = getFragmentByTag(liveFeatureTabs[position]) ?: Fragment()
            override fun getPageTitle(position: Int): CharSequence = getStringByTag(liveFeatureTabs[position])
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                routerViewModel.interactiveIndex.value = position to liveFeatureTabs[position]
                shouldShowMessageRedPoint = liveFeatureTabs[position] != "chat"
                // Showing chat resets the count, so its tab returns to the bare title.
                if (!shouldShowMessageRedPoint) chatViewModel?.redPointNumber?.value = 0
            }
        })
        // onPageSelected does not fire for the first page, so the flag is set here. If the first
        // tab is not chat, messages count from the start.
        shouldShowMessageRedPoint = liveFeatureTabs.firstOrNull() != "chat"
    }

    open fun initTabLayout() {
        // The tab titles come from the adapter's getPageTitle, so this must follow initViewpager.
        tabLayout.setupWithViewPager(viewPager)
    }

    /** The page of a feature tag, or null for a tag this panel does not have. */
    open fun getFragmentByTag(tag: String): Fragment? = null

    open fun getStringByTag(tag: String): String = when (tag) {
        "chat" -> getString(R.string.live_tab_chat)
        "ppt" -> getString(R.string.live_tab_ppt)
        "graphic_live" -> getString(R.string.live_tab_graphic_live)
        "user" -> getString(R.string.live_tab_user)
        else -> tag
    }
}
