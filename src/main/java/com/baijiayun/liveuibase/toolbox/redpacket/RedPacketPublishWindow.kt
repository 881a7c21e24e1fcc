/*
 * Builds the teacher's form for a red-packet rain, with two number fields. The start button parses
 * both fields, and unless both are positive whole numbers the tap does nothing and the window
 * stays open. Otherwise a model carrying both values is sent through the room's toolbox view
 * model, and the window asks the router to dismiss it.
 */
package com.baijiayun.liveuibase.toolbox.redpacket

import android.content.Context
import android.view.View
import android.widget.EditText
import com.baijiayun.livecore.models.LPRedPacketModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseWindow
import com.baijiayun.liveuibase.utils.ThemeDataUtil

/**
 * The teacher's red-packet window: the points and the seconds of the rain, published to the room;
 * closed with its cross.
 */
class RedPacketPublishWindow(context: Context) : BaseWindow(context) {
    override fun onCreateView(context: Context): View {
        val view = View.inflate(context, R.layout.uibase_window_red_packet_publish, null)
        view.background = ThemeDataUtil.getCommonWindowBg(context)
        view.findViewById<View>(R.id.red_packet_publish_close).setOnClickListener { routerListener?.onDismissRedPacketPublish() }
        view.findViewById<View>(R.id.red_packet_publish_start).setOnClickListener {
            // Empty or non-numeric text parses to 0 (for example "abc" gives 0), which the check
            // below rejects.
            val amount = view.findViewById<EditText>(R.id.red_packet_publish_amount).text.toString().toIntOrNull() ?: 0
            val duration = view.findViewById<EditText>(R.id.red_packet_publish_duration).text.toString().toIntOrNull() ?: 0
            if (amount > 0 && duration > 0) {
                routerListener?.liveRoom?.toolBoxVM?.requestPublishRedPacket(LPRedPacketModel().also {
                    it.amount = amount
                    it.duration = duration
                })
                routerListener?.onDismissRedPacketPublish()
            }
        }
        return view
    }
}
