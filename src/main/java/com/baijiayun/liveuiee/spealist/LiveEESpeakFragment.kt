/*
 * Keeps a FlexboxLayout of speaker video tiles, holding at most MAX_SIZE of them, in step with the
 * live room's speakers. Once routerViewModel.actionNavigateToMain emits true, initSuccess
 * subscribes to the router's LiveData streams. Local, remote and presenter changes go to
 * ItemPositionHelper, which returns ADD/REMOVE/FULLSCREEN action lists. takeItemActions applies
 * those lists either to the container or to the main video slot. After each add, remove or class
 * end, speakListCount is set to the container's child count. Observers registered with
 * observeForever are removed by hand in onDestroyView; the others are bound to this fragment's
 * lifecycle.
 */
package com.baijiayun.liveuiee.spealist

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.imodels.IMediaModel
import com.baijiayun.livecore.models.imodels.IUserModel
import com.baijiayun.livecore.utils.CommonUtils
import com.baijiayun.livecore.utils.LPLogger
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.base.BaseViewModelFactory
import com.baijiayun.liveuibase.speaklist.ItemPositionHelper
import com.baijiayun.liveuibase.speaklist.SpeakItemType
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.speaklist.SwitchableType
import com.baijiayun.liveuibase.speaklist.item.LocalItem
import com.baijiayun.liveuibase.speaklist.item.RemoteItem
import com.baijiayun.liveuibase.utils.getScreenHeight
import com.baijiayun.liveuibase.utils.getScreenWidth
import com.baijiayun.liveuibase.utils.removeSwitchableFromParent
import com.baijiayun.liveuibase.viewmodel.SpeakViewModel
import com.baijiayun.liveuiee.R
import com.baijiayun.liveuiee.databinding.BjyEeFragmentPadSpeakersBinding
import com.google.android.flexbox.FlexboxLayout
import com.ixrazo.baijiayun.live.ui.HxlBjyUiConvert.SpeakFragmentCover

class LiveEESpeakFragment : BasePadFragment() {

    companion object {

        /**
         * Upper bound on tiles in the container. addView drops anything past it, and
         * notifyLocalPlayableChange and removeSwitchable also check it before placing tiles.
         */
        const val MAX_SIZE = 6

        fun newInstance(): LiveEESpeakFragment {
            return LiveEESpeakFragment()
        }
    }

    /** ViewModel 门户聚合管理 */
    private val speakViewModel: SpeakViewModel by lazy {
        // Built through the factory with routerViewModel and scoped to this fragment; being lazy,
        // it is first created when navigateToMainObserver calls subscribe.
        ViewModelProvider(this, BaseViewModelFactory { SpeakViewModel(routerViewModel) })
            .get(SpeakViewModel::class.java)
    }

    private val TAG = "SpeakFragment"

    /**
     * Assigned in init; any observer that touches it before init runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var container: FlexboxLayout

    /** 位置管理帮助类 */
    private val positionHelper: ItemPositionHelper by lazy { ItemPositionHelper() }

    override fun getLayoutId(): Int = R.layout.bjy_ee_fragment_pad_speakers

    private val liveRoom by lazy { routerViewModel.liveRoom }

    /**
     * On a non-null kick-out signal, unregisters every speak item that is a LifecycleObserver from
     * this fragment's lifecycle.
     */
    private val kickOutObserver: Observer<Unit?>  by lazy {
        Observer {
            if (it != null) {
                positionHelper.speakItems.forEach {
                    if (it is LifecycleObserver) {
                        lifecycle.removeObserver(it)
                    }
                }
            }
        }
    }

