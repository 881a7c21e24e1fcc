/*
 * Shows the room's slides as a switchable item that can sit in the max screen, the main video slot
 * or the speak list, and can also go full screen. It moves by detaching itself from its parent and
 * posting itself into RouterViewModel LiveData fields such as switch2MaxScreen, switch2MainVideo,
 * switch2SpeakList and switch2FullScreen. start() must be called to install the tap, double-tap
 * and load-error listeners that drive these moves. pptStatus records the current slot. While
 * closeByExtCamera is true, moves and status reads go to the external camera item held in
 * extCameraData's second element instead of to the slides.
 */
package com.baijiayun.liveuiee

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import com.baijiayun.livecore.ppt.PPTView
import com.baijiayun.livecore.ppt.photoview.OnDoubleTapListener
import com.baijiayun.livecore.ppt.whiteboard.shape.Shape
import com.baijiayun.livecore.ppt.whiteboard.shape.TextShape
import com.baijiayun.liveuibase.base.LiveRoomBaseActivity
import com.baijiayun.liveuibase.speaklist.SpeakItemType
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.speaklist.SwitchableStatus
import com.baijiayun.liveuibase.speaklist.SwitchableType
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.isAdmin
import com.baijiayun.liveuibase.utils.removeSwitchableFromParent
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.dialog.ThemeMaterialDialogBuilder

import kotlin.Pair

