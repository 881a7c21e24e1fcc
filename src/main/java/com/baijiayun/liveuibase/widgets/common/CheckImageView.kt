/*
 * Keeps a checked flag for Checkable and mirrors it onto the view's selected state, so
 * selection-based drawables show the tool as on. toggle flips the flag through setChecked, so the
 * two stay equal.
 */
package com.baijiayun.liveuibase.widgets.common

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

/**
 * A tool icon that stays checked (selected) while its tool is on.
 */
class CheckImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs), Checkable {
    private var checked = false

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        isSelected = checked
    }

    override fun isChecked(): Boolean = checked

    override fun toggle() {
        setChecked(!checked)
    }
}
