/*
 * Moves a video view out of the activity layout into a floating overlay window when the host
 * stops, and puts it back on resume or when the window's back or close button is pressed. The host
 * must forward onStop with the view, onResume, onActivityResult and onDestroy. Without overlay
 * permission on API 23 and above, onStop only opens a dialog that leads to the settings screen,
 * and the view stays where it is. min saves the view's parent, index and layout params as view
 * tags so that max can restore them. A one-second timer hides the window's controls once enough
 * seconds pass without a touch, and any touch on the window shows them again.
 */
package com.baijiayun.videoplayer.ui.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.baijiayun.videoplayer.player.PlayerStatus
import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.databinding.BjyPbLayoutPipBinding
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder
import com.baijiayun.videoplayer.ui.widget.BJYVideoView
import com.baijiayun.videoplayer.ui.widget.FloatingView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * @description 播放器画中画帮助类
 */
@SuppressLint("ClickableViewAccessibility")
class PiPHelper(private val activity: AppCompatActivity, private val player: IBJYVideoPlayer) {
    
    private val am: ActivityManager by lazy { activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager }
    private val floatingView: FloatingView
    private val binding: BjyPbLayoutPipBinding
    /**
     * Guards min and max so each runs once per transition, and gates the auto-hide timer.
     */
    private var isInPiP = false
    private var isDialogShowing = false
    private var dialog: AlertDialog? = null
    private var videoView: View? = null
    /**
     * Seconds counted by the timer since the last touch on the window.
     */
    private var noTouchTime = 0
    private var isClearScreen = false
    private var disposeOfAutoHide: Disposable? = null

    init {
        val v = View.inflate(activity, R.layout.bjy_pb_layout_pip, null)
        floatingView =
            FloatingView(activity.applicationContext, v)
        floatingView.setBackground(
            DrawableBuilder()
                .solidColor(ContextCompat.getColor(activity, R.color.pb_half_black))
                .cornerRadius(Utils.dip2px(activity, 10f)).build()
        )
        Utils.setRoundCorner(floatingView, Utils.dip2px(activity, 10f))

        binding = BjyPbLayoutPipBinding.bind(v)
        binding.closeIv.setOnClickListener {
            player.pause()
            onResume()
        }
        binding.backIv.setOnClickListener {
            // The task is moved forward twice, once by id and once through its AppTask, and
            // onResume then puts the view back into the activity.
            am.moveTaskToFront(activity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            val recentTasks: List<ActivityManager.AppTask> = am.appTasks
            for (task in recentTasks) {
                if (task.taskInfo.id == activity.taskId) {
                    task.moveToFront()
                    break
                }
            }
            onResume()

        }
        binding.playIv.setOnClickListener {
            // Selected means paused; setPlayingWhenPause records the choice so that min knows
            // whether to resume playback on the next entry.
            binding.playIv.isSelected = !binding.playIv.isSelected
            if (binding.playIv.isSelected) {
                player.pause()
                player.setPlayingWhenPause(false)
            } else {
                player.play()
                player.setPlayingWhenPause(true)
            }
        }
        binding.playerSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek, so progress set by the playing-time listener does not seek
                // back into the player.
                if (fromUser){
                    player.seek(progress)
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        player.addOnPlayingTimeChangeListener { currentTime, _ ->
            binding.playerSeekBar.progress  = currentTime
        }
        player.addOnPlayerStatusChangeListener {
            Log.d(TAG, "${it.name}")
            // Any status other than started shows the paused icon; only the play button or min
            // clear it again.
            if (it != PlayerStatus.STATE_STARTED){
                binding.playIv.isSelected = true
            }
        }
        // Ticks every second and drops ticks while not in the window; for example, after six ticks
        // with no touch the controls hide.
        disposeOfAutoHide =  Observable.interval(1L,TimeUnit.SECONDS)
            .filter { isInPiP }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                noTouchTime++
                if (!isClearScreen){
                    if (noTouchTime >= AUTO_HIDE_TIME){
                        clearScreen(true)
                    }
                }
            })
        // Returns false so the touch still reaches the buttons and seek bar underneath.
        binding.root.setOnTouchListener { _, _ ->
            clearScreen(false)
            noTouchTime = 0
            false
        }
    }
    private fun clearScreen(isClearScreen : Boolean){
        this.isClearScreen = isClearScreen
        val visible = if (isClearScreen)  View.GONE else View.VISIBLE
        binding.playIv.visibility = visible
        binding.closeIv.visibility = visible
        binding.backIv.visibility = visible
        binding.playerSeekBar.visibility = visible
    }

