/*
 * Shows the hands-up list as a dialog window whose size and placement depend on the screen
 * orientation. It also turns on the close icon once the base fragment has finished its own init.
 */
package com.baijiayun.liveuiee.handuplist

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.baijiayun.liveuibase.handsuplist.HandsUpListFragment
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.getScreenWidth

class LiveEEHandsUpListFragment(private val pptHeight: Int) : HandsUpListFragment() {

    override fun init(arguments: Bundle?, savedInstanceState: Bundle?) {
        super.init(arguments, savedInstanceState)
        showCloseImageView(true)
    }

    override fun setWindowParams(params: WindowManager.LayoutParams?) {
        params?.apply {
            // Only an explicit landscape request takes this branch, and any other orientation
            // falls to the portrait branch. Landscape gives a full-height panel on the right half
            // of the screen.
            if (activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                width = requireActivity().getScreenWidth() / 2
                height = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.RIGHT
            } else {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // The portrait height is the PPT area height plus 35dp converted to pixels. For
                // example, 600px plus 105px at density 3 gives 705px.
                height = pptHeight + DisplayUtils.dip2px(requireContext(), 35F)
                gravity = Gravity.BOTTOM
            }
        }
    }
}
