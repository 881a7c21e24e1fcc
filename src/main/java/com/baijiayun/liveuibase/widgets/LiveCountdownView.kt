/*
 * Shows the time left until a start time given in epoch seconds, either as a day count or as hh :
 * mm : ss, in a text panel with a side button that toggles between a large and a compact layout.
 * setStartTime stores the target and renders it once; startCountDown then ticks every second on
 * the main thread, rendering through updateTime until the target passes, then stops and calls the
 * countdown-over listener. max and min restyle the same child views and report the new state to
 * the size-change listener.
 */
package com.baijiayun.liveuibase.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.RouterListener
import com.baijiayun.liveuibase.utils.dp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * 课程倒计时器
 */
class LiveCountdownView : ConstraintLayout, LifecycleObserver {

    /**
     * Set only when the context is a RouterListener; otherwise nothing here triggers onDestroy, so
     * stopping the timer is left to the caller.
     */
    private var lifecycle: Lifecycle? = null
    private var isMax = true
    private val tipTv = TextView(context)
    private val timeTv = TextView(context)
    private val arrowIv = AppCompatImageView(context)
    private val textContainer = LinearLayout(context)
    private val buttonContainer = RelativeLayout(context)
    private var disposableOfLiveCountDown: Disposable? = null
    /**
     * Target time in epoch seconds, compared with Date().time / 1000; stays 0 until setStartTime
     * runs, and startCountDown reads it on every tick.
     */
    private var startTime = 0L
    /**
     * Set by updateTime when at least a whole day remains; min reads it to choose the compact
     * panel width.
     */
    private var isShowDay = false
    private var countdownOverListener: (() -> Unit)? = null
    private var sizeChangeListener: ((isMax: Boolean) -> Unit)? = null

    constructor(context: Context) : this(context, null) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        // 使用 lifecycle，销毁时能自动释放定时器
        if (context is RouterListener) {
            lifecycle = (context as RouterListener).lifecycle
            lifecycle?.addObserver(this)
        }

        tipTv.setTextColor(Color.WHITE)
        tipTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        tipTv.text = context.getString(R.string.bjy_base_live_countdown_tip)

