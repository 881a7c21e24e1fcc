package com.baijiayun.liveuibase.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * A view model of the room: subscribe() ties it to the room's streams, and those subscriptions
 * end when the view model is cleared.
 */
abstract class BaseViewModel : ViewModel() {
    val compositeDisposable = CompositeDisposable()
    /** A text (string resource) the view model's screen toasts. */
    val showToastMessage = MutableLiveData<Int>()

    /**
     * Called by the screen; a subclass may guard against a second call.
     */
    abstract fun subscribe()

    override fun onCleared() {
        super.onCleared()
        // This disposes rather than clears, so anything added afterwards is disposed at once.
        // subscribe() must not run after onCleared.
        compositeDisposable.dispose()
    }
}
