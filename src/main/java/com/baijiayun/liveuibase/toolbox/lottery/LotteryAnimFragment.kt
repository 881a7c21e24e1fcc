/*
 * Plays the lottery animation. When its view is created it posts a call to the listener 1500 ms
 * later, and the call is removed if the view is destroyed first.
 */
package com.baijiayun.liveuibase.toolbox.lottery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.baijiayun.liveuibase.R

/**
 * The lottery's drawing: it plays for a moment, then tells its listener, who shows the winners.
 */
class LotteryAnimFragment : Fragment() {

    interface AnimListener {
        fun onAnimDismiss()
    }

    private var animListener: AnimListener? = null
    /**
     * The listener may be null, in which case the delay ends without a call.
     */
    private val dismiss = Runnable { animListener?.onAnimDismiss() }

    fun setAnimListener(listener: AnimListener?) {
        animListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.uibase_fragment_lottery_anim, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.postDelayed(dismiss, ANIM_MILLIS)
    }

    override fun onDestroyView() {
        // Removing the pending call stops the listener from firing after this fragment's view is
        // gone.
        view?.removeCallbacks(dismiss)
        super.onDestroyView()
    }

    companion object {
        private const val ANIM_MILLIS = 1500L
    }
}
