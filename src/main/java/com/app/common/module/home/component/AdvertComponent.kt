package com.app.common.module.home.component

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.app.hongxinglin.databinding.TypeAdverBinding
import com.app.hongxinglin.ui.main.home.AdvertClickListener
import com.app.hongxinglin.ui.model.entity.AdvertBean
import kit.base.app.util.ImageLoader

/**
 * 广告: the first advert of the home advert position; a failed or empty load hides it. A tap opens
 * what the advert's type names, as the banner's do: 1 its link, 2 its category's course list, 3 its
 * curriculum.
 */
class AdvertComponent(val context: Context) : AdvertCallback<List<AdvertBean>>() {
    private lateinit var binding: TypeAdverBinding
    /**
     * This uses HOME_ADVERT ("2"), not the banner position that AdvertLoader uses by default.
     */
    private val advertLoader = AdvertLoader(AdvertLoader.HOME_ADVERT)

    fun attachTo(parent: ViewGroup) {
        // attachTo must run first: binding is lateinit, and each callback uses it.
        binding = TypeAdverBinding.inflate(LayoutInflater.from(context), parent, true)
        refresh()
    }

    fun refresh() {
        advertLoader.load(this)
    }

    /**
     * Any failure hides the section. Only a later load with an advert shows it again.
     */
    override fun onFail(code: Int, msg: String?) {
        binding.root.isVisible = false
    }

    override fun onSuccess(`object`: List<AdvertBean>?) {
        // Only the first advert is shown. Null data or an empty list hides the section.
        val advert = `object`?.firstOrNull()
        binding.root.isVisible = advert != null
        if (advert == null) return
        ImageLoader.loadImage(context, advert.advertImg, binding.img)
        binding.img.contentDescription = advert.advertTitle
        // Position 0, since only one advert is shown.
        binding.img.setOnClickListener { AdvertClickListener(context).OnBannerClick(advert, 0) }
    }
}
