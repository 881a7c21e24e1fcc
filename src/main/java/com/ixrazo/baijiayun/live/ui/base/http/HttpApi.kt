/*
 * Declares the Retrofit contract for the live room: a paged cart goods list and a chat sync list,
 * returned as RxJava Observables, and a content detail, returned as a plain Call. The paths are
 * relative, so they resolve against the base URL that Retrofit is built with.
 */
package com.ixrazo.baijiayun.live.ui.base.http

import com.ixrazo.baijiayun.live.ui.base.entity.HttpResp
import com.ixrazo.baijiayun.live.ui.base.entity.HxlContentBean
import com.ixrazo.baijiayun.live.ui.base.entity.HxlPageBean
import com.ixrazo.baijiayun.live.ui.base.entity.HxlRoomCartItemModel
import com.ixrazo.baijiayun.live.ui.base.entity.HxlRoomChatModel

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface HttpApi {
    @GET("curriculum/commerce/getGoodsInfoList")
    fun getRoomCartList(@QueryMap map: Map<String, String>): Observable<HttpResp<HxlPageBean<HxlRoomCartItemModel>>>

    @GET("curriculum/curriculum/getCurriculumContentDetailByCode")
    fun getContentData(@Query("code") code: String):Call<HttpResp<HxlContentBean>>

    @GET("curriculum/liveBroadcast/synchLiveMsgInfoData")
    fun getRoomChatList(@Query("roomId") roomId: Long): Observable<HttpResp<ArrayList<HxlRoomChatModel>>>
}
