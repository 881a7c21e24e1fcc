/*
 * Connects the clear-all dialog to the fragment: the checkbox sets isNotRemind, and confirming
 * calls eraseAllShapes on its PPT view.
 */
package com.baijiayun.liveuibase.ppt

class RemindListener(private val fragment: BasePPTFragment) : RemindDialog.RemindClickListener {
    override fun check(checked: Boolean) {
        fragment.isNotRemind = checked
    }

    override fun eraseAll() {
        fragment.pptView.eraseAllShapes()
    }
}
