package com.baijiayun.liveuibase.widgets.chat

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads an image of a chat text (an emoji, a gift) into a drawable the size of the text: the
 * drawable is empty until the image arrives, then the text is drawn again with it. A GIF comes as
 * a GlideGifDrawable that animates in the text.
 */
class URLImageParser(private val textView: TextView, textSize: Float) {
    private val size = (textSize * 1.2f).toInt().coerceAtLeast(1)
    private var target: CustomTarget<*>? = null

    fun getDrawable(url: String?): Drawable {
        val drawable = if (url?.endsWith(".gif") == true) GlideGifDrawable(textView) else UrlDrawable()
        drawable.setBounds(0, 0, size, size)
        if (url.isNullOrEmpty()) return drawable
        target = if (drawable is GlideGifDrawable) {
            Glide.with(textView.context).asGif().load(url).into(object : CustomTarget<GifDrawable>(size, size) {
                override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                    drawable.setGif(resource, size)
                    textView.invalidate()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    drawable.onDestroy()
                }
            })
        } else {
            Glide.with(textView.context).load(url).into(object : CustomTarget<Drawable>(size, size) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    (drawable as UrlDrawable).inner = resource.apply { setBounds(0, 0, size, size) }
                    textView.text = textView.text
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }
        return drawable
    }

    /** Stops the load of a recycled row. */
    fun onDestroy() {
        target?.let { Glide.with(textView.context.applicationContext).clear(it) }
        target = null
    }

    /** A drawable that shows the loaded image once it is there. */
    open class UrlDrawable : Drawable() {
        var inner: Drawable? = null

        override fun draw(canvas: Canvas) {
            inner?.draw(canvas)
        }

        override fun setAlpha(alpha: Int) {}

        override fun setColorFilter(colorFilter: ColorFilter?) {}

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }

    /** An animated emoji: it draws the GIF's current frame and asks the text for the next. */
    class GlideGifDrawable(private val textView: TextView) : UrlDrawable(), Drawable.Callback {
        private var gif: GifDrawable? = null

        fun setGif(resource: GifDrawable, size: Int) {
            gif = resource
            inner = resource
            resource.setBounds(0, 0, size, size)
            resource.callback = this
            resource.setLoopCount(GifDrawable.LOOP_FOREVER)
            resource.start()
        }

        fun onDestroy() {
            gif?.stop()
            gif?.callback = null
            gif = null
        }

        override fun invalidateDrawable(who: Drawable) {
            textView.invalidate()
        }

        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
            textView.postDelayed(what, `when` - android.os.SystemClock.uptimeMillis())
        }

        override fun unscheduleDrawable(who: Drawable, what: Runnable) {
            textView.removeCallbacks(what)
        }
    }
}
