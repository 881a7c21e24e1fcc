/*
 * Shows a swipeable home-page banner of adverts and routes taps on them. attachTo inflates the
 * banner into a parent, sets it up with an empty adapter, then asks AdvertLoader for data with
 * this object as the callback. onSuccess fills and starts the banner, and an empty result or
 * onFail hides it. binding is set only in attachTo, so attachTo must run before any callback
 * arrives. AdvertClickListener turns a tapped advert into an activity launch chosen by its type.
 */
package com.app.hongxinglin.ui.main.home

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.app.hongxinglin.databinding.TypeBannerItemBinding
import com.app.hongxinglin.ui.curriculum.activity.ClassifyListActivity
import com.app.hongxinglin.ui.model.entity.AdvertBean
import com.app.hongxinglin.ui.webview.UriDispatchActivity
import com.ixrazo.baijiayun.live.ui.base.gone
import com.ixrazo.baijiayun.live.ui.base.visible
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import app.live.entry.CourseNavigator
import com.app.common.module.home.component.AdvertCallback
import com.app.common.module.home.component.AdvertLoader
import kit.base.app.util.ImageLoader
class BannerComponent(val context: Context) : AdvertCallback<List<AdvertBean>>() {

    private lateinit var binding: TypeBannerItemBinding
    private val advertLoader = AdvertLoader()

    /**
     * Binds each slide by loading the advert's image into the holder's item view, which is cast to
     * ImageView.
     */
    class BannerAdp(mData: List<AdvertBean>) : BannerImageAdapter<AdvertBean>(mData) {

        override fun onBindView(holder: BannerImageHolder, data: AdvertBean, position: Int, size: Int) {
            ImageLoader.loadImage(holder.itemView.context, data.advertImg, holder.itemView as ImageView)
        }

    }

    override fun onStart() {

    }

    override fun onFail(code: Int, msg: String?) {
        binding.root.gone()
    }

    override fun onFinish() {
    }

    fun attachTo(parent: ViewGroup) {
        // Passing true adds the banner to parent at once. The adapter starts empty, so no slides
        // show until onSuccess supplies data.
        binding = TypeBannerItemBinding.inflate(LayoutInflater.from(context), parent, true)
        // context is cast to LifecycleOwner, so a Context that is not one throws
        // ClassCastException here.
        binding.bannerAlias.setAdapter(BannerAdp(arrayListOf()))
                .addBannerLifecycleObserver(context as LifecycleOwner)
                .setIndicator(CircleIndicator(context))
                .setOnBannerListener(AdvertClickListener(context))
        loadAdverts()
    }

    override fun onSuccess(`object`: List<AdvertBean>?) {
        // A null or empty list hides the whole banner instead of leaving an empty slot. A later
        // non-empty result makes it visible again.
        if (`object`.isNullOrEmpty()) {
            binding.root.gone()
        } else {
            binding.root.visible()
            binding.bannerAlias.setDatas(`object`)
            binding.bannerAlias.start()
        }
    }

    fun loadAdverts() {
        advertLoader.load(this)
    }

}

/** A tap on an advert, the banner's or the home advert's: it opens what the advert's type names. */
class AdvertClickListener(val context: Context) : OnBannerListener<AdvertBean> {
    override fun OnBannerClick(data: AdvertBean, position: Int) {
        // Any other type does nothing. For example, type 2 with typeId 7 opens the class list with
        // sourceId 7 and source 1. For type 3, a tap on an advert with no currCode is ignored.
        when (data.advertType) {
            1 -> {
                val intent = Intent(context, UriDispatchActivity::class.java)
                intent.putExtra("url", data.advertLink)
                context.startActivity(intent)
            }
            2 -> {
                val intent = Intent(context, ClassifyListActivity::class.java)
                intent.putExtra("sourceId", data.typeId)
                intent.putExtra("source", 1)
                context.startActivity(intent)
            }
            3 -> {
                data.currCode?.also {
                    CourseNavigator.openCurriculum(context, it, data.whenCurrTypes)
                }
            }
        }

    }
}
