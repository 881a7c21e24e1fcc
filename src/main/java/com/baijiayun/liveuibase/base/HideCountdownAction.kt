/*
 * Callable action that hides the held countdown view by setting it to GONE, which also frees its
 * layout space.
 */
package com.baijiayun.liveuibase.base

import android.view.View

import com.baijiayun.liveuibase.widgets.LiveCountdownView

class HideCountdownAction(
    private val countdownView: LiveCountdownView
) : () -> Unit {
    override fun invoke() {
        with(countdownView) {
            visibility = View.GONE
        }
    }
}
