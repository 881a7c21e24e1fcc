package com.ixrazo.baijiayun.live.ui.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.baijiayun.livecore.utils.DisplayUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseDialogFragment

class HxlBottomDialogFragment : BaseDialogFragment() {

    companion object {

        fun newInstance() =
            HxlBottomDialogFragment()
    }

    @SuppressLint("WrongConstant")
    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.height =
            DisplayUtils.getScreenHeightPixels(context) - resources.getDimensionPixelSize(R.dimen.hxl_main_video_width_land)
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
        windowParams.windowAnimations = R.style.BJYBaseSendMsgDialogAnim
    }

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
        super.hideTitleBar()
        (`$`.id(R.id.frag_container).view<View>().layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            marginTop

        val curFragment = childFragmentManager.findFragmentByTag("frag_last") ?: childFragment
        curFragment?.let {
            childFragmentManager.beginTransaction().replace(R.id.frag_container, it)
                .commitNowAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        childFragmentManager.findFragmentByTag("frag_last")?.let { removeFragment ->
            childFragmentManager.beginTransaction().remove(removeFragment)
                .commitAllowingStateLoss()
            HxlLog.log("frag_chat remove")
        }
    }

    override fun getLayoutId(): Int = R.layout.hxl_bottom_dialog

    private var childFragment: Fragment? = null

    private var marginTop: Int = 0

    fun setChildFragment(childFragment: Fragment): HxlBottomDialogFragment {
        this.childFragment = childFragment
        return this
    }

    fun setMarginTop(marginTop: Int): HxlBottomDialogFragment {
        this.marginTop = marginTop
        return this
    }

}