    /**
     * After screen sharing ends in the background, finds the current user's tile by userId and,
     * only if it is the local tile, resets its stopped state.
     */
    private val screenShareEndBackstageObserver: Observer<Unit> by lazy {
        Observer<Unit> {
            if(it!= null){
                val speakItemByIdentity = positionHelper.getSpeakItemByIdentity(liveRoom.currentUser.userId)
                if (speakItemByIdentity is LiveEELocalVideoItem)
                    speakItemByIdentity.resetOnStopState()
            }
        }
    }
    /**
     * Only a true value acts. It registers all remaining observers in initSuccess before
     * speakViewModel subscribes, so the subscription's first emissions find observers in place.
     */
    private val navigateToMainObserver: Observer<Boolean> by lazy {
        Observer<Boolean> {
            if (it == true) {
                initSuccess()
                speakViewModel.subscribe()
            }
        }
    }
    private val remotePlayableObserver: Observer<IMediaModel?> by lazy {
        Observer<IMediaModel?> { notifyRemotePlayableChange(it) }
    }
    private val presenterChangeObserver: Observer<Pair<String, IMediaModel>> by lazy {
        Observer<Pair<String, IMediaModel>> {
            notifyPresenterChange(
                it
            )
        }
    }
    /**
     * On class end, showClassEnd clears the helper, the container and the count.
     */
    private val classEndObserver: Observer<Unit> by lazy {
        Observer<Unit> {
            showClassEnd()
        }
    }

    /**
     * Computed once on first use, so later rotation does not resize tiles. Width is 2/9 of the
     * screen width in portrait, otherwise 2/9 of the screen height, using integer division. Height
     * follows the aspect ratio of the default definition. Example: a 1080 side gives w = 2160/9 =
     * 240, so h = 135 at 16:9 (720 or above) or 180 at 4:3.
     */
    private val speakParams: ConstraintLayout.LayoutParams by lazy {

        val screenWidth: Int = if (activity?.requestedOrientation == SCREEN_ORIENTATION_PORTRAIT) {
            requireContext().getScreenWidth()
        } else {
            requireContext().getScreenHeight()
        }
        val w = screenWidth * 2 / 9

        val w2h = if (liveRoom.partnerConfig.getDefaultDefinition(true).typeValue >= LPConstants.LPResolutionType._720.typeValue) {
            16f / 9f
        } else {
            4f / 3f
        }
        val h = (w / w2h).toInt()
        ConstraintLayout.LayoutParams(w, h)
    }

    /**
     * Puts a tile that comes back to the list into its old slot: it is detached first, then placed
     * at the index the helper remembers. A local tile returns only with video, a remote one only
     * with audio, video or keep-alive, and any other kind always returns. Nothing happens when the
     * fragment has no context.
     */
    private val switch2SpeakObserver: Observer<Switchable?> by lazy {
        Observer<Switchable?> { switchable ->

            if (switchable != null && context != null) {
                removeSwitchableFromParent(switchable)
                val itemSwitchBackPosition = positionHelper.getItemSwitchBackPosition(switchable)
                if (switchable is LocalItem) {
                    if (switchable.hasVideo()) {
                        addSwitchable(switchable, itemSwitchBackPosition)
                    }
                } else if (switchable is RemoteItem) {
                    if (switchable.hasAudio()
                        || switchable.hasVideo()
                        || switchable.isKeepAlive()
                    ) {
                        addSwitchable(switchable, itemSwitchBackPosition)
                    }
                } else {
                    addSwitchable(switchable, itemSwitchBackPosition)
                }
            }

        }
    }

    /**
     * Pair of (video attached, audio attached) captured when a teacher or assistant starts
     * broadcasting; null means there is nothing to restore.
     */
    private var beforeAVStatus: Pair<Boolean, Boolean>? = null


