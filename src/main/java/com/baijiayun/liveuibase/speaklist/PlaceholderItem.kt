/*
 * Placeholder entry in the speaker list that fills the main switchable slot without a real user or
 * stream: it inflates an item layout, registers clicks on it and starts in MainVideo status. Its
 * option dialog offers entering or leaving full screen and a maximise action. Maximising goes
 * through switchPPTVideoSync, which asks a teacher or assistant in a started, synced class whether
 * to switch for everyone or only locally, and otherwise switches locally at once. Both dialogs it
 * creates are kept so onRemove can close them.
 */
package com.baijiayun.liveuibase.speaklist

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.LPUserModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.LiveRoomBaseActivity
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.dialog.ThemeMaterialDialogBuilder

open class PlaceholderItem(viewGroup: ViewGroup, routerViewModel: RouterViewModel) : BaseSwitchItem(routerViewModel), Playable {
    private var switchDialog: Dialog? = null
    private var optionsDialog: Dialog? = null
    /**
     * Resolved on first use; the cast throws ClassCastException if the view group's context is not
     * an Activity.
     */
    val context: Activity by lazy { viewGroup.context as Activity }
    private fun getString(@StringRes resId: Int): String {
        return context.getString(resId)
    }

    private fun showSwitchDialog() {
        // Outside LiveRoomBaseActivity the sync prompt is not shown, so no switch happens at all.
        if (context !is LiveRoomBaseActivity) {
            return
        }
        // Avoids showing a dialog over an activity that is going away.
        if (context.isFinishing || context.isDestroyed)
            return
        switchDialog = ThemeMaterialDialogBuilder(context)
            .title(getString(R.string.live_exit_hint_title))
            .content(getString(R.string.live_pad_sync_video_ppt))
            .positiveText(R.string.live_pad_switch_sync)
            .negativeText(R.string.live_pad_switch_local)
            .negativeColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_text_color))
            .onPositive { _, _ -> switch2MaxScreenSync() }
            .onNegative { _, _ -> switch2MaxScreenLocal() }
            .show()
    }

    private fun switch2MaxScreenSync() {
        // Asks the room to switch PPT and video for everyone, then does the same local switch as
        // the negative button.
        liveRoom.requestPPTVideoSwitch(true)
        switch2MaxScreenLocal()
    }

    private fun switch2MaxScreenLocal() {
        // super is needed because this class overrides switchPPTVideoSync with the sync check; an
        // unqualified call would loop back into the dialog.
        super.switchPPTVideoSync()
    }

    override fun getItemType(): SpeakItemType {
        return SpeakItemType.Presenter
    }

    override fun getSwitchableType(): SwitchableType {
        return SwitchableType.MainItem
    }

    /**
     * Closes whichever dialog is still showing, so none outlives the removed item.
     */
    fun onRemove() {
        if (optionsDialog?.isShowing == true) {
            optionsDialog?.dismiss()
        }
        if (switchDialog?.isShowing == true) {
            switchDialog?.dismiss()
        }
    }

    override fun showOptionDialog() {
        val items = arrayListOf<String>()
        if (supportSwitchFull()) {
            when {
                isInFullScreen() -> {
                    items.add(getString(R.string.live_full_screen_exit))
                }
                // getSwitchableType returns MainItem here, so unless a subclass overrides it the
                // full-screen entry is added whenever the item is not already full screen.
                getSwitchableType() != SwitchableType.SpeakItem -> {
                    items.add(getString(R.string.live_full_screen))
                }
            }
        }
        // Maximise is offered only outside LiveEE rooms, outside full screen, and when the base
        // allows switching PPT and main video.
        if (!routerListener.isLiveEE && !isInFullScreen() && canSwitchPPTAndMainVideo()) {
            items.add(getString(R.string.live_max_screen))
        }
        // No dialog when no option applies, for example full screen unsupported and maximise
        // blocked.
        if (context.isFinishing || items.isEmpty()) {
            return
        }
        this.optionsDialog = ThemeMaterialDialogBuilder(context)
            .items(items)
            .itemsCallback { dialog, _, _, text ->
                if (!context.isFinishing && !context.isDestroyed) {
                    // Items are matched by their displayed label, so the three label strings must
                    // stay distinct.
                    when (text.toString()) {
                        getString(R.string.live_max_screen) -> {
                            switchPPTVideoSync()
                        }
                        getString(R.string.live_full_screen) -> {
                            switchToFullScreen(true)
                        }
                        getString(R.string.live_full_screen_exit) -> {
                            switchToFullScreen(false)
                        }
                    }
                    dialog.dismiss()
                }
            }
            .show()
    }

    val liveRoom: LiveRoom by lazy { routerViewModel.liveRoom }

    /**
     * 切换 PPT 与视频时的同步逻辑
     */
    override fun switchPPTVideoSync() {
        // Example: an assistant in a synced, started class gets needSync true and the prompt; the
        // same assistant before class starts switches locally at once.
        val needSync = liveRoom.isSyncPPTVideo && (liveRoom.isTeacherOrAssistant || liveRoom.isGroupTeacherOrAssistant)
                && liveRoom.isClassStarted
        if (needSync) {
            showSwitchDialog()
        } else {
            switch2MaxScreenLocal()
        }
    }

    /**
     * A placeholder has no real user, so a fresh empty model is returned; the stream queries below
     * all report false.
     */
    override fun getUser(): LPUserModel {
        return LPUserModel()
    }

    override fun isAudioStreaming(): Boolean {
        return false
    }

    /**
     * Unlike the stream queries, clear-screen stays allowed for the placeholder.
     */
    override fun enableClearScreen(): Boolean {
        return true
    }

    override fun getIdentity(): String {
        return ""
    }

    override fun isVideoStreaming(): Boolean {
        return false
    }

    override fun isPlaceholderItem(): Boolean {
        return true
    }

    override fun hasAudio(): Boolean {
        return false
    }

    override fun hasVideo(): Boolean {
        return false
    }

    override fun isStreaming(): Boolean {
        return false
    }

    /**
     * Award, refresh and stop calls do nothing because nothing is playing.
     */
    override fun notifyAwardChange(count: Int) {
    }

    override fun refreshPlayable(enableVideo: Boolean, enableAudio: Boolean) {
    }

    override fun refreshPlayable() {
    }

    override fun getView(): ViewGroup {
        return container
    }

    override fun stopStreaming() {
    }

    /**
     * Assigned in the init block below; reading it before that block runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var container: ViewGroup

    init {
        // attachToRoot false keeps viewGroup's layout params without adding the view; getView
        // hands it to the caller to place.
        container = LayoutInflater.from(context).inflate(R.layout.bjy_base_layout_item_video, viewGroup, false) as ViewGroup
        registerClickEvent(container)
        status = SwitchableStatus.MainVideo
    }
}
