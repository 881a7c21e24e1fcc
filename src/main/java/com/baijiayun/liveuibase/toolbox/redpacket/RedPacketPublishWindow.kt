package com.baijiayun.liveuibase.toolbox.redpacket

import android.content.Context
import android.view.View
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseWindow
import com.baijiayun.liveuibase.utils.ThemeDataUtil

/**
 * The teacher's red-packet window, closed with its cross.
 */
class RedPacketPublishWindow(context: Context) : BaseWindow(context) {
    override fun onCreateView(context: Context): View {
        val view = View.inflate(context, R.layout.uibase_window_red_packet_publish, null)
        view.background = ThemeDataUtil.getCommonWindowBg(context)
        view.findViewById<View>(R.id.red_packet_publish_close).setOnClickListener { routerListener?.onDismissRedPacketPublish() }
        return view
    }
}
