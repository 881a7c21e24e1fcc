package com.app.hongxinglin.ui.live

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.common.core.config.AppConfig
import com.baijiayun.liveuibase.listeners.LPRoomListener

/**
 * The live page of the web site in a WebView: the room or its playback, opened with the
 * parameters CourseNavigator.openLiveWeb puts under "param". Leaving it tells roomExitListener.
 */
class LiveWebActivity : AppCompatActivity() {

    companion object {
        /** Told when the page is left; the last opener's listener. */
        @JvmStatic
        var roomExitListener: ((Context?, LPRoomListener.LPRoomExitCallback?) -> Unit)? = null
    }

    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        setContentView(webView)
        // Without a Map under "param" the WebView stays blank.
        val param = intent.getSerializableExtra("param") as? Map<*, *> ?: return
        title = param["contentName"]?.toString()
        // Null values are dropped and only values are URL-encoded; {contentName="a b", id=3} gives
        // "contentName=a%20b&id=3".
        val query = param.filterValues { it != null }.entries
            .joinToString("&") { "${it.key}=${Uri.encode(it.value.toString())}" }
        webView.loadUrl(AppConfig.getWebBaseUrl() + "/live?" + query)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a real finish reports the exit, not recreation on a configuration change.
        if (isFinishing) roomExitListener?.invoke(this, null)
    }
}