    /**
     * When a teacher or assistant starts broadcasting, the current local audio/video state is
     * saved and both are turned off. Any other emission, including true for other roles, restores
     * a saved state once and then clears it. Example: (true, false) is saved, and the next false
     * brings video back with audio off.
     */
    private val broadcastStatusObserver by lazy {
        Observer<Boolean> {
            if (it && routerViewModel.liveRoom.isTeacherOrAssistant) {//开播时，记录当前音视频状态并关闭本地音视频
                beforeAVStatus = Pair(routerViewModel.liveRoom.recorder.isVideoAttached, routerViewModel.liveRoom.recorder.isAudioAttached)
                notifyLocalPlayableChange(false, false)
            } else if (beforeAVStatus != null) {
                val beforeAVStatus = beforeAVStatus!!
                notifyLocalPlayableChange(beforeAVStatus.first, beforeAVStatus.second)
                this.beforeAVStatus = null
            }
        }
    }
    /**
     * Lazily binds to the root view on first access, so the first use must come after the view
     * exists.
     */
    private val binding :BjyEeFragmentPadSpeakersBinding  by lazy {
        BjyEeFragmentPadSpeakersBinding.bind(requireView())
    }
    override fun init(view: View) {
        with(binding){
            container = view.findViewById(R.id.fragment_speakers_container)


            // Starts the count at zero before any tile is added.
            routerViewModel.speakListCount.value = 0
            // The close button hides the strip and shows the open button. showVideo is set to
            // false so that interactiveIndex keeps the strip hidden until the user reopens it.
            speaksSwitchIvClose.setOnClickListener { v ->
                v.isSelected = false
                showVideo = false
                container.visibility = View.GONE
                speaksSwitchIvOpen.visibility = View.VISIBLE
                speaksSwitchIvOpen.isSelected = true
            }

            // The open button shows the strip again and hides itself.
            speaksSwitchIvOpen.setOnClickListener { v ->
                v.isSelected = true
                showVideo = true
                container.visibility = View.VISIBLE
                v.visibility = View.GONE
            }
        }
    }
    /**
     * The user's show or hide choice, read by the interactiveIndex observer when it restores the
     * strip.
     */
    private var showVideo =true
    override fun observeActions() {
        super.observeActions()
        // Observed forever, so it does not depend on the view lifecycle; it is removed in
        // onDestroyView.
        routerViewModel.actionNavigateToMain.observeForever(navigateToMainObserver)
    }

    /**
     * Removes each observeForever registration, since LiveData never drops those on its own. The
     * observe(this, ...) ones end with this fragment's lifecycle.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        routerViewModel.kickOut.removeObserver(kickOutObserver)

        routerViewModel.actionNavigateToMain.removeObserver(navigateToMainObserver)

        routerViewModel.notifyRemotePlayableChanged.removeObserver(remotePlayableObserver)

        routerViewModel.notifyPresenterChange.removeObserver(presenterChangeObserver)

        routerViewModel.classEnd.removeObserver(classEndObserver)

        routerViewModel.switch2SpeakList.removeObserver(switch2SpeakObserver)

        routerViewModel.screenShareEndBackstage.removeObserver(screenShareEndBackstageObserver)
        routerViewModel.broadcastStatus.removeObserver(broadcastStatusObserver)

        //移除子View
        (view as ViewGroup).removeAllViews()
    }

    /**
     * With forceAdd false, a MainItem tile is not put in the container; it replaces the main video
     * instead. If closeOld is set, the queue asks to close the old presenter's media and the main
     * video is the local user, local audio and video are detached first. Every other case goes
     * into the container. The count is refreshed afterwards either way.
     */
    private fun addSwitchable(switchable: Switchable, index: Int = -1, closeOld: Boolean = false, forceAdd: Boolean = true) {

        if (!forceAdd && switchable.getSwitchableType() == SwitchableType.MainItem) {
            SpeakFragmentCover.placeHolderOnRemove(routerViewModel)
            if (closeOld && routerViewModel.liveRoom.speakQueueVM.isCloseOldPresenterMedia()) {//主视频是自己时，关闭本地音视频
                val mainVideoItem = routerViewModel.mainVideoItem
                if (TextUtils.equals(mainVideoItem?.identity, routerViewModel.liveRoom.currentUser.userId)) {
                    detachLocalAVideo()
                }
            }
            switchable.replaceVideoSync(routerViewModel.mainVideoItem)
        } else {
            addView(switchable.view, index, switchable)
        }
        routerViewModel.speakListCount.value = container.childCount
    }

    /**
     * Refuses once MAX_SIZE children are present, only logging the error. An index of -1 appends;
     * an index past the end is clamped, so index 5 with 3 children inserts at 3.
     */
    private fun addView(child: View, index: Int = -1, switchable: Switchable) {

        if (container.childCount >= MAX_SIZE) {
            LPLogger.e(TAG, "error, most 6 children")
            return
        }
        if (index == -1) {
            container.addView(child, speakParams)
        } else {
            val position = if (container.childCount < index) {
                container.childCount
            } else {
                index
            }
            container.addView(child, position, speakParams)
        }

    }