    /**
     * Does nothing unless the view was moved by min. The view is re-added only if all three saved
     * tags exist and have the expected types; otherwise it is left detached.
     */
    private fun max(child: View?) {
        if (!isInPiP) return
        if (child == null) return
        isInPiP = false
        removeViewFromParent(child)
        val index = child.getTag(R.id.pip_index_of_parent)
        val parent = child.getTag(R.id.pip_parent)
        val params = child.getTag(R.id.pip_child_params)
        if (parent != null && parent is ViewGroup && index is Int && params is ViewGroup.LayoutParams)
            parent.addView(child, index, params)
        if (child is BJYVideoView){
            child.setComponentVisibility(View.VISIBLE)
        }
    }

    /**
     * Copies play state, duration and position from the player into the window's controls before
     * moving the view.
     */
    private fun min(child: View?) {
        if (isInPiP) return
        if (child == null) return
        isInPiP = true
        if (player.isPlayingWhenPause){
            player.play()
            binding.playIv.isSelected = false
        } else {
            binding.playIv.isSelected = true
        }
        binding.playerSeekBar.max = player.duration
        binding.playerSeekBar.progress = player.currentPosition
        val parent = if (child.parent is View) child.parent as ViewGroup else null
        parent?.run {
            val index = indexOfChild(child)
            // An index of -1 means the view is not really a child, so nothing is saved and max
            // will not re-add it.
            if (index != -1) {
                child.setTag(R.id.pip_index_of_parent, index)
                child.setTag(R.id.pip_parent, parent)
                child.setTag(R.id.pip_child_params, child.layoutParams)
                removeView(child)
            }
        }
        binding.videoContainer.removeAllViews()
        // -1 is MATCH_PARENT for both width and height.
        binding.videoContainer.addView(child, -1, -1)

        if (child is BJYVideoView){
            child.setComponentVisibility(View.GONE)
        }
        showFloatingView()
    }

    private fun openOverlayDialog() {
        if (isDialogShowing) return
        // The dialog is built once and reused; isDialogShowing is reset by the dismiss listener,
        // so a second call while it is open does nothing.
        if (dialog == null) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
            builder.setTitle(activity.getString(R.string.bjy_player_floating_window_tip)) //设置标题
            builder.setNegativeButton(
                activity.getString(R.string.bjy_player_open_later)
            ) { dialog, which -> //设置取消按钮
                dialog.dismiss()
            }
            builder.setPositiveButton(
                activity.getString(R.string.bjy_player_open_now)
            ) { dialog, which ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(
                        activity
                    )
                ) {
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.packageName)
                    ).run {
                        activity.startActivityForResult(this,
                            OVERLAY_PERMISSION_REQ_CODE
                        )
                    }
                }
            }
            builder.setOnDismissListener {
                isDialogShowing = false
            }
            dialog = builder.create()
        }
        isDialogShowing = true
        dialog?.show()
    }

    private fun removeViewFromParent(view: View?) {
        view?.parent
            ?.run {
                (this as ViewGroup).removeView(view)
            }
    }


    private fun requestDrawOverLays(){
        // Below API 23 no runtime check applies, so the view moves to the window at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            openOverlayDialog()
        } else {
            //悬浮窗是开启的
            min(videoView)
        }
    }

    private fun showFloatingView() {
        if (floatingView.isShown) return
        // Sizes of 224 and 126 dp, then an offset of the shorter screen side minus 212 dp (a 360
        // dp short side gives 148 dp), and 0.
        floatingView.show(
            Utils.dip2px(activity, 224f),
            Utils.dip2px(activity, 126f),
            Utils.getScreenWidth(activity).coerceAtMost(Utils.getScreenHeight(activity))
                    - Utils.dip2px(activity, 224f - 12f),
            0
        )
    }

    /**
     * Only dismisses the dialog and shows a toast if permission was refused; a granted permission
     * takes effect at the next onStop.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            OVERLAY_PERMISSION_REQ_CODE -> {
                dialog?.dismiss()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(
                        activity
                    )
                ) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.bjy_player_floating_window_permission_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
    fun onDestroy(){
        if (floatingView.isShown){
            floatingView.dismiss()
        }
        dialog?.dismiss()
        // Without this, the interval keeps ticking after the activity is gone.
        disposeOfAutoHide?.dispose()
    }
    
    fun onResume(){
        // Dismisses the window before max moves the view back into the activity layout.
        if (floatingView.isShown){
            floatingView.dismiss()
        }
        max(videoView)
    }
    
    fun onStop(videoView: View){
        // Kept so onResume and the permission path know which view to move.
        this.videoView = videoView
        requestDrawOverLays()
    }

    companion object {
        const val TAG = "PiPHelper"
        const val OVERLAY_PERMISSION_REQ_CODE = 0x42
        /**
         * Counted in one-second timer ticks.
         */
        const val AUTO_HIDE_TIME = 6L
    }
}
