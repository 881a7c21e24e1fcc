/*
 * Clickable span drawn in the given color without an underline. A tap hands its URL to the ARouter
 * route "/hxl/app/uriDispatch" under the key "url".
 */
package com.ixrazo.baijiayun.live.ui.base.widget

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.ixrazo.baijiayun.live.ui.base.HxlLog

class HxlClickSpan(private val linkColor:Int, private val url:String):ClickableSpan() {

    override fun onClick(widget: View) {
        HxlLog.log("click url===>$url")
        ARouter.getInstance().build("/hxl/app/uriDispatch").withString("url",url).navigation()
    }

    override fun updateDrawState(ds: TextPaint) {
        // super sets the default link color and underline, and the next two lines override both.
        super.updateDrawState(ds)
        ds.color=linkColor
        ds.isUnderlineText=false
    }

}
