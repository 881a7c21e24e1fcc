/*
 * Lets chat code toggle the new-message reminder and show dialog fragments.
 */
package com.ixrazo.baijiayun.live.ui.base

import com.baijiayun.liveuibase.base.BaseDialogFragment

interface HxlRoomChatFragmentInter {

    fun showMessageReminder(show: Boolean)
    fun showDialogFragment(fragment: BaseDialogFragment)

}