@SuppressLint("ViewConstructor")
class LiveEEPPTView(context: Context, val routerViewModel: RouterViewModel, attrs: AttributeSet? = null) : PPTView(context, attrs),
    Switchable {

    /**
     * Starts as MaxScreen; switchToSpeakList, switchToMainScreen and switchToMaxScreen change it
     * only when closeByExtCamera is false, and setSwitchableStatus can set it directly.
     */
    var pptStatus: SwitchableStatus = SwitchableStatus.MaxScreen  //当前的ppt 所在容器

    fun start() {
        // A single tap opens the option menu only when the slides are outside the max screen and
        // not in full screen; in every other state a tap does nothing.
        super.setOnViewTapListener { view, x, y ->
            if (getSwitchableStatus() != SwitchableStatus.MaxScreen && !inFullScreen) {
                showOptionDialog()
            }
        }
        super.setOnDoubleTapListener(object : OnDoubleTapListener {
            override fun onDoubleTapConfirmed() {

                // Outside the max screen, double-tap zoom is turned off and the slides are swapped
                // into the max screen; in the max screen or full screen, zoom is turned back on so
                // a double tap scales the page.
                if (getSwitchableStatus() != SwitchableStatus.MaxScreen && !inFullScreen) {
                    setDoubleTapScaleEnable(false)
                    switchPPTVideoSync()
                } else {
                    setDoubleTapScaleEnable(true)
                }
            }

            override fun onDoubleTapOnShape(shape: Shape?) {
                // The text of the double-tapped shape is published to editTextShape, where
                // observers can pick it up for editing.
                routerViewModel.editTextShape.value = (shape as TextShape).text
            }
        })
        super.setPPTErrorListener(object : PPTView.OnPPTErrorListener {
            override fun onAnimPPTLoadStart() {
            }

            override fun onAnimPPTLoadError(code: Int, msg: String?) {
                // Load errors are not reported while the external camera stands in for the slides.
                if (!closeByExtCamera) {
                    routerViewModel.action2PPTError.value = Pair(code, msg.orEmpty())
                }
            }

            override fun onAnimPPTLoadFinish() {
                // A finished load goes out on the same channel as errors, as code 0 with an empty
                // message.
                routerViewModel.action2PPTError.value = Pair(0, "")
            }
        })
    }

    override fun setMaxPage(page: Int) {
        // After the base class stores the page count, the page tag is refreshed and the count is
        // published to actionChangePPT2Page.
        super.setMaxPage(page)
        refreshPageTagInfo(page)
        routerViewModel.actionChangePPT2Page.value = page
    }

    override fun switchToFullScreen(enter: Boolean) {
        // The flag is set before the pair is posted, so observers that call isInFullScreen already
        // see the new state.
        inFullScreen = enter
        removeSwitchableFromParent(this)
        routerViewModel.switch2FullScreen.value = Pair(enter, this)
    }

    override fun isInFullScreen(): Boolean {
        return inFullScreen
    }

    override fun switchPPTVideoSync() {

        // Example: pptStatus is MainVideo, class has started, PPT-video sync is on and the user is
        // an admin, so a dialog offers a synced or a local swap. In any other case the local swap
        // runs at once.
        if (canSyncPPTVideo() && isMainVideo()) {

            showSwitchDialog()
        } else {
            switch2MaxScreenLocal()
        }
    }

    override fun switchPPTVideoWithoutSync(withFullScreen: Boolean) {
        // The item now in the max screen goes back to its home slot first. Inside this block,
        // isInFullScreen and setSwitchableStatus act on that item, not on the slides. A
        // full-screen item with withFullScreen false only has its status relabeled and stays in
        // full screen.
        routerViewModel.switch2MaxScreen.value?.run {
            if (getSwitchableType() == SwitchableType.MainItem) {
                if (isInFullScreen() && !withFullScreen) {
                    setSwitchableStatus(SwitchableStatus.MainVideo)
                } else {
                    if (isInFullScreen()) {
                        switchToFullScreen(false)
                    }
                    switchToMainScreen()
                }
            } else if (getSwitchableType() == SwitchableType.SpeakItem) {
                if (isInFullScreen() && !withFullScreen) {
                    setSwitchableStatus(SwitchableStatus.SpeakList)
                } else {
                    if (isInFullScreen()) {
                        switchToFullScreen(false)
                    }
                    switchToSpeakList()
                }
            }
        }


        // Same rule for the slides: if they are in full screen and withFullScreen is false, only
        // the status becomes MaxScreen. Otherwise they leave full screen and then move into the
        // max screen.
        if (isInFullScreen() && !withFullScreen) {
            setSwitchableStatus(SwitchableStatus.MaxScreen)
        } else {
            if (isInFullScreen()) {
                switchToFullScreen(false)
            }
            switchToMaxScreen()
        }

    }

    override fun switchToSpeakList() {
        // While the external camera replaces the slides, that item is moved instead and pptStatus
        // stays as it is.
        if (closeByExtCamera) {
            switchExtCameraToSpeakList()
        } else {
            removeSwitchableFromParent(this)
            routerViewModel.closeDrawingMode.value = Unit
            routerViewModel.switch2SpeakList.value = this
            pptStatus = SwitchableStatus.SpeakList
        }
    }


    override fun switchToMainScreen() {
        if (closeByExtCamera) {
            switchExtCameraToMainScreen()
        } else {
            removeSwitchableFromParent(this)
            // Drawing mode is closed when leaving for the main video slot or the speak list;
            // switchToMaxScreen does not close it.
            routerViewModel.closeDrawingMode.value = Unit
            routerViewModel.switch2MainVideo.value = this
            pptStatus = SwitchableStatus.MainVideo
        }
    }

    override fun switchToMaxScreen() {
        if (closeByExtCamera) {
            switchExtCameraToMaxScreen()
        } else {
            removeSwitchableFromParent(this)
            routerViewModel.switch2MaxScreen.value = this
            pptStatus = SwitchableStatus.MaxScreen
        }
    }


    override fun supportSwitchFull() = true
    /**
     * Swapping the slides is reported as unsupported when the room is LiveEE.
     */
    override fun supportSwitchPPT() = !routerViewModel.isLiveEE


    override fun isPlaceholderItem() = false
    override fun getView() = this
    override fun getIdentity() = "PPT"
    override fun getItemType() = SpeakItemType.PPT
    override fun replaceVideoSync(other: Switchable?) {
        other?.run {
            if (this == this@LiveEEPPTView) {
                // When other is these slides, they are reposted to their current slot; any status
                // outside the three listed does nothing.
                when ((other as LiveEEPPTView).getSwitchableStatus()) {
                    SwitchableStatus.SpeakList -> other.switchToSpeakList()
                    SwitchableStatus.MainVideo -> other.switchToMainScreen()
                    SwitchableStatus.MaxScreen -> other.switchToMaxScreen()
                    else -> {
                    }
                }

            } else {
                // the ppt takes the other item's place, the other item takes the ppt's previous place
                val myStatus = this@LiveEEPPTView.pptStatus
                // Here getSwitchableStatus is the other item's. The slides take that slot first,
                // which overwrites pptStatus, so the old slot must be saved beforehand.
                when (getSwitchableStatus()) {
                    SwitchableStatus.SpeakList -> this@LiveEEPPTView.switchToSpeakList()
                    SwitchableStatus.MainVideo -> this@LiveEEPPTView.switchToMainScreen()
                    SwitchableStatus.MaxScreen -> this@LiveEEPPTView.switchToMaxScreen()
                    else -> {
                    }
                }
                // Example: slides were in the max screen and other was in the speak list. The
                // slides now sit in the speak list, and other moves to the max screen.
                when (myStatus) {
                    SwitchableStatus.SpeakList -> other.switchToSpeakList()
                    SwitchableStatus.MainVideo -> other.switchToMainScreen()
                    SwitchableStatus.MaxScreen -> other.switchToMaxScreen()
                    else -> {
                    }
                }
            }
        }

    }

    /**
     * Returns -1 while the view is detached.
     */
    override fun getPositionInParent() = if (view.parent == null) -1 else  (view.parent as ViewGroup).indexOfChild(view)
    override fun getPPTBgColor() = ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_room_bg_color)

    override fun getSwitchableType() = SwitchableType.PPT
    override fun getSwitchableStatus(): SwitchableStatus? {
        // While the external camera stands in, that item's status is reported. It falls back to
        // pptStatus when there is no camera data or its second element is null.
        return if (closeByExtCamera) {
            return routerViewModel.extCameraData.value?.second?.getSwitchableStatus() ?: pptStatus
        } else {
            pptStatus
        }
    }

    override fun setSwitchableStatus(status: SwitchableStatus) {
        pptStatus = status
    }


    /**
     * The slides take the slot of closeItem; inside apply, isInFullScreen and getSwitchableStatus
     * read closeItem. Any status other than MainVideo or MaxScreen, null included, maps to the
     * speak list. If closeItem was in full screen, the slides then enter full screen too.
     */
    override fun syncPPTExtCamera(closeItem: Switchable) {
        closeItem.apply {

            if (isInFullScreen()) {

                when (getSwitchableStatus()) {
                    SwitchableStatus.MainVideo -> this@LiveEEPPTView.switchToMainScreen()
                    SwitchableStatus.MaxScreen -> this@LiveEEPPTView.switchToMaxScreen()
                    else -> this@LiveEEPPTView.switchToSpeakList()
                }
                this@LiveEEPPTView.switchToFullScreen(true)
            } else {
                when (getSwitchableStatus()) {
                    SwitchableStatus.MainVideo -> this@LiveEEPPTView.switchToMainScreen()
                    SwitchableStatus.MaxScreen -> this@LiveEEPPTView.switchToMaxScreen()
                    else -> this@LiveEEPPTView.switchToSpeakList()
                }
            }
        }
    }


    /**
     * Changed only by switchToFullScreen.
     */
    private var inFullScreen = false
    /**
     * Set from outside; while true, the switchTo methods and getSwitchableStatus redirect to the
     * external camera item.
     */
    var closeByExtCamera = false

    /**
     * Does nothing when extCameraData is empty or its second element is null. Unlike the slide
     * path, it neither closes drawing mode nor changes pptStatus.
     */
    private fun switchExtCameraToSpeakList() {
        routerViewModel.extCameraData.value?.run {
            this.second?.let {
                removeSwitchableFromParent(it)
                routerViewModel.switch2SpeakList.value = it
            }
        }
    }

    private fun switchExtCameraToMainScreen() {
        routerViewModel.extCameraData.value?.run {
            this.second?.let {
                removeSwitchableFromParent(it)
                routerViewModel.switch2MainVideo.value = it
            }
        }
    }

    private fun switchExtCameraToMaxScreen() {
        routerViewModel.extCameraData.value?.run {
            this.second?.let {
                removeSwitchableFromParent(it)
                routerViewModel.switch2MaxScreen.value = it
            }
        }
    }


    private fun canSwitchPPTAndMainVideo() = !routerViewModel.isLiveWall()
    /**
     * All three must hold: class started, PPT-video sync enabled and the current user an admin.
     */
    private fun canSyncPPTVideo() = routerViewModel.liveRoom.isClassStarted && routerViewModel.liveRoom.isSyncPPTVideo && isAdmin(routerViewModel.liveRoom)
    private fun isMainVideo() = pptStatus == SwitchableStatus.MainVideo


    private fun showSwitchDialog() {
        // The dialog only appears over a LiveRoomBaseActivity that is neither finishing nor
        // destroyed. Otherwise no swap happens at all.
        if (context != null && context is LiveRoomBaseActivity) {
            val activity = context as LiveRoomBaseActivity
            if (!activity.isFinishing && !activity.isDestroyed) {
                ThemeMaterialDialogBuilder(context)
                    .title(context.getString(R.string.live_exit_hint_title))
                    .content(context.getString(R.string.live_pad_sync_video_ppt))
                    .positiveText(R.string.live_pad_switch_sync)
                    .negativeText(R.string.live_pad_switch_local)

                    .negativeColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_text_color))
                    .onPositive { _, _ ->
                        switch2MaxScreenSync()
                    }
                    .onNegative { _, _ ->
                        switch2MaxScreenLocal()
                    }
                    .show()
            }
        }
    }

    private fun switch2MaxScreenSync() {
        // The room is asked to switch for everyone, and then the same local swap runs on this
        // device.
        routerViewModel.liveRoom.requestPPTVideoSwitch(false)
        switch2MaxScreenLocal()

    }

    /**
     * Sends the max-screen item home by type, MainItem to the main slot and SpeakItem to the speak
     * list, then moves the slides in. Unlike switchPPTVideoWithoutSync, it ignores full-screen
     * state.
     */
    fun switch2MaxScreenLocal() {
        routerViewModel.switch2MaxScreen.value?.run {
            when (getSwitchableType()) {
                SwitchableType.MainItem -> this.switchToMainScreen()
                SwitchableType.SpeakItem -> this.switchToSpeakList()
                else -> {
                }
            }
        }
        switchToMaxScreen()
    }


    private fun showOptionDialog() {

        if (context == null) return
        val items = mutableListOf<String>()

        // Menu order: an H5 authorization toggle when canOperateH5PPT allows it, then full screen,
        // then max screen unless the room is a live wall.
        if (!inFullScreen) {
            if (routerViewModel.canOperateH5PPT()) {
                if (!routerViewModel.liveRoom.hasH5PPTAuth()) {
                    items.add(context.getString(R.string.live_h5_ppt_auth))
                } else {
                    items.add(context.getString(R.string.live_h5_ppt_auth_cancel))
                }
            }
            items.add(context.getString(R.string.live_full_screen))
            if (canSwitchPPTAndMainVideo()) {
                items.add(context.getString(R.string.live_max_screen))
            }
        } else {
            items.add(context.getString(R.string.live_full_screen_exit))
        }

        ThemeMaterialDialogBuilder(context)
            .items(items)
            .itemsCallback { dialog, _, _, text ->
                if (context == null) {
                    return@itemsCallback
                }
                // The click is matched by comparing its text with the same string resources used
                // to build the list.
                when (text.toString()) {
                    context.getString(R.string.live_max_screen) -> {
                        switchPPTVideoSync()
                    }
                    context.getString(R.string.live_full_screen) -> {

                        switchToFullScreen(true)
                    }
                    context.getString(R.string.live_full_screen_exit) -> {

                        switchToFullScreen(false)
                    }
                    // Granting authorization is sent at once, while cancelling first asks for
                    // confirmation.
                    context.getString(R.string.live_h5_ppt_auth) -> {
                        routerViewModel.liveRoom.requestH5PPTAuth(true)
                    }
                    context.getString(R.string.live_h5_ppt_auth_cancel) -> {
                        showH5PPTAuthDialog(false)
                    }
                }
                dialog.dismiss()
            }.show()
    }

    /**
     * Only the positive button sends requestH5PPTAuth with isAuth, which the menu passes as false.
     * The negative button just closes the dialog.
     */
    private fun showH5PPTAuthDialog(isAuth: Boolean) {
        val builder = ThemeMaterialDialogBuilder(context)

        builder.title(builder.context.getString(R.string.live_h5_ppt_auth_cancel_title))
        builder.content(builder.context.getString(R.string.live_h5_ppt_auth_cancel_content))
        builder.positiveText(builder.context.getString(R.string.live_ppt_auth_cancel))
        builder.positiveColorRes(R.color.base_warning_color)
        builder.onPositive { dialog, _ ->
            routerViewModel.liveRoom.requestH5PPTAuth(isAuth)
            dialog.dismiss()
        }
        builder.negativeText(builder.context.getString(R.string.live_ppt_auth_confirm))
        builder.onNegative { dialog, _ ->
            dialog.dismiss()
        }

        builder.show()
    }


}