        timeTv.setTextColor(Color.WHITE)
        timeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)

        textContainer.id = R.id.bjy_base_live_countdown_text_container
        textContainer.background = AppCompatResources.getDrawable(context, R.drawable.bjy_base_live_count_down_bg)
        textContainer.gravity = Gravity.CENTER_HORIZONTAL
        textContainer.orientation = LinearLayout.VERTICAL
        textContainer.setPadding(12f.dp.toInt(), 10f.dp.toInt(), 12f.dp.toInt(), 5f.dp.toInt())
        // Children are cleared first because every constructor in the chain calls init, so it can
        // run more than once for one instance, and re-adding a view that already has a parent
        // would throw.
        textContainer.removeAllViews()
        textContainer.addView(tipTv, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        textContainer.addView(timeTv, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        arrowIv.setImageResource(R.drawable.bjy_base_ic_live_countdown_min)
        buttonContainer.background = AppCompatResources.getDrawable(context, R.drawable.bjy_base_live_count_down_bg)
        val buttonLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        buttonLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        buttonContainer.removeAllViews()
        buttonContainer.addView(arrowIv, buttonLayoutParams)
        buttonContainer.setOnClickListener {
            if (isMax)
                min()
            else
                max()
        }

        removeAllViews()

        val textLayoutParams = ConstraintLayout.LayoutParams(
                200f.dp.toInt(),
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // 0 is ConstraintLayout's parent id, so the panel is pinned to the parent's start and
        // centred vertically.
        textLayoutParams.startToStart = 0
        textLayoutParams.topToTop = 0
        textLayoutParams.bottomToBottom = 0
        addView(textContainer, textLayoutParams)

        // A height of 0 means match-constraint, so, tied to the parent's top and bottom, the
        // button spans the view's full height and sits just after the text panel.
        val buttonWrapLayoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                0
        )
        buttonWrapLayoutParams.topToTop = 0
        buttonWrapLayoutParams.bottomToBottom = 0
        buttonWrapLayoutParams.startToEnd = R.id.bjy_base_live_countdown_text_container
        buttonWrapLayoutParams.marginStart = 4f.dp.toInt()
        addView(buttonContainer, buttonWrapLayoutParams)
        // startTime is still 0 here, so the text reads 00 : 00 : 00 until setStartTime or a tick
        // updates it.
        updateTime(startTime)
    }

    /**
     * Splits a count of seconds into seconds, minutes and whole hours; at 24 hours or more only
     * the day count is shown, otherwise each part is zero-padded to two digits. Example: 3725
     * gives 1 h, 2 min, 5 s, shown as 01 : 02 : 05, while 90000 gives 25 h and is shown as 1 day.
     */
    private fun updateTime(startTime: Long) {
        var time = startTime
        val sec = time % 60
        time /= 60
        val min = time % 60
        time /= 60

        val day: Long = time / 24
        if (day > 0) {
            isShowDay = true
            val dayText = "$day" + "天"
            timeTv.text = dayText
            return
        }
        isShowDay = false
        val xxText = StringBuilder()
        if (time < 10) {
            xxText.append(0)
            xxText.append(time)
        } else {
            xxText.append(time)
        }
        xxText.append(" : ")
        if (min < 10) {
            xxText.append(0)
            xxText.append(min)
        } else {
            xxText.append(min)
        }
        xxText.append(" : ")
        if (sec < 10) {
            xxText.append(0)
            xxText.append(sec)
        } else {
            xxText.append(sec)
        }
        timeTv.text = xxText
    }

    fun max() {
        tipTv.visibility = View.VISIBLE
        textContainer.setPadding(12f.dp.toInt(), 10f.dp.toInt(), 12f.dp.toInt(), 5f.dp.toInt())
        arrowIv.setImageResource(R.drawable.bjy_base_ic_live_countdown_min)
        timeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
        val textLayoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // Assigning new layoutParams replaces the old constraints, so they are set again here to
        // keep the panel pinned.
        textLayoutParams.startToStart = 0
        textLayoutParams.topToTop = 0
        textLayoutParams.bottomToBottom = 0
        textContainer.layoutParams = textLayoutParams

        isMax = true

        sizeChangeListener?.invoke(true)
    }

    fun min() {
        tipTv.visibility = View.GONE
        textContainer.setPadding(5f.dp.toInt(), 4f.dp.toInt(), 5f.dp.toInt(), 4f.dp.toInt())
        arrowIv.setImageResource(R.drawable.bjy_base_ic_live_countdown_max)
        timeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        // isShowDay is read only at this moment, so the fixed 100 dp width for a day count holds
        // until min or max runs again.
        val textLayoutParams = if (isShowDay) {
            ConstraintLayout.LayoutParams(
                    100f.dp.toInt(),
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        } else {
            ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }
        textLayoutParams.startToStart = 0
        textLayoutParams.topToTop = 0
        textLayoutParams.bottomToBottom = 0
        textContainer.layoutParams = textLayoutParams
        isMax = false

        sizeChangeListener?.invoke(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        stopCountDown()
        lifecycle?.removeObserver(this)
    }

    fun setCountdownOverListener(listener: () -> Unit) {
        countdownOverListener = listener
    }

    fun setSizeChangeListener(listener: (isMax: Boolean) -> Unit) {
        sizeChangeListener = listener
    }

    /**
     * Renders the remaining time once without starting the timer. Example: a target 1000 s after
     * now shows 00 : 16 : 40.
     */
    fun setStartTime(startTime: Long) {
        this.startTime = startTime
        updateTime((startTime - Date().time / 1000))
    }

    /**
     * Disposing first keeps repeated calls from stacking timers. The interval fires at once and
     * then each second, and ticks are moved to the main thread because they update timeTv. Once
     * now reaches startTime the timer is disposed before the listener is called; if setStartTime
     * was never called, startTime 0 ends the countdown on the first tick.
     */
    fun startCountDown() {
        stopCountDown()
        disposableOfLiveCountDown = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val now = Date().time / 1000
                    if (startTime <= now) {
                        stopCountDown()
                        countdownOverListener?.invoke()
                    } else {
                        updateTime(startTime - now)
                    }
                }
    }

    fun stopCountDown() {
        LPRxUtils.dispose(disposableOfLiveCountDown)
    }
}
