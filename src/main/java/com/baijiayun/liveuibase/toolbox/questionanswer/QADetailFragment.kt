package com.baijiayun.liveuibase.toolbox.questionanswer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

/**
 * One tab of the Q&A window: the questions of that state (to answer, to publish, published, all).
 */
class QADetailFragment : Fragment() {

    val tabStatus: RouterViewModel.QATabStatus
        get() = arguments?.getSerializable(KEY_TAB_STATUS) as? RouterViewModel.QATabStatus
            ?: RouterViewModel.QATabStatus.AllStatus

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.uibase_fragment_qa_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.qa_detail_empty).setText(R.string.qa_empty)
    }

    companion object {
        private const val KEY_TAB_STATUS = "tab_status"

        fun newInstance(status: RouterViewModel.QATabStatus) = QADetailFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_TAB_STATUS, status) }
        }
    }
}
