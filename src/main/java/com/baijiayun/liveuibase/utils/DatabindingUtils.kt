/*
 * Provides data-binding helpers: an hour-and-minute time formatter and two binding adapters, one
 * loading a circle-cropped image from a URL, one tinting a round image view by user number.
 */
package com.baijiayun.liveuibase.utils

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.baijiayun.liveuibase.R
import com.ixrazo.baijiayun.live.ui.base.widget.HxlRoundImageView
import java.text.SimpleDateFormat
import java.util.Locale

class DatabindingUtils {
    @SuppressLint("ConstantLocale")
    companion object {
        /**
         * Built once on first use, so it keeps the default locale in effect at that moment.
         */
        private val simpleDataFormat by lazy {
            SimpleDateFormat("HH:mm",
                    Locale.getDefault())
        }

        fun formatTime(time : Long) : String{
            return simpleDataFormat.format(time)
        }

        @JvmStatic
        @BindingAdapter("imageUrl")
        fun loadImg(imageView: ImageView, imgUrl: String?) {
            var requestOptions = RequestOptions.bitmapTransform(CircleCrop())
                    .error(R.drawable.base_ic_baijiayun_logo)
            // A null URL skips loading entirely, leaving the previous image in place; the error
            // drawable only shows when a load fails.
            imgUrl?.let {
                Glide.with(imageView.context).load(imgUrl).apply(requestOptions).into(imageView)
            }
        }

        @JvmStatic
        @BindingAdapter("setCircleBackgroundByUserNumber")
        fun setCircleBackgroundByUserNumber(imageView :HxlRoundImageView,userNumber: String) {
            // HSVToColor takes an HSV float array, so the user number is first turned into hue,
            // saturation and value.
            imageView.setCircleBackgroundColor(Color.HSVToColor(ColorUtil.getColor(userNumber)))
        }
    }
}