    /**
     * The helper decides how a tile closed by the user is moved or removed; the result is applied
     * like any other action list.
     */
    private fun closeRemoteVideo(item: RemoteItem) {
        takeItemActions(positionHelper.processUserCloseAction(item))
    }

    /**
     * Always false; passed to every local tile.
     */
    private fun forceKeepAlive() = false


    /**
     * Returns null until the live room is initialized. The tile gets the user's current award
     * count and is observed by the activity lifecycle, which itemOnRemove undoes.
     */
    private fun createLocalPlayableItem(): LiveEELocalVideoItem? {
        return if (routerViewModel.isLiveRoomInitialized) {
            val item = LiveEELocalVideoItem(container, routerViewModel)
            item.notifyAwardChange(getAwardCount(liveRoom.currentUser.number))
            item.setForceKeepAlive(forceKeepAlive())
            activity?.lifecycle?.addObserver(item)
            item
        } else null

    }

    /**
     * Returns null until the live room is initialized. The tile comes from SpeakFragmentCover,
     * gets its user's award count and is registered on the activity lifecycle.
     */
    private fun createRemotePlayableItem(remotePlayable: IMediaModel): RemoteItem? {
        return if (routerViewModel.isLiveRoomInitialized) {
            val item = SpeakFragmentCover.remoteVideoItemInitConvert(
                container,
                remotePlayable,
                routerViewModel
            )
            item.notifyAwardChange(getAwardCount(remotePlayable.user.number))
            activity?.lifecycle?.addObserver(item as LifecycleObserver)
            item
        } else null
    }

    /**
     * The video-only helpers pass no audio value, so the recorder's current audio state is kept.
     */
    private fun attachLocalVideo() = notifyLocalPlayableChange(true)

    private fun detachLocalVideo() = notifyLocalPlayableChange(false)

    private fun attachLocalAVideo() = notifyLocalPlayableChange(true, true)

    private fun detachLocalAVideo() = notifyLocalPlayableChange(false, false)

    /**
     * Keeps the current video state and turns audio on.
     */
    private fun attachLocalAudio() = notifyLocalPlayableChange(liveRoom.recorder.isVideoAttached, true)

    /**
     * Returns 0 when the user number has no award record.
     */
    private fun getAwardCount(userNumber: String): Int {
        var award = 0
        val lpAwardUserInfo = routerViewModel.awardRecord[userNumber]
        if (lpAwardUserInfo != null) {
            award = lpAwardUserInfo.count
        }
        return award
    }

    /**
     * Matches the current user by number first, then searches online users; the result may be
     * null.
     */
    private fun getUser(userNumber: String): IUserModel? {
        return if (liveRoom.currentUser.number == userNumber) {
            liveRoom.currentUser
        } else {
            liveRoom.onlineUserVM.getUserByNumber(userNumber)
        }
    }

