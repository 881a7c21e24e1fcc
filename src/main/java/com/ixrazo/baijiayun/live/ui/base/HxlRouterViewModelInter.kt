/*
 * Exposes the LiveData that chat rows set to request the chat pad.
 */
package com.ixrazo.baijiayun.live.ui.base

import androidx.lifecycle.MutableLiveData

interface HxlRouterViewModelInter {
    fun actionShowChatPadFragment(): MutableLiveData<String>
}
