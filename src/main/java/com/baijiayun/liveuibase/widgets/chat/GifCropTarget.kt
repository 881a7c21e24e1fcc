/*
 * Sizes an image view to an animated picture Glide has loaded, then shows the picture and starts
 * it. If the load fails or the request is cleared, Glide's error or placeholder drawable goes into
 * the view.
 */
package com.baijiayun.liveuibase.widgets.chat

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Shows an animated chat picture in an image view no larger than maxWidth x maxHeight dp, keeping
 * its proportions.
 */
class GifCropTarget(imageView: ImageView, private val maxWidthDp: Int, private val maxHeightDp: Int) :
    CustomViewTarget<ImageView, GifDrawable>(imageView) {

    override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
        val density = view.resources.displayMetrics.density
        // The scale is the smallest of the width fit, the height fit and 1, so pictures only
        // shrink and never grow. For example, at density 2 with 100 x 100 dp limits, a 400 x 100
        // picture gives min(0.5, 2, 1) = 0.5, so the view becomes 200 x 50 pixels.
        val scale = minOf(maxWidthDp * density / resource.intrinsicWidth, maxHeightDp * density / resource.intrinsicHeight, 1f)
        view.layoutParams = view.layoutParams.apply {
            width = (resource.intrinsicWidth * scale).toInt()
            height = (resource.intrinsicHeight * scale).toInt()
        }
        view.setImageDrawable(resource)
        resource.start()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.setImageDrawable(errorDrawable)
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        view.setImageDrawable(placeholder)
    }
}
