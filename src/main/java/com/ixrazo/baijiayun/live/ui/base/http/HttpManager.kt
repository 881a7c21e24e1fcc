/*
 * Singleton gateway for the HTTP API. At object creation it builds one OkHttpClient with 10-second
 * timeouts, the header interceptor and a logging interceptor. init(url) wraps that client in
 * Retrofit, and the generated HttpApi backs every method here. init must run before any API
 * method, because reading the lateinit api earlier throws UninitializedPropertyAccessException.
 * The cart and chat methods only forward Observables. getContentData also enqueues its call and,
 * on success, writes the cover, the welcome info and an HTML description into HxlConfig.
 */
package com.ixrazo.baijiayun.live.ui.base.http

import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.ixrazo.baijiayun.live.ui.base.HxlConfig
import com.ixrazo.baijiayun.live.ui.base.HxlLog
import com.ixrazo.baijiayun.live.ui.base.entity.HttpResp
import com.ixrazo.baijiayun.live.ui.base.entity.HxlContentBean
import com.ixrazo.baijiayun.live.ui.base.entity.HxlPageBean
import com.ixrazo.baijiayun.live.ui.base.entity.HxlRoomCartItemModel
import com.ixrazo.baijiayun.live.ui.base.entity.HxlRoomChatModel

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object HttpManager:HttpApi {

    /**
     * Assigned only by init and read by every API method.
     */
    private lateinit var api: HttpApi


    override fun getRoomCartList(map: Map<String, String>): Observable<HttpResp<HxlPageBean<HxlRoomCartItemModel>>> {
        return api.getRoomCartList(map)
    }

    override fun getRoomChatList(roomId: Long): Observable<HttpResp<ArrayList<HxlRoomChatModel>>> {
        return api.getRoomChatList(roomId)
    }

    override fun getContentData(code: String): Call<HttpResp<HxlContentBean>> {
        // The returned Call is already enqueued, so a caller that executes or enqueues it again
        // gets IllegalStateException from Retrofit.
        val callback = api.getContentData(code)
        callback.enqueue(object : Callback<HttpResp<HxlContentBean>> {
            // A failed request leaves HxlConfig unchanged.
            override fun onFailure(call: Call<HttpResp<HxlContentBean>>, t: Throwable) {

            }

            override fun onResponse(call: Call<HttpResp<HxlContentBean>>, response: Response<HttpResp<HxlContentBean>>) {
                // Retrofit gives a null body for non-2xx responses, so those also skip every
                // HxlConfig update.
                if (response.body() != null && response.body()!!.data != null) {
                    val gson = Gson()
                    HxlLog.log(gson.toJson(response.body()!!.data))
                    response.body()!!.data?.apply {
                        // A null cover or welcome info leaves the previously stored value in
                        // place.
                        liveCover?.apply {
                            HxlConfig.setLiveCover(this)
                        }
                        liveWelcomeInfo?.apply {
                            HxlConfig.setLiveWelcomeInfo(this)
                        }
                        // With contentName "Intro", startDate "10:00" and contentDetail "Text",
                        // this yields <strong><font size="4">Intro</font></strong><br><br>10:00
                        // 开始<br>Text, and an empty field drops its part together with its
                        // separators.
                        val contentDescBuff = StringBuffer()
                        if (!TextUtils.isEmpty(contentName)) {
                            contentDescBuff.append("<strong><font size=\"4\">")
                            contentDescBuff.append(contentName)
                            contentDescBuff.append("</font></strong>")
                            contentDescBuff.append("<br><br>")
                        }
                        if (!TextUtils.isEmpty(startDate)) {
                            contentDescBuff.append(startDate)
                            contentDescBuff.append(" 开始")
                            contentDescBuff.append("<br>")
                        }
                        if (!TextUtils.isEmpty(contentDetail)) {
                            contentDescBuff.append(contentDetail)
                        }
                        HxlConfig.setContentDesc(contentDescBuff.toString())
                    }
                }
            }

        })
        return callback
    }


    private val okhttpClient: OkHttpClient

    init {
        // retryOnConnectionFailure lets OkHttp silently retry some connection failures before the
        // call fails.
        okhttpClient = OkHttpClient.Builder().connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(HttpGlobalInterceptor())
                .addInterceptor(HttpLoggingInterceptor { message -> logInterceptorMessage(message) })
                .build()
    }

    private fun logInterceptorMessage(message: String) {
        Log.d(HttpManager::class.java.getSimpleName(), "HttpManager ======>$message")
    }

    /**
     * Retrofit throws IllegalArgumentException unless url ends in '/'. Calling this again replaces api for later calls only.
     */
    fun init(url: String) {
        val retrofit = Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okhttpClient).build()
        // Calls made through an HttpApi obtained earlier keep using the old base URL.
        api = retrofit.create(HttpApi::class.java)
    }

    /**
     * As a const, the value is inlined into the init block above even though it is declared after
     * it.
     */
    private const val timeout: Long = 10000
}
