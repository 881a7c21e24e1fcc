/*
 * Handles PPT state callbacks: a code-1 success switches the view to the given page, other success
 * codes are ignored, and each error message is shown as a toast.
 */
package com.baijiayun.liveuibase.ppt

import com.baijiayun.livecore.ppt.PPTView
import com.baijiayun.livecore.ppt.listener.OnPPTStateListener

class PPTStateListener(private val view: PPTView, private val fragment: BasePPTFragment) : OnPPTStateListener {

    override fun onSuccess(code: Int, successMessage: String) {
        // code 1: successMessage carries the page number to jump to
        if (code == 1) {
            // toInt throws if the message is not a plain integer.
            val num = successMessage.toInt()
            view.switchPPTPage("0", num)
        }
    }

    override fun onError(code: Int, errorMessage: String) {
        fragment.showToastMessage(errorMessage)
    }
}
