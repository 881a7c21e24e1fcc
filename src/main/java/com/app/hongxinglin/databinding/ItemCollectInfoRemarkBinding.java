/*
 * Binds a view that is itself a WebView, exposing it both as the root and as webView. bind rejects
 * a null view, then casts it once; no child lookups are needed.
 */
package com.app.hongxinglin.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCollectInfoRemarkBinding implements ViewBinding {
    @NonNull
    public final WebView rootView;

    @NonNull
    public final WebView webView;

    public ItemCollectInfoRemarkBinding(@NonNull WebView rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public WebView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollectInfoRemarkBinding bind(@NonNull View view) {
        // An explicit check here gives a NullPointerException naming rootView, rather than a
        // failure later at the cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a WebView. rootView and webView
        // therefore always refer to the same object.
        WebView webView = (WebView) view;

        return new ItemCollectInfoRemarkBinding((WebView) view, webView);
    }
}
