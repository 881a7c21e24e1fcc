/*
 * Draws a round text button for the responder round and moves it around its parent FrameLayout.
 * The init block colours it with theme colours and gives it a corner radius of half its side, so a
 * square button looks like a circle. changeRobButtonStatus swaps the label for each state, and
 * changePositionRandom picks new margins. Repositioning works only while the button's layout
 * params are FrameLayout.LayoutParams.
 */
package com.baijiayun.liveuibase.toolbox.responder

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder
import java.util.Random

/**
 * The students' responder button: a round button that jumps about the room; its text tells the
 * round's state for this student.
 */
class ResponderRobButton(context: Context) : AppCompatTextView(context) {

    enum class RobButtonState { NORMAL, READY_TO_SUBMIT, ROBED, ROB_FAIL }

    /**
     * The side in pixels, 80dp by default; it sets the initial corner radius and bounds the random
     * margins.
     */
    private var sizePx = DisplayUtils.dip2px(context, 80f)
    private val random = Random()

    init {
        gravity = Gravity.CENTER
        setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_positive_text_color))
        // The radius is taken from sizePx only here, so a later setDefaultSize changes the size
        // but not the drawn radius.
        background = DrawableBuilder()
            .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
            .cornerRadius(sizePx / 2)
            .build()
    }

    /** The button's side, in dp. */
    fun setDefaultSize(sizeDp: Int) {
        sizePx = DisplayUtils.dip2px(context, sizeDp.toFloat())
        // Setting both width and height fixes the text view to a square of sizePx.
        width = sizePx
        height = sizePx
    }

    fun changeRobButtonStatus(state: RobButtonState) {
        setText(
            when (state) {
                RobButtonState.NORMAL -> R.string.base_responder_rob
                RobButtonState.READY_TO_SUBMIT -> R.string.base_responder_submitting
                RobButtonState.ROBED -> R.string.base_responder_robed
                RobButtonState.ROB_FAIL -> R.string.base_responder_rob_fail
            }
        )
    }

    /** Moves the button to a random place inside the layer. */
    fun changePositionRandom(layer: FrameLayout?) {
        // Without FrameLayout params or a layer, the call does nothing.
        val params = layoutParams as? FrameLayout.LayoutParams ?: return
        layer ?: return
        val maxLeft = layer.width - sizePx
        val maxTop = layer.height - sizePx
        // Margins fall between 0 and the free space minus one, so the button stays inside the
        // layer. For example, a 500px layer and a 200px button give a leftMargin from 0 to 299,
        // and a layer no bigger than the button pins the margin to 0.
        params.leftMargin = if (maxLeft <= 0) 0 else random.nextInt(maxLeft)
        params.topMargin = if (maxTop <= 0) 0 else random.nextInt(maxTop)
        // Reassigning layoutParams requests a new layout, so the move shows on screen.
        layoutParams = params
    }
}
