/*
 * Moves a video view out of its layout into a floating overlay window when the activity pauses,
 * and puts it back when the activity resumes or a window button is tapped. onPause stores the
 * view, or creates an LPVideoView, and then checks the overlay permission on M and above. If the
 * permission is missing it shows a dialog; otherwise min detaches the view, records its parent,
 * index and params as tags, and shows the window. max reads those tags to reattach it.
 * routerViewModel.isInPiP guards both moves, and a one-second interval hides the buttons after six
 * idle ticks.
 */
package com.baijiayun.liveuibase.toolbox.pip

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.baijiayun.livecore.LiveSDK
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.wrapper.impl.LPVideoView
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.databinding.BjyBaseLayoutPipBinding
import com.baijiayun.liveuibase.utils.BaseUIUtils
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.dp
import com.baijiayun.liveuibase.utils.getScreenHeight
import com.baijiayun.liveuibase.utils.getScreenWidth
import com.baijiayun.liveuibase.utils.removeViewFromParent
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.videoplayer.ui.widget.FloatingView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * One instance serves one activity, and onDestroy must be called to dismiss the window and dialog
 * and to stop the interval.
 */
@SuppressLint("ClickableViewAccessibility")
class PiPHelper(private val activity: AppCompatActivity, private val routerViewModel: RouterViewModel) {

    companion object {
        const val TAG = "PiPHelper"
        /**
         * Request code for the settings screen; onActivityResult reacts only to this value.
         */
        const val OVERLAY_PERMISSION_REQ_CODE = 66

        /**
         * Counted in one-second interval ticks that occur only while in PiP.
         */
        const val AUTO_HIDE_TIME = 6L
    }

    /**
     * Inflated without a parent; the root becomes the floating window content and videoContainer
     * receives the moved view.
     */
    private val binding: BjyBaseLayoutPipBinding = BjyBaseLayoutPipBinding.bind(View.inflate(activity, R.layout.bjy_base_layout_pip, null))

    /**
     * Built on the application context; the background and the corners are both rounded to 10 dp.
     */
    private val floatingView = FloatingView(activity.applicationContext, binding.root).apply {
        setBackground(DrawableBuilder().solidColor(ContextCompat.getColor(activity, R.color.base_half_black))
                .cornerRadius(DisplayUtils.dip2px(activity, 10f)).build())
        BaseUIUtils.setRoundCorner(this, 10f.dp)
    }

    private val am by lazy {
        activity.getSystemService(AppCompatActivity.ACTIVITY_SERVICE) as ActivityManager
    }

    /**
     * The view moved by min and max; it is set by either onPause overload.
     */
    private var videoView: View? = null

    private var dialog: AlertDialog? = null
    /**
     * Kept separately from the dialog so repeated pauses don't show it twice; the dismiss listener
     * clears it.
     */
    private var isDialogShowing = false

    private var disposeOfAutoHide: Disposable? = null
    /**
     * Ticks spent in PiP since the last touch; the root's touch listener resets it.
     */
    private var noTouchTime = 0
    private var isClearScreen = false

    /**
     * Only the close and back buttons toggle; the flag stops the interval from hiding them again.
     */
    private fun clearScreen(isClearScreen: Boolean) {
        this.isClearScreen = isClearScreen
        val v = if (isClearScreen) View.GONE else View.VISIBLE
        binding.closeIv.visibility = v
        binding.backIv.visibility = v
    }

    private fun createDefaultView(): View {
        val lpVideoView = LPVideoView(activity).apply {
            setAspectRatio(LPConstants.LPAspectRatio.Fill)
        }
        BaseUIUtils.setRoundCorner(lpVideoView, 10f.dp)
        return lpVideoView
    }

    /**
     * Reverses min by re-adding the view at its stored index with its stored params. If any tag is
     * missing or of the wrong type, the view is only removed from the window, though isInPiP still
     * becomes false.
     */
    private fun max(view: View?) {
        if (routerViewModel.isInPiP && null != view) {
            routerViewModel.isInPiP = false
            removeViewFromParent(view)
            val index = view.getTag(R.id.pip_index_of_parent)
            val parent = view.getTag(R.id.pip_parent)
            val params = view.getTag(R.id.pip_child_params)
            if (parent != null && parent is ViewGroup && index is Int && params is ViewGroup.LayoutParams) {
                parent.addView(view, index, params)
            }
        }
    }

