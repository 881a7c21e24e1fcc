package com.baijiayun.liveuibase.ppt

import android.view.View
import com.baijiayun.livecore.ppt.PPTView
import com.baijiayun.liveuibase.base.BasePadFragment

/**
 * A room panel that shows the courseware: it makes the room's PPTView (the subclass places it in
 * its layout), hands it to the router, and clears the page's drawings after asking.
 */
abstract class BasePPTFragment : BasePadFragment() {
    lateinit var pptView: PPTView

    /** The user ticked "don't ask again" in the clear-all dialog. */
    var isNotRemind = false

    override fun init(view: View) {
        pptView = PPTView(contextReference)
        // Attached before the listener is set and the router gets it, so anyone reading
        // pptViewData finds it already tied to the room.
        pptView.attachLiveRoom(routerViewModel.liveRoom)
        pptView.setOnPPTStateListener(PPTStateListener(pptView, this))
        routerViewModel.pptViewData.value = pptView
    }

    /** Clears every drawing of the page, after the user confirms unless they chose not to be asked. */
    fun eraseAllShapes() {
        if (isNotRemind) {
            pptView.eraseAllShapes()
        } else {
            // Here nothing is erased; clearing waits for the dialog.
            showDialogFragment(RemindDialog(RemindListener(this)))
        }
    }
}
