/* Stand-in for MVPArms (com.jess.arms, not served): what the application hands to each screen's component. */
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Returns the application-wide objects handed to its constructor, except appManager, which returns
 * the process-wide AppManager singleton.
 */
public class AppComponent {
    private final Application application;
    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler;
    private final Gson gson;

    public AppComponent(Application application, IRepositoryManager repositoryManager,
                        RxErrorHandler rxErrorHandler, Gson gson) {
        this.application = application;
        this.repositoryManager = repositoryManager;
        this.rxErrorHandler = rxErrorHandler;
        this.gson = gson;
    }

    public Application application() {
        return application;
    }

    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    public AppManager appManager() {
        return AppManager.getAppManager();
    }

    public Gson gson() {
        return gson;
    }
}