    /**
     * Observers passed this are bound to this fragment; the observeForever ones must stay in the
     * removal list of onDestroyView.
     */
    private fun initSuccess() {
        routerViewModel.actionRequestActiveUser.observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            routerViewModel.liveRoom.speakQueueVM.requestActiveUsers()
        })

        routerViewModel.notifyRemotePlayableChanged.observeForever(remotePlayableObserver)

        routerViewModel.notifyPresenterChange.observeForever(presenterChangeObserver)

        // true attaches and false detaches local video; audio is not touched.
        routerViewModel.actionAttachLocalVideo.observe(this, Observer {
            it?.run {
                if (this) {
                    attachLocalVideo()
                } else {
                    detachLocalVideo()
                }
            }
        })
        // Only true acts; false and null are ignored.
        routerViewModel.actionAttachLocalAVideo.observe(this, Observer {
            if (it != null && it) attachLocalAVideo()
        })

        routerViewModel.notifyLocalPlayableChanged.observe(
            this, Observer {
                if (it != null)
                    notifyLocalPlayableChange(it.first, it.second)
            }
        )
        routerViewModel.notifyLocalVideoChanged.observe(
            this, Observer {
                if (it != null)
                    notifyLocalPlayableChange(it)
            }
        )

        routerViewModel.actionAttachLocalAudio.observe(this, Observer {
            it?.run {
                attachLocalAudio()
            }
        })


        routerViewModel.switch2SpeakList.observeForever(switch2SpeakObserver)
        // When something other than a speak tile goes full screen, the tile count is refreshed.
        routerViewModel.switch2MaxScreen.observe(this, Observer {
            if (it != null && it.getSwitchableType() != SwitchableType.SpeakItem) {
                routerViewModel.speakListCount.value = container.childCount
            }
        })


        // With no tiles there is nothing to reveal, so the open button is hidden.
        routerViewModel.speakListCount.observe(this, Observer {
            if (it == 0) {
                binding.speaksSwitchIvOpen.visibility = View.GONE
            }
        })

        routerViewModel.notifyCloseRemoteVideo.observe(this, Observer {
            if (null != it)
                closeRemoteVideo(it)
        })
        // Cached events copy each recorded count onto that user's tile and skip users without a
        // tile. Live events with a target of "-1" are ignored; otherwise the target's tile count
        // is updated and the award animation is posted.
        routerViewModel.notifyAward.observe(this, Observer {
            if (null == it) {
                return@Observer
            }
            if (it.isFromCache && it.value.recordAward != null) {
                val map = it.value.recordAward
                for ((key, value) in map) {
                    val speakItem = positionHelper.getPlayableItemByUserNumber(key) ?: continue
                    speakItem.notifyAwardChange(value.count)
                }
            } else {
                if (it.value.to == "-1") {
                    return@Observer
                }
                val speakItem = positionHelper.getPlayableItemByUserNumber(it.value.to)
                val awardUserInfo =
                    if (it.value.recordAward == null) null else it.value.recordAward[it.value.to]
                // Without a tile, the user is looked up by number. An unknown user stops here for
                // teachers and assistants. When group-only publishing is on, an unknown user or
                // one from another group is skipped.
                if (speakItem == null) {
                    /**
                     * 表示没有获奖的循环的用户，直接显示动画
                     */
                    var user = getUser(it.value.to)
                    if (user == null && routerViewModel.liveRoom.isTeacherOrAssistant) {
                        return@Observer
                    }
                    if (user == null || user.group != routerViewModel.liveRoom.currentUser.group) {
                        if (routerViewModel.liveRoom.onlineUserVM.enableMyGroupUsersPublish()) {
                            return@Observer
                        }
                    }
                    // The displayed name falls back from the online user to the award record to an
                    // empty string, then is passed through getEncodePhoneNumber.
                    routerViewModel.action2Award.setValue(
                        CommonUtils.getEncodePhoneNumber(
                            user?.name ?: awardUserInfo?.name ?: ""
                        ) to it
                    )
                } else {
                    // With a tile, the same group filter applies; the tile then shows the recorded
                    // count, or 0 when there is no record.
                    val user = speakItem.user
                    if (user == null || user.group != routerViewModel.liveRoom.currentUser.group) {
                        if (routerViewModel.liveRoom.onlineUserVM.enableMyGroupUsersPublish()) {
                            return@Observer
                        }
                    }
                    speakItem.notifyAwardChange(awardUserInfo?.count ?: 0)
                    routerViewModel.action2Award.value =
                        CommonUtils.getEncodePhoneNumber(speakItem.user.name) to it
                }
            }
        })

        // In mix mode the combined stream's tile has identity "-1". Its label is renamed only when
        // a name is present.
        routerViewModel.notifyMixModePresenterChange.observe(this, Observer {
            if (null == it) {
                return@Observer
            }
            if (routerViewModel.liveRoom.speakQueueVM.isMixModeOn()) {
                val speakItem =
                    positionHelper.getSpeakItemByIdentity("-1")
                if (speakItem is LiveEERemoteVideoItem) {
                    it.name?.let { name ->
                        speakItem.refreshUserName(name, it.type)
                    }

                }
            }
        })

        routerViewModel.classEnd.observeForever(classEndObserver)
        routerViewModel.kickOut.observeForever(kickOutObserver)

        routerViewModel.screenShareEndBackstage.observeForever(screenShareEndBackstageObserver)

        routerViewModel.broadcastStatus.observeForever(broadcastStatusObserver)


        // A first value of 0 shows the strip, or only the open button if the user hid it. Any
        // other value hides both. Example: (0, …) with showVideo false shows just the open button.
        routerViewModel.interactiveIndex.observe(this) {
            if (it != null) {

                if (it.first.toInt() == 0) {
                    if (showVideo) {
                        container.visibility = View.VISIBLE
                    } else {
                        binding.speaksSwitchIvOpen.visibility = View.VISIBLE
                    }
                } else {
                    container.visibility = View.GONE
                    binding.speaksSwitchIvOpen.visibility = View.GONE
                }

            }

        }


    }

    /**
     * Lets local and remote tiles run onRemove. Once the helper no longer lists the item, it is
     * unregistered from the activity lifecycle, then its view is removed.
     */
    private fun itemOnRemove(action: ItemPositionHelper.ItemAction) {
        val speakItem = action.speakItem
        if (speakItem is LiveEELocalVideoItem)
            speakItem.onRemove()
        else if (speakItem is LiveEERemoteVideoItem) {
            speakItem.onRemove()
        }
        if (speakItem is LifecycleObserver && !positionHelper.speakItems.contains(speakItem)) {
            activity?.lifecycle?.removeObserver(speakItem)
            // Off the lifecycle it sees no ON_DESTROY, so it is released here.
            (speakItem as? LiveEERemoteVideoItem)?.onDestroy()
        }
        removeSwitchable(speakItem as Switchable)
    }

    /**
     * A null audio keeps the recorder's current audio state. A local tile is created only when
     * video or audio is to be on. Actions apply only while the speak queue is under its limit and
     * the container is not full; the tile's playable state is refreshed either way.
     */
    private fun notifyLocalPlayableChange(
        video: Boolean, audio: Boolean? = null
    ) {

        var item = positionHelper.getSpeakItemByIdentity(routerViewModel.liveRoom.currentUser.userId)
        val audioOn = audio ?: liveRoom.recorder.isAudioAttached
        if (item == null && (video || audioOn)) {
            item = createLocalPlayableItem()
        }
        if (item is LiveEELocalVideoItem) {
            (item as LocalItem).setShouldStreamVideo(video)
            // Example: with a placeholder and a queue of 6 entries, no actions are applied, but
            // refreshPlayable still runs.
            var size = 6
            if (SpeakFragmentCover.isPlaceHolder(routerViewModel)) {//占位时上限为6个
                size = 6
            } else {//否则上限为7个
                size = 7
            }

            val list = positionHelper.processItemActions(item)
            if (liveRoom.speakQueueVM.speakQueueList.size < size) {
                if (container.childCount < MAX_SIZE) { //判断上台是否已经已经满了
                    takeItemActions(list)
                }
            }
            if (audio == null)
                item!!.refreshPlayable()
            else
                item!!.refreshPlayable(video, audio)
        }
    }

    /**
     * An empty identity clears the presenter. An unknown remote identity gets a new remote tile,
     * an unknown local identity gets a new local tile through the inactive-presenter path, and a
     * known identity reuses its tile. Actions run with closeOld true, and any local tile that gets
     * added has its video invalidated afterwards.
     */
    private fun notifyPresenterChange(pair: Pair<String, IMediaModel>?) {
        pair?.let {
            val identity = it.first

            val actions: List<ItemPositionHelper.ItemAction>?

            if (TextUtils.isEmpty(identity)) {
                actions = positionHelper.processPresenterChangeItemActions(null)
            } else {
                val speakItem = positionHelper.getSpeakItemByIdentity(identity)
                if (speakItem == null && routerViewModel.liveRoom.currentUser.userId != identity) { //新的远端主讲

                    val item = createRemotePlayableItem(pair.second)

                    actions = positionHelper.processPresenterChangeItemActions(item)

                } else if (speakItem == null && routerViewModel.liveRoom.currentUser.userId == identity) {
                    //本地用户成为主讲且不在上台列表中
                    val localPlayableItem = createLocalPlayableItem()
                    if (localPlayableItem != null) {
                        actions = positionHelper.processUnActiveLocalPresenterItemActions(
                            localPlayableItem
                        )
                        (localPlayableItem as LocalItem).refreshPlayable()
                    } else {
                        actions = null
                    }

                } else {
                    actions = positionHelper.processPresenterChangeItemActions(speakItem)
                }
            }


            actions?.let {
                takeItemActions(actions, true)

                actions.forEach {
                    if (it.action == ItemPositionHelper.ActionType.ADD) {
                        val speakItem = it.speakItem
                        if (speakItem is LocalItem) {
                            speakItem.invalidVideo()
                        }
                    }
                }

            }

        }
    }

    private fun notifyRemotePlayableChange(media: IMediaModel?) {
        media?.let {
            // External camera, screen share and media streams get the suffix "_1", so they have
            // their own tile beside the user's main one; for example, user "123" sharing a screen
            // becomes "123_1".
            val remoteIdentity = if (it.mediaSourceType != LPConstants.MediaSourceType.ExtCamera
                && it.mediaSourceType != LPConstants.MediaSourceType.ExtScreenShare
                && it.mediaSourceType != LPConstants.MediaSourceType.ExtMedia
            ) it.user.userId else it.user.userId + "_1"

            var speakItem = positionHelper.getSpeakItemByIdentity(remoteIdentity)
            LPLogger.d(
                TAG, "remotePlayable ${it.user.name}--" +
                        "${media.mediaId}--" +
                        "${media.isVideoOn}--" +
                        "${media.isAudioOn}"
            )
            if (speakItem == null) {
                speakItem = createRemotePlayableItem(it)
            }
            val item = speakItem as LiveEERemoteVideoItem?

            if (item != null) {
                item.setMediaModel(it)
                // Read before refreshPlayable, this is true when the stream carries neither audio
                // nor video.
                val disablePlay = !item.hasAudio() && !item.hasVideo()
                item.refreshPlayable()

                // A tile the user closed is left alone unless it has nothing to play, in which
                // case its actions still apply.
                if (!item.isVideoClosedByUser() || disablePlay) {
                    takeItemActions(positionHelper.processItemActions(item), true)
                }
            }
        }
    }


    /**
     * A view outside the container sits elsewhere, so it is detached and removeMainVideo is
     * posted. Inside the container, the view is removed; then, if the helper holds more than
     * MAX_SIZE items, the container is rebuilt in list order. The presenter currently shown as
     * main video is skipped, and the rebuild stops at MAX_SIZE.
     */
    private fun removeSwitchable(switchable: Switchable) {
        if (container.indexOfChild(switchable.view) == -1) {
            removeSwitchableFromParent(switchable)
            routerViewModel.removeMainVideo.setValue(switchable)
        } else {
            container.removeView(switchable.view)
            if (container.childCount != 0 && positionHelper.speakItems.size > MAX_SIZE) {
                container.removeAllViews()
                for (speakItem in positionHelper.speakItems) {
                    if (speakItem.getItemType() == SpeakItemType.Presenter
                        && routerViewModel.mainVideoItem == speakItem
                    ) {
                        continue
                    }
                    if (container.childCount < MAX_SIZE) {
                        container.addView(speakItem.view, speakParams)
                    }
                }
            }
        }
        routerViewModel.speakListCount.value = container.childCount
    }


    /**
     * Drops every item from the helper and every view, and resets the count.
     */
    private fun showClassEnd() {
        positionHelper.removeAllItem()
        container.removeAllViews()
        routerViewModel.speakListCount.value = 0
    }


    /**
     * 处理指令消息
     */
    private fun takeItemActions(
        actions: List<ItemPositionHelper.ItemAction>?, closeOld: Boolean = false
    ) {
        // Applies actions in list order. ADD detaches the tile and re-adds it at ac.value with
        // forceAdd false, so main items go to the main slot. REMOVE goes through itemOnRemove,
        // FULLSCREEN calls switchToMaxScreen, and other types are ignored.
        if (null != actions) {
            for (ac in actions) {
                when (ac.action) {
                    ItemPositionHelper.ActionType.ADD -> {
                        val switchable = ac.speakItem as Switchable
                        removeSwitchableFromParent(switchable)
                        addSwitchable(switchable, ac.value, closeOld, false)
                    }
                    ItemPositionHelper.ActionType.REMOVE -> itemOnRemove(ac)
                    ItemPositionHelper.ActionType.FULLSCREEN -> (ac.speakItem as Switchable).switchToMaxScreen()
                    else -> {
                    }
                }
            }
        }
    }

}
