/*
 * Shows the raise-hand list as a dialog. init fetches the activity-scoped RouterViewModel, draws
 * the room's current apply list at once, and redraws it whenever handsupList changes. Each row
 * shows the user's name and two buttons, which pass the user's id to the speak queue to agree or
 * disagree.
 */
package com.baijiayun.liveuibase.handsuplist

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.livecore.models.imodels.IUserModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseDialogFragment
import com.baijiayun.liveuibase.base.BaseViewModelFactory
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

/**
 * The students who raised their hands, for the teacher to let up or turn down.
 */
open class HandsUpListFragment : BaseDialogFragment() {
    /**
     * Shared with the activity's other screens, because it comes from the activity's
     * ViewModelProvider.
     */
    private lateinit var routerViewModel: RouterViewModel

    override fun getLayoutId(): Int = R.layout.uibase_fragment_hands_up_list

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
        title(getString(R.string.live_hands_up_list))
        routerViewModel = ViewModelProvider(requireActivity(), BaseViewModelFactory { RouterViewModel() })
            .get(RouterViewModel::class.java)
        // A null list is drawn as empty.
        routerViewModel.handsupList.observe(this) { showUsers(it.orEmpty()) }
        // Drawn once now, so the list appears before handsupList next changes.
        showUsers(routerViewModel.liveRoom.speakQueueVM.applyList)
    }

    /**
     * Only adds the cross; passing false leaves it as it is.
     */
    fun showCloseImageView(show: Boolean) {
        if (show) showCross()
    }

    private fun showUsers(users: List<IUserModel>) {
        // The list lives in the content view, so nothing is drawn before the view exists or after
        // it is gone.
        if (view == null) return
        val list = contentView.findViewById<LinearLayout>(R.id.hands_up_users)
        // Rows are rebuilt from scratch each time, so a user who left the list also loses their
        // row.
        list.removeAllViews()
        contentView.findViewById<View>(R.id.hands_up_empty).visibility = if (users.isEmpty()) View.VISIBLE else View.GONE
        for (user in users) {
            val row = View.inflate(context, R.layout.uibase_item_hands_up, null)
            row.findViewById<TextView>(R.id.hands_up_name).text = user.name
            row.findViewById<View>(R.id.hands_up_agree).setOnClickListener {
                routerViewModel.liveRoom.speakQueueVM.agreeSpeakApply(user.userId)
            }
            row.findViewById<View>(R.id.hands_up_refuse).setOnClickListener {
                routerViewModel.liveRoom.speakQueueVM.disagreeSpeakApply(user.userId)
            }
            list.addView(row)
        }
    }
}
