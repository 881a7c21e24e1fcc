package com.baijiayun.liveuibase.base

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A long toast in the middle of the room that goes away early when the room closes its dialog
 * windows.
 */
object ToastView {
    /**
     * LiveData observing must run on the main thread.
     */
    fun showToast(context: Context, text: String, dismiss: MutableLiveData<Unit>) {
        val toast = Toast.makeText(context, text, Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        // Guards against the value LiveData delivers synchronously inside observeForever when it
        // already holds one.
        var attached = false
        val observer = object : Observer<Unit> {
            override fun onChanged(value: Unit) {
                // The value already held when observing starts is not a new dismissal.
                if (!attached) return
                toast.cancel()
                dismiss.removeObserver(this)
            }
        }
        // The observer, and with it the toast, stays registered until the next dismissal arrives.
        dismiss.observeForever(observer)
        // Set only after observeForever returns, so the immediate delivery is skipped.
        attached = true
    }
}
