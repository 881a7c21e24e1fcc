/*
 * Shows the red-packet dialog as a passive view driven by its presenter. init wires the rob and
 * close buttons to the presenter and then asks it to start the rain. The presenter calls back to
 * enable robbing, update the countdown, switch the state text and fill the rank list. setPresenter
 * has to run before init, or startRedPacket is never called.
 */
package com.baijiayun.liveuibase.toolbox.redpacket

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.baijiayun.livecore.models.LPRedPacketModel
import com.baijiayun.livecore.models.RedPacketTopList
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseDialogFragment
import com.baijiayun.liveuibase.toolbox.redpacket.widget.MoveModel

/**
 * The red-packet rain: a countdown, then packets to tap while it rains, then what the student got
 * and the rank list.
 */
class RedPacketFragment : BaseDialogFragment(), RedPacketContract.View {
    private var presenter: RedPacketContract.Presenter? = null

    override fun getLayoutId(): Int = R.layout.uibase_fragment_red_packet

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
        hideTitleBar()
        // Not cancelable, so neither the back key nor an outside touch closes it; the close button
        // is the way out, through the presenter.
        isCancelable = false
        contentView.findViewById<View>(R.id.red_packet_rob).setOnClickListener {
            // Each tap hands the presenter a new MoveModel with all its fields at their defaults.
            presenter?.robRedPacket(MoveModel())
        }
        contentView.findViewById<View>(R.id.red_packet_close).setOnClickListener { presenter?.exit(false) }
        presenter?.startRedPacket()
    }

    /**
     * Returns null once the fragment's view is gone, so late calls from the presenter skip their
     * update.
     */
    private fun text(id: Int): TextView? = if (view == null) null else contentView.findViewById(id)

    override fun setRobEnable(enable: Boolean) {
        if (view == null) return
        contentView.findViewById<View>(R.id.red_packet_rob).isEnabled = enable
    }

    override fun switchRedPacketRankingList(list: List<RedPacketTopList.Item>?) {
        // One line per entry, name then amount; for example, two entries give "A  30\nB  10". A
        // null list clears the text.
        text(R.id.red_packet_rank)?.text = list?.joinToString("\n") { "${it.name}  ${it.amount}" }
    }

    override fun switchRedPacketStart(state: Int) {
        // States 3 and 7, and any other unlisted number, show the end text.
        text(R.id.red_packet_state)?.text = when (state) {
            2 -> getString(R.string.base_red_packet_raining)
            5 -> getString(R.string.base_red_packet_nothing)
            // The robbed amount comes from the presenter, with 0 shown when there is no presenter.
            6 -> getString(R.string.base_red_packet_robbed, presenter?.scoreAmount ?: 0)
            else -> getString(R.string.base_red_packet_end)
        }
        // State 3 also asks the presenter to show the result list.
        if (state == 3) presenter?.showResultList()
    }

    override fun updateRedPacketTime(time: Long) {
        // A time of zero or less clears the text instead of showing 0.
        text(R.id.red_packet_time)?.text = if (time > 0) time.toString() else null
    }

    override fun setPresenter(presenter: RedPacketContract.Presenter?) {
        setBasePresenter(presenter)
        this.presenter = presenter
    }

    companion object {
        fun newInstance(model: LPRedPacketModel?) = RedPacketFragment().apply {
            arguments = Bundle().apply { putSerializable("red_packet", model) }
        }
    }
}
