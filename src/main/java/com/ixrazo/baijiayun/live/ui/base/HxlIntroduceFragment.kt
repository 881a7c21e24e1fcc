/*
 * Renders the stored course description (HxlConfig.contentDesc) as HTML inside a transparent
 * WebView with JavaScript enabled.
 */
package com.ixrazo.baijiayun.live.ui.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BasePadFragment

class HxlIntroduceFragment : BasePadFragment() {
    private lateinit var webView: WebView;
    override fun getLayoutId() = R.layout.fragment_curriculum_desc

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = view.findViewById(R.id.hxl_webview)
        webView.settings.javaScriptEnabled = true
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.background.alpha = 0
        // Content is loaded only when routerViewModel is non-null; otherwise the WebView stays
        // blank.
        if (routerViewModel != null) {
            // The prepended style scales every image to the view width, with height following its
            // aspect ratio, so wide images do not overflow.
            webView.loadDataWithBaseURL(
                null,
                "<style>img{width: 100%;height: auto;}</style>" + HxlConfig.contentDesc,
                "text/html",
                "UTF-8",
                null
            )
        }

    }

    companion object {
        fun newInstance() = HxlIntroduceFragment()
    }

}
