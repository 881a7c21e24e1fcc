/*
 * Places the teacher's custom web page as a dialog. init shows the close cross and loads the "url"
 * argument. setWindowParams sizes and places the window from the float arguments "width",
 * "height", "x" and "y", each a fraction of the screen.
 */
package com.baijiayun.liveuibase.toolbox.custom_webpage

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.webkit.WebView
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseDialogFragment
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

/**
 * The teacher's custom web page, over the room at the size and place the room's config gives (as
 * fractions of the screen: width, height, x, y).
 */
class CustomWebPageDialogFragment : BaseDialogFragment() {
    private var router: RouterViewModel? = null

    override fun getLayoutId(): Int = R.layout.uibase_fragment_custom_webpage

    fun setRouter(router: RouterViewModel) {
        this.router = router
    }

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
        showCross()
        arguments?.getString("url")?.let { loadUrl(it) }
    }

    fun loadUrl(url: String) {
        // Without a content view there is nowhere to load the page, so the call is dropped.
        if (contentView == null) return
        contentView.findViewById<WebView>(R.id.custom_webpage_web_view).loadUrl(url)
    }

    override fun setWindowParams(lp: WindowManager.LayoutParams) {
        val width = DisplayUtils.getScreenWidthPixels(context)
        val height = DisplayUtils.getScreenHeightPixels(context)
        val args = arguments ?: Bundle()
        // Missing width or height fractions default to the full screen, and missing x or y default
        // to 0. Example: on a 1080×1920 screen with width 0.5 and x 0.25, lp.width is 540 and lp.x
        // is 270.
        lp.width = (width * args.getFloat("width", 1f)).toInt()
        lp.height = (height * args.getFloat("height", 1f)).toInt()
        // START|TOP gravity makes lp.x and lp.y offsets from the top-left corner rather than from
        // the centre.
        lp.gravity = Gravity.START or Gravity.TOP
        lp.x = (width * args.getFloat("x")).toInt()
        lp.y = (height * args.getFloat("y")).toInt()
    }
}
