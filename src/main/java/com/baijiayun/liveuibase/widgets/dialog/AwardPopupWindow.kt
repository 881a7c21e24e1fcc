package com.baijiayun.liveuibase.widgets.dialog

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.baijiayun.livecore.models.imodels.IUserModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.ThemeDataUtil

/**
 * The awards a teacher may give a speaker, shown by the speaker's tile; a choice hands the user and
 * the award's key to the listener.
 */
class AwardPopupWindow(
    context: Context,
    var userModel: IUserModel? = null,
    private val listener: ((IUserModel, String) -> Unit)? = null
) : PopupWindow(context) {
    init {
        contentView = TextView(context).apply {
            setText(R.string.base_award_like)
            setPadding(24, 16, 24, 16)
            setOnClickListener {
                // userModel is read when the label is tapped, so it may be set after construction.
                // With no user, a tap tells nobody but still closes the window.
                userModel?.let { user -> listener?.invoke(user, "like") }
                dismiss()
            }
        }
        setBackgroundDrawable(ThemeDataUtil.getPopWindowBg(context))
        // Taps outside the window close it.
        isOutsideTouchable = true
    }

    fun show(anchor: View) {
        showAsDropDown(anchor)
    }
}
