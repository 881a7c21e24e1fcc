/*
 * A WebView subclass whose three constructors all funnel into the three-argument one, where init
 * hides the overlaid vertical scrollbar, keeps the default cache mode and switches off remote
 * content debugging through a static call that is not tied to this instance. Callers opt in
 * separately to DOM storage and caching through enableCache, and to a script bridge through
 * enableJavaScript. The nested client logs the URL of each SSL error and then leaves the decision
 * to the default handling.
 */
package com.baijiayun.livecore.ppt;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.baijiayun.livecore.alilog.AliYunLogHelper;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class BJWebViewImpl extends WebView {

    public BJWebViewImpl(Context context) {
        // Passes null attributes along, so this path still reaches the three-argument constructor
        // and therefore init.
        this(context, null);
    }

    public BJWebViewImpl(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BJWebViewImpl(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setVerticalScrollbarOverlay(false);
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // 关闭 WebView 远程调试
        WebView.setWebContentsDebuggingEnabled(false);
    }

    public void enableCache() {
        getSettings().setDomStorageEnabled(true);
        // The application cache is capped at 8 * 1024 * 1024 = 8,388,608 bytes.
        getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        // Cache files go under the app's own cache directory, which is set before the cache is
        // switched on below.
        String appCachePath = getContext().getCacheDir().getAbsolutePath();
        getSettings().setAppCachePath(appCachePath);
        getSettings().setAppCacheEnabled(true);
        getSettings().setDatabaseEnabled(true);
    }

    public void enableJavaScript(Object jsObject, String interfaceName) {
        getSettings().setJavaScriptEnabled(true);
        // JavaScript is enabled first; jsObject is then exposed to page scripts under
        // interfaceName.
        addJavascriptInterface(jsObject, interfaceName);
    }

    public static class BJWebViewClient extends WebViewClient {
        /**
         * 该方法用于给WebView尝试安全连接的机会，可通过handler.proceed()表示忽略安全错误继续访问, 或者 handler.cancel();
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Only the failing URL is logged; super then applies the library's default SSL
            // handling.
            AliYunLogHelper.getInstance().addDebugLog("onReceivedSslError " + error.getUrl());
            super.onReceivedSslError(view, handler, error);
        }
    }


}
