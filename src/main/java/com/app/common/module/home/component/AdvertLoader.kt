package com.app.common.module.home.component

import app.network.api.HomeApi
import com.app.hongxinglin.ui.model.entity.AdvertBean
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.ArmsUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads the adverts of one advert position (positionInfo; the home banner's by default) and
 * reports them to the callback on the main thread.
 */
class AdvertLoader(private val positionInfo: String = BANNER) {

    fun load(callback: AdvertCallback<List<AdvertBean>>) {
        // onStart runs on the caller's thread. onFinish comes after onSuccess or onFail, on the
        // main thread.
        callback.onStart()
        // The service comes from the application, not a screen, and the Disposable is not kept.
        ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().application).repositoryManager()
                .obtainRetrofitService(HomeApi::class.java).getAdvertList(positionInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { callback.onFinish() }
                .subscribe({
                    // A non-success code passes on the server's code and msg. Missing data or list
                    // gives onSuccess(null).
                    if (it.isCodeSuccess) callback.onSuccess(it.data?.list) else callback.onFail(it.code, it.msg)
                }, { callback.onFail(-1, it.message) })
    }

    companion object {
        /** 首页轮播图 */
        const val BANNER = "1"

        /** 首页广告 */
        const val HOME_ADVERT = "2"
    }
}
