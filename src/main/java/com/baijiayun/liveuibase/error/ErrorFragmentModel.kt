package com.baijiayun.liveuibase.error

import com.baijiayun.liveuibase.base.BaseViewModel

/**
 * What the error pad shows: how the error is handled, whether the pad may be closed, its title and
 * its text.
 */
class ErrorFragmentModel : BaseViewModel() {
    var handleType = ErrorPadFragment.ErrorType.ERROR_HANDLE_REENTER
    var canDismiss = false
    var title: String? = null
    var content: String? = null
    /** Whether entering again checks that the room has no other teacher. */
    var checkUnique = true

    /**
     * Sets all four shown values. Arguments left out clear an earlier title and content, and
     * canDismiss goes back to false. checkUnique keeps its last value.
     */
    fun init(handleType: ErrorPadFragment.ErrorType, canDismiss: Boolean = false, title: String? = null, content: String? = null) {
        this.handleType = handleType
        this.canDismiss = canDismiss
        this.title = title
        this.content = content
    }

    override fun subscribe() {}
}
