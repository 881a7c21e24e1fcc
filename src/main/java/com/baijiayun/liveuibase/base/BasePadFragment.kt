/*
 * Base for room panels: it inflates getLayoutId(), fetches the activity-scoped RouterViewModel in
 * onViewCreated, then calls init and observeActions in that order, so both can use
 * routerViewModel. Subscriptions added to compositeDisposable last until onDestroy, and dialogs
 * are shown through the child fragment manager.
 */
package com.baijiayun.liveuibase.base

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.livecore.utils.ToastCompat
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * A panel of the live room: it shares the room screen's RouterViewModel, sets up its views in
 * init(view), then observes the router in observeActions().
 */
abstract class BasePadFragment : Fragment() {

    /**
     * lateinit: reading it before onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var routerViewModel: RouterViewModel
    lateinit var contextReference: Context

    val compositeDisposable = CompositeDisposable()

    abstract fun getLayoutId(): Int

    open fun init(view: View) {}

    open fun observeActions() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        contextReference = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The room screen's store holds the one RouterViewModel of the room.
        routerViewModel = ViewModelProvider(requireActivity(), BaseViewModelFactory { RouterViewModel() })
            .get(RouterViewModel::class.java)
        init(view)
        observeActions()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After dispose, anything added to the CompositeDisposable is disposed at once.
        compositeDisposable.dispose()
    }

    /**
     * Shows the dialog, after closing an open one of the same class.
     */
    open fun showDialogFragment(dialogFragment: BaseDialogFragment) {
        val activity = activity
        // Showing on a finishing or destroyed activity would fail, so the dialog is skipped.
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        val tag = dialogFragment.javaClass.simpleName
        (childFragmentManager.findFragmentByTag(tag) as? BaseDialogFragment)?.dismissAllowingStateLoss()
        dialogFragment.show(childFragmentManager, tag)
    }

    fun showToastMessage(message: String) {
        if (TextUtils.isEmpty(message)) return
        val currentActivity = activity ?: return
        // runOnUiThread lets this be called from Rx or network threads; the activity is checked
        // again inside because it may finish before the runnable runs.
        currentActivity.runOnUiThread {
            if (!currentActivity.isFinishing && !currentActivity.isDestroyed) {
                ToastCompat.showToastCenter(currentActivity, message, Toast.LENGTH_SHORT)
            }
        }
    }
}
