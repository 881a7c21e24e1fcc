/*
 * Builds a bottom sheet of text rows, one per share type passed to newInstance; the types travel
 * in the fragment's arguments, and a row's tap passes its type to the listener and closes the
 * sheet. The listener lives outside the arguments, so a recreated dialog has none until
 * setListener runs again.
 */
package com.baijiayun.liveuibase.widgets.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseDialogFragment
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

/**
 * The share targets the app offers (RouterViewModel.TYPE_*); a tap hands the chosen one on.
 */
class LPShareDialog : BaseDialogFragment() {
    private var listener: ((Int) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.uibase_dialog_share

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
        title(getString(R.string.base_share_title))
        showCross()
        val targets = contentView.findViewById<LinearLayout>(R.id.share_targets)
        // A missing argument bundle or list gives an empty sheet rather than a crash.
        for (type in arguments?.getIntegerArrayList(KEY_SHARE_LIST).orEmpty()) {
            targets.addView(TextView(context).apply {
                setText(
                    when (type) {
                        // Native and location variants share one label; an unrecognised type still
                        // gets a row, labelled as other, and is passed on unchanged.
                        RouterViewModel.TYPE_NATIVE_CHAT_WECHAT, RouterViewModel.TYPE_LOCATION_CHAT_WECHAT -> R.string.base_share_wechat
                        RouterViewModel.TYPE_NATIVE_CHAT_QQ, RouterViewModel.TYPE_LOCATION_CHAT_QQ -> R.string.base_share_qq
                        else -> R.string.base_share_other
                    }
                )
                setPadding(24, 24, 24, 24)
                setOnClickListener {
                    listener?.invoke(type)
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    override fun setWindowParams(lp: WindowManager.LayoutParams) {
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
    }

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    companion object {
        private const val KEY_SHARE_LIST = "share_list"

        /**
         * Bundle stores integer lists only as ArrayList, hence the copy.
         */
        fun newInstance(shareList: List<Int>) = LPShareDialog().apply {
            arguments = Bundle().apply { putIntegerArrayList(KEY_SHARE_LIST, ArrayList(shareList)) }
        }
    }
}
