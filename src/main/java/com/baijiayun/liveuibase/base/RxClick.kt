package com.baijiayun.liveuibase.base

import android.view.View
import io.reactivex.Observable

/** The view's clicks as a stream; the listener is dropped when the subscription is disposed. */
fun View.clicks(): Observable<Unit> = Observable.create { emitter ->
    setOnClickListener { if (!emitter.isDisposed) emitter.onNext(Unit) }
    // Subscribing replaces the view's click listener; disposing leaves the view with none.
    emitter.setCancellable { setOnClickListener(null) }
}
