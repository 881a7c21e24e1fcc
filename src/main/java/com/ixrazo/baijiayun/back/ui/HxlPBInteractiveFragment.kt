/*
 * Builds the playback interaction area as tabs over a pager. A chat page appears only if the
 * room's partner config lists the chat tab, and a course introduction page always comes last. The
 * tab list is rebuilt on each init and supplies the pager's count, pages and titles. It also tells
 * the router view model whether the visible page is the chat.
 */
package com.ixrazo.baijiayun.back.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.databinding.HxlFragmentPadInteractiveBinding
import com.baijiayun.playback.PBRoom
import com.ixrazo.baijiayun.live.ui.base.HxlBasePBFragment
import com.ixrazo.baijiayun.live.ui.base.HxlIntroduceFragment

/**
 * 回放互动区：回放开放的聊天页（互动）和课程介绍页
 */
class HxlPBInteractiveFragment : HxlBasePBFragment() {
    private var pbRoom: PBRoom? = null
    private val tabs = mutableListOf<String>()

    /**
     * Must be called before init, because init reads the room to choose the tabs.
     */
    fun setRoom(room: PBRoom) {
        pbRoom = room
    }

    override fun getLayoutId() = R.layout.hxl_fragment_pad_interactive

    override fun init(contentView: View) {
        val binding = HxlFragmentPadInteractiveBinding.bind(contentView)
        tabs.clear()
        // Only entries equal to chat are copied. A config that lists chat twice gives two chat
        // tabs, and a missing room or config gives just the introduction.
        pbRoom?.partnerConfig?.playbackFeatureTabs?.filterTo(tabs) { it == LABEL_CHAT }
        tabs.add(LABEL_DESC)
        binding.userChatViewpager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount() = tabs.size
            override fun getItem(i: Int): Fragment =
                if (tabs[i] == LABEL_CHAT) HxlPBRoomChatFragment.newInstance(true) else HxlIntroduceFragment.newInstance()
            override fun getPageTitle(i: Int): CharSequence = if (tabs[i] == LABEL_CHAT) "互动" else "介绍"
        }
        binding.userChatTablayout.setupWithViewPager(binding.userChatViewpager)
        // 聊天页在前台时，新消息才滚到底部
        routerViewModel.action2Chat.value = tabs[0] == LABEL_CHAT
        binding.userChatViewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                routerViewModel.action2Chat.value = tabs[position] == LABEL_CHAT
            }
        })
    }

    override fun initViewModel() {}

    companion object {
        private const val LABEL_CHAT = "chat"
        private const val LABEL_DESC = "desc"

        fun newInstance() = HxlPBInteractiveFragment()
    }
}
