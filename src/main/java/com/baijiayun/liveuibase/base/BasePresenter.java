package com.baijiayun.liveuibase.base;

/**
 * A presenter's life: it subscribes once its view is ready, unsubscribes and is destroyed with it.
 */
public interface BasePresenter {
    /**
     * Called once the view is ready; state the view needs is pushed here.
     */
    void subscribe();

    /**
     * Stops what subscribe() started; subscribe() may be called again afterwards.
     */
    void unSubscribe();

    void destroy();
}
