package com.baijiayun.liveuiee

import android.view.View
import android.view.ViewGroup
import com.baijiayun.liveuibase.base.BasePadFragment

/**
 * The courseware tab of the EE panel: the room's documents in a LiveEEPPTView, handed to the
 * router for the other panels.
 */
class LiveEEPPTFragment : BasePadFragment() {

    companion object {
        fun newInstance() = LiveEEPPTFragment()
    }

    lateinit var pptView: LiveEEPPTView

    override fun getLayoutId() = R.layout.bjy_ee_fragment_ppt

    override fun init(view: View) {
        // The view is attached and started before it is published, so observers of pptViewData get
        // a running view.
        pptView = LiveEEPPTView(contextReference, routerViewModel)
        pptView.attachLiveRoom(routerViewModel.liveRoom)
        pptView.start()
        // LiveData's value setter must run on the main thread. A rebuilt view replaces the earlier
        // one for every observer.
        routerViewModel.pptViewData.value = pptView
        view.findViewById<ViewGroup>(R.id.ppt_container)
            .addView(pptView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
