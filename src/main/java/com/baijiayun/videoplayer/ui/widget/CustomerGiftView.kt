/*
 * A FrameLayout that shows an award layout and animates itself: it pops in, holds, then shrinks
 * away while a light image spins behind the gift. startAnim cancels anything still running, starts
 * the light rotation and a 300 ms scale-in, and posts animtorRunnable to run the scale-out 2000 ms
 * later. The end of the scale-out stops the rotation and drops the scale-in set. Detaching from
 * the window cancels and clears every animator, removes the pending runnable and hides the view.
 */
package com.baijiayun.videoplayer.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.databinding.BjyPbLayoutAwardBinding

class CustomerGiftView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                 defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    private lateinit var binding: BjyPbLayoutAwardBinding

    private var userName = ""

    //移除动画
    private var scaleOutAnimatorSet: AnimatorSet? = null
    //移入动画
    private var scaleInAnimatorSet: AnimatorSet? = null
    private var rotationAnimator: ObjectAnimator? = null
    /**
     * Builds a new out-set each time it runs. The view is left at scale 0 when it ends, and its
     * visibility is not changed.
     */
    private val animtorRunnable = Runnable {
        scaleOutAnimatorSet = AnimatorSet()
        val scaleXAnimatorOut = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 0.0f)
        val scaleYAnimatorOut = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 0.0f)
        scaleOutAnimatorSet?.run {
            duration = 300
            interpolator = DecelerateInterpolator()
            play(scaleXAnimatorOut).with(scaleYAnimatorOut)
            addListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    rotationAnimator?.cancel()
                    rotationAnimator = null
                    scaleInAnimatorSet?.cancel()
                    scaleInAnimatorSet?.removeAllListeners()
                    scaleInAnimatorSet = null
                }
            })
            start()
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.bjy_pb_layout_award, this)
        binding = BjyPbLayoutAwardBinding.bind(this)
        // Clears the flag that lets a FrameLayout skip its own draw pass.
        setWillNotDraw(false)
    }

    /**
     * 取消动画
     */
    private fun cancelAnim() {
        // Cancelling a started out-set also fires its end listener. That listener clears the
        // rotation and the in-set before startAnim creates new ones.
        scaleOutAnimatorSet?.cancel()
        scaleInAnimatorSet?.cancel()
        rotationAnimator?.cancel()
        removeCallbacks(animtorRunnable)
    }

    /**
     * 摧毁动画
     */
    private fun destroyAnim() {
        // Unlike cancelAnim, this also removes listeners, nulls every field and sets the view to
        // GONE. A later startAnim rebuilds the animators but does not make the view visible again.
        scaleOutAnimatorSet?.run { cancel(); removeAllListeners() }
        scaleOutAnimatorSet = null
        scaleInAnimatorSet?.run { cancel(); removeAllListeners() }
        scaleInAnimatorSet = null
        rotationAnimator?.run { cancel(); removeAllListeners() }
        rotationAnimator = null
        removeCallbacks(animtorRunnable)
        visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        destroyAnim()
    }

    fun setImageResource(resId: Int) {
        binding.ivGift.setImageResource(resId)
    }

    fun setUserName(userName: String) {
        this.userName = userName
        invalidate()
    }

    //开始动画
    fun startAnim() {
        cancelAnim()

        // With REVERSE and INFINITE, the light turns 0→360° over 2600 ms, then back again, and
        // keeps repeating until cancelled.
        rotationAnimator = ObjectAnimator.ofFloat(binding.ivLight, "rotation", 0f, 360f)
        rotationAnimator?.run {
            duration = 2600
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            start()
        }

        scaleInAnimatorSet = AnimatorSet()
        // Keyframes 0→0.8→1.0 are spread over 300 ms, with decelerate easing applied to the whole
        // set.
        val scaleXAnimatorIn = ObjectAnimator.ofFloat(this, "scaleX", 0.0f, 0.8f, 1.0f)
        val scaleYAnimatorIn = ObjectAnimator.ofFloat(this, "scaleY", 0.0f, 0.8f, 1.0f)
        scaleInAnimatorSet?.run {
            duration = 300
            interpolator = DecelerateInterpolator()
            playTogether(scaleXAnimatorIn, scaleYAnimatorIn)
            start()
        }
        // The scale-in ends at 300 ms and the view holds full size until 2000 ms. It then shrinks
        // to 0 by 2300 ms.
        postDelayed(animtorRunnable, 2000)
    }

}
