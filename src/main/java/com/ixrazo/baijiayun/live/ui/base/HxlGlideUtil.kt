/*
 * Loads an image into an ImageView with Glide, showing the default drawable while loading and on
 * error unless other drawables are passed.
 */
package com.ixrazo.baijiayun.live.ui.base

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.baijiayun.liveuibase.R

class HxlGlideUtil {
    companion object {
        fun loadImage(
            target: ImageView,
            url: String,
            placeHolderId: Int = R.drawable.hxl_ic_default,
            errorDrawable: Int = R.drawable.hxl_ic_default
        ) {
            // A url not starting with "http" is treated as relative and prefixed with
            // HxlConfig.filePath, so "a.png" becomes filePath + "a.png"; "https" urls pass
            // unchanged.
            Glide.with(target.context)
                .load(if (url.startsWith("http")) url else HxlConfig.filePath + url)
                .apply(
                    RequestOptions().error(errorDrawable).placeholder(placeHolderId)
                )
                .into(target)
        }
    }
}
