package com.baijiayun.liveuibase.error

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.base.BaseViewModelFactory
import com.baijiayun.liveuibase.base.ErrorFragmentModelFactory

/**
 * The room's error pad: the error and one way on, entering again or leaving; a pad that may be
 * closed also offers closing it.
 */
class ErrorPadFragment : BasePadFragment() {

    enum class ErrorType {
        /** The user entered the room elsewhere: entering again takes the room back. */
        ERROR_HANDLE_CONFILICT,
        ERROR_HANDLE_REENTER,
        ERROR_HANDLE_FINISH
    }

    override fun getLayoutId(): Int = R.layout.uibase_fragment_error

    override fun init(view: View) {
        // Taken from the activity's store, so the pad reads the same model the activity filled
        // with init.
        val model = ViewModelProvider(requireActivity(), BaseViewModelFactory(ErrorFragmentModelFactory))
            .get(ErrorFragmentModel::class.java)
        // With no title the default error title is shown. A null content leaves the text empty.
        view.findViewById<TextView>(R.id.error_title).text = model.title ?: getString(R.string.base_live_override_error)
        view.findViewById<TextView>(R.id.error_content).text = model.content
        val action = view.findViewById<TextView>(R.id.error_action)
        // Only FINISH closes the activity; CONFILICT and REENTER both ask the router to enter
        // again.
        if (model.handleType == ErrorType.ERROR_HANDLE_FINISH) {
            action.setText(R.string.live_exit_hint_confirm)
            action.setOnClickListener { activity?.finish() }
        } else {
            action.setText(R.string.base_live_reenter)
            action.setOnClickListener {
                // The pair is checkUnique and true. The pad does not close itself here.
                routerViewModel.actionReEnterRoom.value = model.checkUnique to true
            }
        }
        view.findViewById<View>(R.id.error_close).apply {
            // The close listener is set even when hidden; GONE keeps it from being tapped.
            visibility = if (model.canDismiss) View.VISIBLE else View.GONE
            setOnClickListener { routerViewModel.actionDismissError.value = Unit }
        }
    }
}