    /**
     * Tags are saved before removeView because the index is gone after removal; a view at index 2
     * is later re-added at index 2.
     */
    private fun min(view: View?) {
        if (!routerViewModel.isInPiP && null != view) {
            routerViewModel.isInPiP = true
            (view.parent as? ViewGroup)?.apply {
                val index = indexOfChild(view)
                if (index != -1) {
                    view.setTag(R.id.pip_index_of_parent, index)
                    view.setTag(R.id.pip_parent, this)
                    view.setTag(R.id.pip_child_params, view.layoutParams)
                    removeView(view)
                }
            }

            // removeAllViews drops any earlier occupant, so the container holds just this view,
            // filling it.
            binding.videoContainer.apply {
                removeAllViews()
                addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }

            // For an LPVideoView, the player closes "-1" playback and restarts it on this view.
            videoView?.apply {
                if (this is LPVideoView) {
                    routerViewModel.liveRoom.player.playAVClose("-1")
                    routerViewModel.liveRoom.player.playVideo("-1", this)
                }
            }

            showFloatingView()
        }
    }

    /**
     * Built once and reused. The positive button opens the overlay permission screen for this
     * package only if the permission is still missing, and the result returns through
     * onActivityResult.
     */
    private fun openOverlayDialog() {
        if (isDialogShowing) return
        if (null == dialog) {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(activity.getString(R.string.bjy_base_floating_window_tip))
            builder.setNegativeButton(activity.getString(R.string.bjy_base_open_later)) { dialog, _ ->
                dialog.dismiss()
            }
            builder.setPositiveButton(activity.getString(R.string.bjy_base_open_now)) { _, _ ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.packageName))
                    activity.startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE)
                }
            }
            builder.setOnDismissListener { isDialogShowing = false }
            dialog = builder.create()
        }
        isDialogShowing = true
        dialog?.show()
    }

    /**
     * Below M no check is made and min runs at once. Granting the permission through the dialog
     * doesn't move the view; a later onPause does.
     */
    private fun requestDrawOverLays() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            openOverlayDialog()
        } else {
            min(videoView)
        }
    }

    /**
     * The window is 224x126 dp at y 0, with x equal to the shorter screen side minus 204 dp; on a
     * 360 dp wide screen x is 156 dp.
     */
    private fun showFloatingView() {
        if (!floatingView.isShown) {
            floatingView.show(224f.dp.toInt(), 126f.dp.toInt(),
                    activity.getScreenWidth().coerceAtMost(activity.getScreenHeight()) - 204f.dp.toInt(), 0)
        }
    }

    init {
        // Close stops playback unless audio-back mode is on, then restores the view.
        binding.closeIv.setOnClickListener {
            if (!LiveSDK.isAudioBackOpen) {
                routerViewModel.liveRoom.player.playAVClose("-1")
            }
            onResume()
        }

        // Brings this activity's task to the front, then restores the view.
        binding.backIv.setOnClickListener {
            am.moveTaskToFront(activity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            for (appTask in am.appTasks) {
                if (appTask.taskInfo.id == activity.taskId) {
                    appTask.moveToFront()
                    break
                }
            }
            onResume()
        }
        // Hide the controls after AUTO_HIDE_TIME seconds without touch while in PiP
        disposeOfAutoHide = Observable.interval(1, TimeUnit.SECONDS)
                .filter { this@PiPHelper.routerViewModel.isInPiP }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (++noTouchTime >= AUTO_HIDE_TIME && !isClearScreen) {
                        clearScreen(true)
                    }
                }
        // Returns false so children still receive the event, and taps on the buttons keep working.
        binding.root.setOnTouchListener { _, _ ->
            clearScreen(false)
            noTouchTime = 0
            false
        }
    }

    /**
     * Only shows a toast while the permission is still denied.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(activity)) {
                    Toast.makeText(activity, activity.getString(R.string.bjy_base_floating_window_permission_toast), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Disposing ends the interval for good, so auto-hide doesn't run again on this instance.
     */
    fun onDestroy() {
        if (floatingView.isShown) {
            floatingView.dismiss()
        }
        dialog?.dismiss()
        disposeOfAutoHide?.dispose()
    }

    /**
     * Replaces any stored view before trying to move it.
     */
    fun onPause(view: View) {
        this.videoView = view
        requestDrawOverLays()
    }

    /**
     * The window is dismissed before max reattaches the view; max does nothing unless in PiP.
     */
    fun onResume() {
        if (floatingView.isShown) {
            floatingView.dismiss()
        }
        max(videoView)
    }

    /**
     * Creates a default view only on first use. It has no parent, so min just places it in the
     * window and max later only removes it.
     */
    fun onPause() {
        videoView = videoView ?: createDefaultView()
        requestDrawOverLays()
    }
}
