/*
 * Gives live-room fragments a common lifecycle: the view is inflated from getLayoutId, the
 * activity-scoped router ViewModel is fetched, and then init, initViewModel and observeActions run
 * in that order. It also offers child-fragment and dialog helpers that tolerate state loss, a
 * UI-thread toast, a one-second click throttle and a write-storage permission check. Subscriptions
 * added to compositeDisposable live until onDestroy, while the click throttle is disposed in
 * onDestroyView.
 */
package com.ixrazo.baijiayun.live.ui.base

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.livecore.utils.ToastCompat
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseDialogFragment
import com.baijiayun.liveuibase.base.BaseViewModelFactory
import com.baijiayun.liveuibase.utils.RxUtils
import com.baijiayun.liveuibase.widgets.dialog.ThemeMaterialDialogBuilder

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * 这个BaseFragment 没有直播间的数据
 * 只是基础方法
 * 页面初始化
 * ViewMoel 初始化
 * Rxjava相关
 * 弹框的相关
 * toast
 *
 */
abstract class HxlBasePBFragment : Fragment() {

    /**
     * Set in onViewCreated only while an activity is attached; reading it before then throws.
     */
    lateinit var routerViewModel: HxlPBRouterViewModel
    lateinit var contextReference: Context
    //用于 避免快速点击 按钮不可用
    private var disposeOfClickable: Disposable? = null
    abstract fun getLayoutId(): Int

    open fun init(contentView: View) {}

    abstract fun initViewModel()

    open fun observeActions() {}

    /**
     * Disposed in onDestroy; subclasses add their subscriptions here so they end with the
     * fragment.
     */
    val compositeDisposable = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.contextReference = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 路由 ViewModel 的作用域为宿主 Activity
        activity?.let {
            this.routerViewModel = BaseViewModelFactory {
                HxlPBRouterViewModel()
            }.let { factory ->
                ViewModelProvider(it, factory).get(HxlPBRouterViewModel::class.java)
            }
        }

        // Runs after routerViewModel is assigned, so subclasses may read it in these hooks.
        this.init(view)
        this.initViewModel()
        this.observeActions()
    }


    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    /**
     * close exist same [DialogFragment]
     */
    private fun closeExistSameDialog(dialogFragment: BaseDialogFragment) {
        // Tags use the dialog's simple class name, so a dialog of the same class is dismissed
        // before a new one is shown.
        val existFragmentByTag = childFragmentManager.findFragmentByTag(dialogFragment.javaClass.simpleName)
        if (existFragmentByTag is BaseDialogFragment) {
            existFragmentByTag.dismissAllowingStateLoss()
        }
    }

    fun addFragment(containerId: Int, fragment: Fragment, tag:String? = null) {
        val transaction = this.childFragmentManager.beginTransaction()
        if(tag == null){
            transaction.add(containerId, fragment)
        } else {
            transaction.add(containerId, fragment, tag)
        }

        // Allowing state loss lets the add go through even after the host saved its state, though
        // the change may be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    private fun isActivityFinish(): Boolean{
        val activity = activity
        // True when detached or when the activity is finishing or destroyed; dialogs are skipped
        // in those states.
        return activity == null || activity.isFinishing || activity.isDestroyed
    }

    /**
     * 显示前先关闭同类的已有对话框
     */
    open fun showDialogFragment(dialogFragment: BaseDialogFragment){
        if(isActivityFinish()) return
        closeExistSameDialog(dialogFragment)
        dialogFragment.show(childFragmentManager, dialogFragment.javaClass.simpleName)
    }

    fun showToastMessage(message: String){
        if (TextUtils.isEmpty(message)) return
        val currentActivity = activity
        // The check is repeated inside the runnable because the activity can finish between
        // posting and running.
        currentActivity?.runOnUiThread {
            if (!currentActivity.isFinishing && !currentActivity.isDestroyed) {
                ToastCompat.showToastCenter(currentActivity, message, Toast.LENGTH_SHORT)
            }
        }
    }

    /**
     * 防止快速点击
     */
    fun clickableCheck(): Boolean{
        // The first call starts a one-second timer and returns true; calls within that second
        // return false; once the timer disposes itself, the next call passes again. Example: taps
        // at 0 s, 0.4 s and 1.2 s give true, false, true.
        if(disposeOfClickable == null || disposeOfClickable!!.isDisposed){
            disposeOfClickable = Observable.timer(1, TimeUnit.SECONDS).subscribe {
                RxUtils.dispose(disposeOfClickable)
            }
            return true
        }
        return false
    }

    // 动态申请写文件权限的请求码
    private val REQUEST_CODE_PERMISSION_WRITE = 0x04
    /**
     * 判断是否有写文件权限,没有权限申请
     * @return 是否有写文件权限
     */
    fun checkWriteFilePermission(): Boolean {
        val activity = activity
        if (null != activity) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true
            }
            // When not granted the request is sent and false returned; the outcome arrives later
            // in onRequestPermissionsResult. Without an activity the result is false and nothing
            // is requested.
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CODE_PERMISSION_WRITE)
        }
        return false
    }

    private fun mapType2String(type: Int): String {
        var typeString = ""
        // Only the write-permission request code has a message; any other code yields an empty
        // string.
        if (type == REQUEST_CODE_PERMISSION_WRITE) {
            typeString = getString(R.string.live_no_write_permission)
        }
        return typeString
    }

    private fun showSystemSettingDialog(permissionType: Int) {
        val activity = activity
        if (null == activity || activity.isFinishing) {
            return
        }
        ThemeMaterialDialogBuilder(activity)
            .title(getString(R.string.live_sweet_hint))
            .content(mapType2String(permissionType))
            .positiveText(getString(R.string.live_quiz_dialog_confirm))
            .onPositive { dialog, _ -> dialog.dismiss() }
            .canceledOnTouchOutside(true)
            .build()
            .show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a pending click timer so it does not outlive the view.
        LPRxUtils.dispose(disposeOfClickable)
    }

}
