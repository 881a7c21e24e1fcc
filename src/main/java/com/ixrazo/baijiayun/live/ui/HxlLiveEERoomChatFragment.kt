/*
 * Shows the live room chat list and connects its controls to a shared chat view model and a router
 * view model. init binds the layout, reads the filter flag from the arguments and builds two list
 * adapters over the same activity-scoped view model. observeActions then runs initSuccess, which
 * attaches the adapters, registers touch and click handlers, observes change, insert and forbid
 * events, and finally calls subscribe. When filterMessage is set, a second list and a chat pad
 * strip are shown, and row inserts are mapped to positions in the filtered list. onDestroyView
 * removes the one forever observer and tears down the adapter.
 */
package com.ixrazo.baijiayun.live.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.imodels.IMessageModel
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.base.BaseViewModelFactory
import com.baijiayun.liveuibase.databinding.HxlRoomChatListFragmentBinding
import com.baijiayun.liveuibase.utils.LinearLayoutWrapManager
import com.baijiayun.liveuibase.utils.isAdmin
import com.baijiayun.liveuibase.widgets.chat.ChatMessageView
import com.baijiayun.liveuiee.R
import com.ixrazo.baijiayun.live.ui.base.HxlBottomDialogFragment
import com.ixrazo.baijiayun.live.ui.base.HxlLog
import com.ixrazo.baijiayun.live.ui.base.HxlRoomCartFragment
import com.ixrazo.baijiayun.live.ui.base.HxlRoomChat3Adapter
import com.ixrazo.baijiayun.live.ui.base.HxlRoomChatAdapter
import com.ixrazo.baijiayun.live.ui.base.HxlRoomChatFragmentInter
import io.reactivex.disposables.Disposable
import java.util.Locale

class HxlLiveEERoomChatFragment : BasePadFragment(), ChatMessageView.IChatMessageListener, HxlRoomChatFragmentInter {



