/*
 * Disposes an RxJava subscription, skipping null and already-disposed ones, so callers can call it
 * repeatedly.
 */
package com.baijiayun.liveuibase.utils;

import io.reactivex.disposables.Disposable;

public class RxUtils {
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
