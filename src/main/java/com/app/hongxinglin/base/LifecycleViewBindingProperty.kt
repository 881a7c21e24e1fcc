/*
 * A base for properties that are cleared when a lifecycle ends. The nested observer, once its
 * property is set and it is registered with an owner, posts clear() to the main looper on
 * ON_DESTROY.
 */
package com.app.hongxinglin.base

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

abstract class LifecycleViewBindingProperty<R : Any, T : Any>() {

    @MainThread
    abstract fun clear()

    class ClearOnDestroyLifecycleObserver() : LifecycleObserver {

        // This must be assigned before ON_DESTROY is delivered. Otherwise the posted lambda throws
        // UninitializedPropertyAccessException when it runs.
        lateinit var property: LifecycleViewBindingProperty<*, *>

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        @MainThread
        fun onDestroy(owner: LifecycleOwner) {
            handler.post { property.clear() }
        }

        companion object {
            private val  handler = Handler(Looper.getMainLooper())
        }
    }
}