    companion object {
        /**
         * @param filterMessage 是否过滤信息
         */
        fun newInstance(filterMessage: Boolean = false): HxlLiveEERoomChatFragment {
            val args = Bundle()
            args.putBoolean("filterMessage", filterMessage)
            val fragment = HxlLiveEERoomChatFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var messageAdapter: HxlRoomChatAdapter
    /**
     * Backs the second list, which is only attached and visible when filterMessage is true; most
     * events refresh it as a whole rather than row by row.
     */
    private lateinit var message3Adapter: HxlRoomChat3Adapter
    private lateinit var dataModel: HxlLiveEERoomChatViewModel

    private lateinit var binding: HxlRoomChatListFragmentBinding


    private var savePictureDisposable: Disposable? = null
    private var lotteryTimerDispose: Disposable? = null
    //默认显示翻译语言（系统）
    private lateinit var languageTranslateTo: String
    private var filterMessage = false
    override fun getLayoutId(): Int {
        return R.layout.hxl_room_chat_list_fragment
    }

    /**
     * Must run before initSuccess, because it assigns dataModel and both adapters, which
     * initSuccess and every observer use; dataModel is only set when the fragment has an activity.
     */
    override fun init(view: View) {
        binding = HxlRoomChatListFragmentBinding.bind(view)
        arguments?.let {
            filterMessage = it.getBoolean("filterMessage", false)
        }

        activity?.let {
            // Scoped to the activity, so every fragment of that activity that asks for this class
            // gets the same instance; the factory runs only when no instance exists yet.
            dataModel = ViewModelProvider(it, BaseViewModelFactory {
                HxlLiveEERoomChatViewModel(routerViewModel)
            }).get(HxlLiveEERoomChatViewModel::class.java)
        }

        messageAdapter = HxlRoomChatAdapter(requireContext(), dataModel, this, filterMessage)

        message3Adapter = HxlRoomChat3Adapter(dataModel)

        languageTranslateTo = Locale.getDefault().language

        binding.sendMessageBtn.setOnClickListener {
            routerViewModel.actionShowSendMessageFragment.value = ""
        }

        //下拉刷新加载更多私聊
        binding.refreshLayout.setOnRefreshListener {
            dataModel.loadMoreWhisperList()
        }
        // Pull-to-refresh starts disabled, so the whisper loader above only runs once something
        // enables it; notifyLoadDataComplete and notifyDataSetChange both stop the spinner.
        binding.refreshLayout.isEnabled = false
    }


    private val navigateToMainObserver: Observer<Boolean> by lazy {
        Observer<Boolean> {
            // Starts the list setup only on a true value; false and null are ignored.
            if (it == true) initSuccess()
        }
    }

    /**
     * 初始化聊天列表并注册各项监听
     */
    @SuppressLint("NotifyDataSetChanged", "ClickableViewAccessibility")
    private fun initSuccess() {
        HxlLog.log("initSuccess")
        binding.chatRecyclerView.layoutManager = LinearLayoutWrapManager(context)
        binding.chatRecyclerView.adapter = messageAdapter

        if (filterMessage) {
            binding.link3RecyclerView.layoutManager = LinearLayoutWrapManager(context)
            binding.link3RecyclerView.adapter = message3Adapter

            binding.link3RecyclerView.visibility = View.VISIBLE
            binding.llChatPad.visibility = View.VISIBLE

            binding.tvChatPad.setOnClickListener {
                routerViewModel.actionShowChatPadFragment.value = ""
            }
            binding.link3RecyclerView.setOnClickListener {
                routerViewModel.actionShowChatPadFragment.value = ""
            }
        }

        // Each touch down on the like icon adds one heart, and a long press adds a burst with
        // totalCount 99; lifting or cancelling the touch clears the hearts.
        val gestureDetectorCompat = GestureDetectorCompat(requireContext(),
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent): Boolean {
                    binding.heartLayout.addFavor()
                    return super.onDown(e)
                }

                override fun onLongPress(e: MotionEvent) {
                    super.onLongPress(e)
                    binding.heartLayout.addFavor(totalCount = 99)
                }
            })
        binding.ivLike.setOnTouchListener { _, event ->
            gestureDetectorCompat.onTouchEvent(event)
            if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
                binding.heartLayout.clean()
            }
            // Consuming every event keeps the later move, up and cancel events coming to this
            // listener, which the detector needs to see a long press and which the clean call
            // needs in order to run.
            true
        }
        binding.cbChatPad.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            if (isChecked) {
                binding.link3RecyclerView.visibility = View.INVISIBLE
            } else {
                binding.link3RecyclerView.visibility = View.VISIBLE
            }
        }
        binding.tvHxlCart.setOnClickListener {
            // Stops the single dialog instance from being added twice on quick taps; each show
            // gets a fresh cart fragment.
            if (cartDialogFragment.isAdded) return@setOnClickListener
            cartDialogFragment.setChildFragment(HxlRoomCartFragment())
            showDialogFragment(cartDialogFragment)
        }
        dataModel.run {
            // This observer is registered with observeForever, so it is removed by hand in
            // onDestroyView, unlike the others below.
            notifyDataSetChange.observeForever(notifyDataSetChangeObserver)
            notifyLoadDataComplete.observe(this@HxlLiveEERoomChatFragment) {
                it ?: return@observe
                binding.refreshLayout.isRefreshing = false
            }

            notifyItemChange.observe(this@HxlLiveEERoomChatFragment) {
                it ?: return@observe
                messageAdapter.notifyItemChanged(it)
                message3Adapter.notifyDataSetChanged()
            }
            notifyItemInsert.observe(this@HxlLiveEERoomChatFragment) {
                it ?: return@observe
                // A row posted before this list was made may be gone since (a revoked message).
                if (it >= getMessageCount(false)) return@observe
                // it is the new row of the whole list, before pending uploads; the teacher-only
                // list has it only from a teacher or an assistant, before the same uploads.
                val from = getMessage(it, false).from.type
                // Worked example: with 10 messages in the whole list, 4 in the filtered one and it
                // = 9, a teacher message maps to 4 - (10 - 9) = 3, the filtered list's last row. A
                // student message gives -1, so no row is inserted, though the second list and the
                // empty view still refresh.
                val index = if (!filterMessage) it
                    else if (from == LPConstants.LPUserType.Teacher || from == LPConstants.LPUserType.Assistant) getMessageCount(true) - (getMessageCount(false) - it)
                    else -1
                HxlLog.log("insertIndex $filterMessage ===> $index")
                if (index >= 0) messageAdapter.notifyItemInserted(index)

                message3Adapter.notifyDataSetChanged()

                binding.chatNoMessageTv.visibility =
                    if (messageAdapter.itemCount > 0) View.GONE else View.VISIBLE
                // Follows every insert to the end of the list, whatever the user's current scroll
                // position.
                binding.chatRecyclerView.smoothScrollToPosition(messageAdapter.itemCount - 1)
            }

        }
        routerViewModel.run {
            sendPictureMessage.observe(this@HxlLiveEERoomChatFragment) {
                it ?: return@observe
                dataModel.sendImageMessage(it)
            }
            showSavePicDialog.observe(this@HxlLiveEERoomChatFragment) {
                it ?: return@observe
                messageAdapter.showSavePicDialog(it)
            }
            action2ChatBottom.observe(this@HxlLiveEERoomChatFragment) {
                it ?: return@observe
                if (messageAdapter.itemCount > 0) {
                    binding.chatRecyclerView.smoothScrollToPosition(messageAdapter.itemCount - 1)
                }
            }
            saveChatPictureToGallery.observe(this@HxlLiveEERoomChatFragment) {
                it ?: return@observe
                messageAdapter.saveImageToGallery(it)
            }
        }

        dataModel.notifyForbidChat.observe(this) {
            it ?: return@observe
            showForbidChatState(it)
        }
        // Runs on every emission, null included, unlike the observers above, and redraws every row
        // of both lists.
        dataModel.onlineUserGroup.observe(this) { group ->
            // 状态更新就刷新列表
            messageAdapter.notifyDataSetChanged()
            message3Adapter.notifyDataSetChanged()

        }

        // Applies the room's current forbid state right away, because notifyForbidChat may not
        // emit until that state changes.
        showForbidChatState(routerViewModel.liveRoom.forbidAllChatStatus)
        // Called only after every observer above is registered.
        dataModel.subscribe()
    }

    /**
     * Read by notifyDataSetChangeObserver to test whether the view sits near the last rows; it
     * starts at 0.
     */
    private var currentPosition = 0

    /**
     * Redraws both lists on each full data change and decides whether to scroll to the end.
     * Scrolling happens on the first load that has rows. It also happens when action2Chat is true
     * and either the change came from this user, or it came from someone else while
     * currentPosition is within the last two rows and at least one new message arrived. Otherwise
     * showMessageReminder(true) is called. Example: with 20 rows, currentPosition 18 and 1 new
     * message the list scrolls; with currentPosition 17 it does not.
     */
    private val notifyDataSetChangeObserver: Observer<Unit> by lazy {
        Observer<Unit> {
            binding.refreshLayout.isRefreshing = false
            val receivedNewMsgNum = dataModel.receivedNewMsgNum
            val isReceStudentMsg =
                if (routerViewModel.action2Chat.value == true) {
                    val isReceStudentMsg =
                        if (dataModel.receiveMsgType != HxlLiveEERoomChatViewModel.MsgType.Me) {
                            //学生发的 并且当前滑动位置刚好是最后一个
                            currentPosition >= messageAdapter.itemCount - 2 && receivedNewMsgNum > 0
                        } else {
                            true
                        }
                    // The message type is consumed here: resetting it to None means it only
                    // affects this one refresh.
                    dataModel.receiveMsgType = HxlLiveEERoomChatViewModel.MsgType.None
                    isReceStudentMsg
                } else {
                    false
                }

            if (!isReceStudentMsg) {
                showMessageReminder(true)
            }
            messageAdapter.notifyDataSetChanged()
            message3Adapter.notifyDataSetChanged()
            //进入聊天界面,滚动到最底部
            if (!isInit || isReceStudentMsg) {
                if (messageAdapter.itemCount > 0) {
                    val layoutManager = binding.chatRecyclerView.layoutManager
                    // The offset scroll is used only for the first load; later scrolls, or any
                    // other layout manager, go through plain scrollToPosition.
                    if (layoutManager is LinearLayoutWrapManager && !isInit) {

                        if (filterMessage) {
                            layoutManager.scrollToPositionWithOffset(
                                messageAdapter.itemCount - 1,
                                Integer.MIN_VALUE
                            )
                        } else {
                            // Without the filter, the first scroll waits 500 ms on the view's
                            // message queue; the item count is read again when the scroll runs, so
                            // rows added in the meantime are included.
                            binding.chatRecyclerView.postDelayed({
                                layoutManager.scrollToPositionWithOffset(
                                    messageAdapter.itemCount - 1,
                                    Integer.MIN_VALUE
                                )
                            }, 500)
                        }


                    } else {
                        binding.chatRecyclerView.scrollToPosition(messageAdapter.itemCount - 1)
                    }
                    // Set only once the list has rows, so an empty first load leaves isInit false
                    // and the next change still counts as the first load.
                    isInit = true
                }
            }
            binding.chatNoMessageTv.visibility =
                if (messageAdapter.itemCount > 0) View.GONE else View.VISIBLE
        }
    }

    //是否已经初始化聊天列表
    private var isInit = false

    /**
     * Only non-admin users are affected, and only when the partner config does not set
     * useSecretMsgSendForbid. In that case a forbidden chat disables the send button and swaps its
     * text to the forbid tip, and a lifted ban restores both.
     */
    private fun showForbidChatState(isForbidChat: Boolean) {

        if (!isAdmin(routerViewModel.liveRoom) && !routerViewModel.liveRoom.partnerConfig.useSecretMsgSendForbid) {
            binding.sendMessageBtn.isEnabled = !isForbidChat
            binding.sendMessageBtn.setText(getString(if (isForbidChat) R.string.hxl_live_chat_input_forbid_tip else R.string.hxl_live_chat_input_tip))
        }
    }

    /**
     * One dialog instance for the fragment's lifetime, created on the first cart tap.
     */
    private val cartDialogFragment: HxlBottomDialogFragment by lazy {
        HxlBottomDialogFragment.newInstance()
    }

    /**
     * Runs initSuccess after the base class's own observeActions call, so the list setup always
     * follows init.
     */
    override fun observeActions() {
        super.observeActions()
        initSuccess()
    }


    /**
     * The isInitialized checks cover a view destroyed before init assigned dataModel or the
     * adapter. Removing the forever observer here stops the view model from calling into this
     * fragment's old views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        routerViewModel.actionNavigateToMain.removeObserver(navigateToMainObserver)
        if (::dataModel.isInitialized) dataModel.notifyDataSetChange.removeObserver(notifyDataSetChangeObserver)
        LPRxUtils.dispose(savePictureDisposable)
        LPRxUtils.dispose(lotteryTimerDispose)
        if (::messageAdapter.isInitialized) messageAdapter.onDestroyView()
    }

    /**
     * Called by notifyDataSetChangeObserver when the list does not auto-scroll; it has no body in
     * this class.
     */
    override fun showMessageReminder(show: Boolean) {
    }

    override fun showMenu(
        parentPosition: Int, childPosition: Int, parentView: View,
        iMessageModel: IMessageModel, fromMessage: Boolean
    ) {
    }
}
