package com.app.hongxinglin.app;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ixrazo.baijiayun.live.ui.base.HxlBJYSDK;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.RepositoryManager;

import app.core.common.util.UserManager;
import k.b.a.a.UrlConfig;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

/**
 * The application: sets up what every screen takes from it, the AppComponent (the repository manager
 * over the base-URL setting UrlConfig, its requests naming the signed-in user, the request error handler), the open-activity list, the
 * ARouter routes, and the live rooms' SDK (HxlBJYSDK: its settings, its HTTP client over the same
 * base URL, the signed-in user).
 */
public class HxlApplication extends Application implements App {
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        AppManager.getAppManager().init(this);
        Gson gson = new Gson();
        // every request names the signed-in user by the headers the live SDK's requests use (HttpGlobalInterceptor)
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", UserManager.get().getToken()).header("HuId", UserManager.get().getHuid()).build())).build();
        // The base URL is passed as a getter rather than a value; the SDK below gets the value
        // read once.
        RepositoryManager repositoryManager = new RepositoryManager(UrlConfig::getBaseUrl, client, gson);
        // A failed request is only logged, under the tag HxlApplication.
        RxErrorHandler errorHandler = new RxErrorHandler(this, (context, t) -> Log.w("HxlApplication", "request failed", t));
        appComponent = new AppComponent(this, repositoryManager, errorHandler, gson);
        ARouter.init(this);
        HxlBJYSDK.Companion.init(this);
        String baseUrl = UrlConfig.getBaseUrl();
        // An empty base URL stays empty instead of becoming "/"; any other gets a trailing slash.
        HxlBJYSDK.Companion.setBaseUrl(baseUrl.isEmpty() ? "" : baseUrl + "/");
        // Token and HuId are given as they are at start; the interceptor above reads them afresh
        // for each request.
        HxlBJYSDK.Companion.setAuthorization(UserManager.get().getToken());
        HxlBJYSDK.Companion.setHuid(UserManager.get().getHuid());
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }
}
