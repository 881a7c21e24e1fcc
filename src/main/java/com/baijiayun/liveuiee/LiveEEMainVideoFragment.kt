/*
 * Keeps one tile in the main video container and records it as the router's mainVideoItem: a tile
 * from switch2MainVideo replaces the current one, and the placeholder returns when observing
 * starts with none or when removeMainVideo names the current tile.
 */
package com.baijiayun.liveuiee

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.utils.removeSwitchableFromParent
import com.ixrazo.baijiayun.live.ui.base.HxlBjyBaseCovert

/**
 * The main video of the EE room: the tile the router puts there (the presenter's, or one switched
 * in), and a placeholder while there is none.
 */
class LiveEEMainVideoFragment : BasePadFragment() {

    companion object {
        fun newInstance() = LiveEEMainVideoFragment()
    }

    private lateinit var container: FrameLayout

    override fun getLayoutId() = R.layout.bjy_ee_fragment_main_video

    override fun init(view: View) {
        container = view.findViewById(R.id.main_video_container)
    }

    override fun observeActions() {
        // Observing delivers a value already set, so the placeholder is needed only when there is
        // none yet.
        if (routerViewModel.switch2MainVideo.value == null) showPlaceholder()
        routerViewModel.switch2MainVideo.observe(viewLifecycleOwner) { it?.let { show(it) } }
        routerViewModel.removeMainVideo.observe(viewLifecycleOwner) {
            if (it != null && it == routerViewModel.mainVideoItem) showPlaceholder()
        }
    }

    private fun show(switchable: Switchable) {
        val old = routerViewModel.mainVideoItem
        // Showing the same tile again skips the hand-off and only re-adds its view.
        if (old != null && old != switchable) {
            HxlBjyBaseCovert.BaseVideoFragmentCover.placeholderItemOnRemove(old)
            if (old.view?.parent == container) container.removeView(old.view)
        }
        // addView throws if the view still has a parent, hence the detach first.
        removeSwitchableFromParent(switchable)
        container.addView(switchable.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        routerViewModel.mainVideoItem = switchable
    }

    private fun showPlaceholder() {
        show(HxlBjyBaseCovert.BaseVideoFragmentCover.placeholderInitCover(container, routerViewModel))
    }
}
