/*
 * OkHttp interceptor that stamps each outgoing request with authorization, user id, API version
 * and source headers, reading the first two from HxlConfig. It logs the URL and the final headers
 * before passing the request on.
 */
package com.ixrazo.baijiayun.live.ui.base.http

import com.ixrazo.baijiayun.live.ui.base.HxlConfig
import com.ixrazo.baijiayun.live.ui.base.HxlLog

import okhttp3.Interceptor
import okhttp3.Response

class HttpGlobalInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        HxlLog.log(chain.request().url.toString())
        //获取request请求里的内容
        var builder = chain.request().newBuilder()
        // 在请求头添加
        val request = builder.header("Authorization", HxlConfig.authorization)
                .header("HuId", HxlConfig.huid)
                .header("x-api-v", "1.0.2")
                .header("Source", "2")
                .build()
        HxlLog.log("httpHeader===>${request.headers}")
        // The rebuilt request is passed on, not the original, so later interceptors and the
        // network see the added headers.
        return chain.proceed(request)
    }
}
