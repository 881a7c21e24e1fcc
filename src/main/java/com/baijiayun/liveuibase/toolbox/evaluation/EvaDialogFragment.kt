package com.baijiayun.liveuibase.toolbox.evaluation

import android.os.Bundle
import android.widget.RatingBar
import com.baijiayun.livecore.models.LPJsonModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseDialogFragment
import com.baijiayun.liveuibase.base.BaseView

/**
 * The class evaluation a student is asked for when the class ends: a mark of one to five stars.
 */
class EvaDialogFragment : BaseDialogFragment(), BaseView<EvaDialogPresenter> {
    private var presenter: EvaDialogPresenter? = null
    private var classEnd: LPJsonModel? = null

    override fun getLayoutId(): Int = R.layout.uibase_fragment_evaluation

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
        title(getString(R.string.live_evaluation_title))
        showCross()
        contentView.findViewById<android.view.View>(R.id.evaluation_submit).setOnClickListener {
            // The stars come as a float and toInt drops any fraction, so 3.5 sends 3.
            presenter?.submit(contentView.findViewById<RatingBar>(R.id.evaluation_rating).rating.toInt())
        }
    }

    /** The evaluation asked at the end of the class (message_type class_end). */
    fun onClassEnd(model: LPJsonModel) {
        classEnd = model
    }

    override fun setPresenter(presenter: EvaDialogPresenter) {
        // The presenter goes to both the base class and this field; submit uses the field.
        setBasePresenter(presenter)
        this.presenter = presenter
    }
}
