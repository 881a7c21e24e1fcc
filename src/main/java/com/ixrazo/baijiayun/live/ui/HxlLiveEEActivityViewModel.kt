/*
 * Holds two observable flags, one for landscape orientation and one for hiding the main video;
 * subscribe does nothing.
 */
package com.ixrazo.baijiayun.live.ui

import androidx.lifecycle.MutableLiveData
import com.baijiayun.liveuibase.base.BaseViewModel

class HxlLiveEEActivityViewModel : BaseViewModel() {
    override fun subscribe() {

    }
    val isScreenLandscape: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val isHideMainVideo: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
}
