/*
 * Returns an expression's drawable at once: an empty square the size of the text, so the text can
 * lay out before the picture exists. When Glide delivers the picture, the picture is bounded to
 * that square, put inside the holder, started if it animates, and the text is set again so the
 * span draws it. The holder passes the picture's invalidate and scheduling callbacks on to the
 * text view, which keeps animated frames moving. target holds the request of the latest
 * getDrawable call, and onDestroy clears that one.
 */
package com.baijiayun.liveuibase.widgets.chat

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads an expression's picture into a chat text: the drawable it gives is sized to the text and
 * filled in (and the text redrawn) once the picture arrives.
 */
class URLImageParser(private val textView: TextView, textSize: Float) {
    /**
     * This is the square's side in pixels, the text size truncated (14.6 becomes 14). Both the
     * holder and the loaded picture are bounded to it.
     */
    private val size = textSize.toInt()
    private var target: CustomTarget<Drawable>? = null

    /** A drawable that draws the loaded picture; an animated one keeps the text redrawing. */
    class GlideGifDrawable : LevelListDrawable(), Drawable.Callback {
        var drawable: Drawable? = null
            set(value) {
                field = value
                // Making the holder the picture's callback routes the picture's frame requests
                // through the three methods below to the text view.
                value?.callback = this
                invalidateSelf()
            }
        var view: TextView? = null

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        override fun invalidateDrawable(who: Drawable) {
            view?.invalidate()
        }

        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
            // A drawable schedules at an absolute uptime, but postDelayed takes a delay, hence the
            // subtraction.
            view?.postDelayed(what, `when` - android.os.SystemClock.uptimeMillis())
        }

        override fun unscheduleDrawable(who: Drawable, what: Runnable) {
            view?.removeCallbacks(what)
        }

        fun onDestroy() {
            drawable?.callback = null
            drawable = null
            view = null
        }
    }

    fun getDrawable(url: String?): Drawable {
        val holder = GlideGifDrawable().apply {
            view = textView
            setBounds(0, 0, size, size)
        }
        target = object : CustomTarget<Drawable>(size, size) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                resource.setBounds(0, 0, size, size)
                holder.drawable = resource
                (resource as? android.graphics.drawable.Animatable)?.start()
                // Setting the text to itself makes the view lay out and redraw its spans, now with
                // the picture inside the holder.
                textView.text = textView.text
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // When Glide clears the request, the holder draws nothing again.
                holder.drawable = null
            }
        }
        Glide.with(textView).load(url).into(target!!)
        return holder
    }

    fun onDestroy() {
        target?.let { Glide.with(textView).clear(it) }
        target = null
    }
}
