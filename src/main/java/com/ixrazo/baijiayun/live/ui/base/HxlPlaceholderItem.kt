/*
 * Placeholder speaker-list item that is also Playable; showOptionDialog is overridden to do
 * nothing, so it opens no options.
 */
package com.ixrazo.baijiayun.live.ui.base

import android.view.ViewGroup
import com.baijiayun.liveuibase.speaklist.PlaceholderItem
import com.baijiayun.liveuibase.speaklist.Playable
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

class HxlPlaceholderItem(rootView: ViewGroup, routerViewModel: RouterViewModel) :
    PlaceholderItem(rootView, routerViewModel), Playable {
    override fun showOptionDialog() {}
}
