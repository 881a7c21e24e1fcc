package com.baijiayun.liveuibase.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The teacher's award to a student: who got it and the medal, shown for a few seconds.
 */
class AwardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val medal = TextView(context)
    private val awardText = TextView(context)
    private val hide = Runnable { visibility = View.GONE }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        medal.textSize = 40f
        addView(medal)
        addView(awardText)
    }

    fun startAnim() {
        // A new award cancels the pending hide, so the 3 s window restarts from this call.
        removeCallbacks(hide)
        // The view fades in from transparent over 300 ms.
        alpha = 0f
        animate().alpha(1f).setDuration(300).start()
        postDelayed(hide, SHOW_MILLIS)
    }

    fun setAwardText(text: String?) {
        awardText.text = text
    }

    /** count medals of the award's type (a like by default). */
    fun setAwardMedal(count: Int, awardType: String?) {
        // count must be at least 0, because repeat throws on a negative value; 0 shows no medal.
        // Null, empty and "like" share one medal, and any other type shows the other.
        medal.text = (if (awardType.isNullOrEmpty() || awardType == "like") "\uD83D\uDC4D" else "\uD83C\uDFC5").repeat(count)
    }

    companion object {
        private const val SHOW_MILLIS = 3000L
    }
}
