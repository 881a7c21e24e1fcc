/*
 * Shows the courseware's page numbers as tappable labels in a dialog with a close cross. The
 * presenter set through setPresenter decides how far the list goes by calling showPages. Tapping a
 * page passes its zero-based index to the presenter and closes the dialog.
 */
package com.baijiayun.liveuibase.ppt.quickswitchppt

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseDialogFragment
import com.baijiayun.liveuibase.base.BaseView

/**
 * The courseware's pages to jump to; the bundle gives their count ("pageCount").
 */
class QuickSwitchPPTFragment : BaseDialogFragment(), BaseView<SwitchPPTFragmentPresenter> {
    private var presenter: SwitchPPTFragmentPresenter? = null

    override fun getLayoutId(): Int = R.layout.uibase_fragment_quick_switch_ppt

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
        title(getString(R.string.live_quick_switch_ppt))
        showCross()
    }

    /** Lists the pages, up to maxIndex when it is not -1. */
    fun showPages(maxIndex: Int) {
        if (view == null) return
        val pages = contentView.findViewById<LinearLayout>(R.id.quick_switch_pages)
        pages.removeAllViews()
        // With no bundle or no "pageCount" the count is 0, so last is -1 and the loop adds
        // nothing.
        val count = arguments?.getInt("pageCount") ?: 0
        // Example: with count 10, maxIndex 3 shows pages 1 to 4, while maxIndex -1 or 20 shows all
        // 10.
        val last = if (maxIndex < 0) count - 1 else minOf(maxIndex, count - 1)
        for (index in 0..last) {
            pages.addView(TextView(context).apply {
                text = (index + 1).toString()
                setPadding(24, 12, 24, 12)
                setOnClickListener {
                    presenter?.switchPage(index)
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    override fun setPresenter(presenter: SwitchPPTFragmentPresenter) {
        setBasePresenter(presenter)
        this.presenter = presenter
    }

    companion object {
        fun newInstance(bundle: Bundle) = QuickSwitchPPTFragment().apply { arguments = bundle }
    }
}
