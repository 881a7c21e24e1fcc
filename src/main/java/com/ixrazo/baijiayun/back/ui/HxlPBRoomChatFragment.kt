/*
 * Shows a live room's chat messages in a RecyclerView. When created with filterMessage set, it
 * also shows a second list with chat-pad controls. init binds the views, gets a view model scoped
 * to the activity, builds both adapters and wires the cart button, the like gesture and scroll
 * tracking. observeActions listens to actionNavigateToMain, and a true value runs initSuccess,
 * which hooks up the picture observers and the data-change observer and then calls
 * dataModel.subscribe. Each data-change signal refreshes both adapters and decides whether to jump
 * to the newest message. onDestroyView removes the observers registered with observeForever and
 * disposes both disposables.
 */
package com.ixrazo.baijiayun.back.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.livecore.models.imodels.IMessageModel
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveuibase.base.BaseViewModelFactory
import com.baijiayun.liveuibase.databinding.HxlRoomChatListFragmentBinding
import com.baijiayun.liveuibase.utils.LinearLayoutWrapManager
import com.baijiayun.liveuibase.widgets.chat.ChatMessageView
import com.ixrazo.baijiayun.live.ui.base.HxlBasePBFragment
import com.ixrazo.baijiayun.live.ui.base.HxlBottomDialogFragment
import com.ixrazo.baijiayun.live.ui.base.HxlLog
import com.ixrazo.baijiayun.live.ui.base.HxlRoomCartFragment
import com.ixrazo.baijiayun.live.ui.base.HxlRoomChat3Adapter
import com.ixrazo.baijiayun.live.ui.base.HxlRoomChatAdapter
import com.ixrazo.baijiayun.live.ui.base.HxlRoomChatFragmentInter
import io.reactivex.disposables.Disposable
import java.util.Locale

class HxlPBRoomChatFragment: HxlBasePBFragment(), ChatMessageView.IChatMessageListener,
    HxlRoomChatFragmentInter {
    private lateinit var binding: HxlRoomChatListFragmentBinding
    private lateinit var dataModel: HxlPBRoomChatViewModel
    private lateinit var messageAdapter: HxlRoomChatAdapter
    private lateinit var message3Adapter: HxlRoomChat3Adapter
    /**
     * Read from the fragment arguments in init; it switches on the second list and is passed to
     * the adapter and to getMessageCount.
     */
    private var filterMessage = false    //是否过滤消息
    /**
     * Stays false until the first refresh with a non-empty list has scrolled to the bottom, so
     * that first refresh always scrolls regardless of position.
     */
    private var isInit = false
    /**
     * One dialog instance is reused for every cart tap; the isAdded check keeps it from being
     * shown twice.
     */
    private val cartDialogFragment: HxlBottomDialogFragment by lazy {
        HxlBottomDialogFragment.newInstance()
    }

    private var savePictureDisposable: Disposable? = null
    private var lotteryTimerDispose: Disposable? = null

    /**
     * Index of the last visible chat item, updated on every scroll and compared with the message
     * count to decide on auto-scroll.
     */
    private var currentPosition = 0

    //当前翻译的语言
    private var languageTranslateTo: String? = null

    override fun getLayoutId(): Int {
        return com.baijiayun.videoplayer.ui.R.layout.hxl_room_chat_list_fragment
    }

    override fun init(view: View) {
        binding = HxlRoomChatListFragmentBinding.bind(view)
        // With no arguments the flag keeps its default of false.
        arguments?.getBoolean("filterMessage", false)?.let {
            filterMessage = it
        }
        // The view model is taken from the activity's store, so fragments of the same activity
        // share it; the adapters below need it, so this must run first.
        activity?.run {
            dataModel = ViewModelProvider(this, BaseViewModelFactory {
                HxlPBRoomChatViewModel(
                    routerViewModel
                )
            })
                .get(HxlPBRoomChatViewModel::class.java)
        }

        messageAdapter = HxlRoomChatAdapter(requireContext(), dataModel, this, filterMessage)
        message3Adapter = HxlRoomChat3Adapter(dataModel)

        binding.sendMessageBtn.visibility=View.GONE

        languageTranslateTo = Locale.getDefault().language
        with(binding) {
            // Swipe-to-refresh is disabled right after the listener is set, and the data-change
            // observer resets the refreshing indicator.
            refreshLayout.setOnRefreshListener { dataModel.loadMoreWhisperList() }
            refreshLayout.isEnabled = false

            tvHxlCart.setOnClickListener {
                if (cartDialogFragment.isAdded) {
                    return@setOnClickListener
                }
                cartDialogFragment.setChildFragment(HxlRoomCartFragment())
                showDialogFragment(cartDialogFragment)
            }

            // Every touch-down adds one favor to the heart layout, and a long press adds 99 more.
            val detectorCompat = GestureDetectorCompat(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent): Boolean {
                    heartLayout.addFavor()
                    return super.onDown(e)
                }

                override fun onLongPress(e: MotionEvent) {
                    super.onLongPress(e)
                    heartLayout.addFavor(99)
                }
            })

            // Returning true consumes every event, so the detector sees the whole gesture
            // including the up; on up or cancel the heart layout is cleared.
            ivLike.setOnTouchListener { _, event ->
                detectorCompat.onTouchEvent(event)
                if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
                    //清除数据
                    heartLayout.clean()
                }
                true
            }

            chatRecyclerView.layoutManager =
                LinearLayoutWrapManager(context)
            chatRecyclerView.adapter = messageAdapter
            chatRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // If the layout manager is not a LinearLayoutManager, the cast yields null and
                // currentPosition keeps its old value.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                        currentPosition = it.findLastVisibleItemPosition()
                    }
                }
            })

            if (filterMessage) {
                link3RecyclerView.layoutManager =
                    LinearLayoutWrapManager(context)
                link3RecyclerView.adapter = message3Adapter

                link3RecyclerView.visibility = View.VISIBLE
                llChatPad.visibility = View.VISIBLE

                tvChatPad.setOnClickListener {
                    routerViewModel.actionShowChatPadFragment.value = ""
                }
                link3RecyclerView.setOnClickListener {
                    routerViewModel.actionShowChatPadFragment.value = ""
                }
                // The isPressed check means only a user tap hides or shows the second list, and a
                // checked state set from code is ignored.
                cbChatPad.setOnCheckedChangeListener { _, isChecked ->
                    if (cbChatPad.isPressed) {
                        if (isChecked) {
                            link3RecyclerView.visibility = View.GONE
                        } else {
                            link3RecyclerView.visibility = View.VISIBLE
                        }
                    }
                }
            }

        }
    }

    override fun observeActions() {
        super.observeActions()
        // observeForever is not tied to a lifecycle, so the same observer is removed in
        // onDestroyView.
        routerViewModel.actionNavigateToMain.observeForever(navigateToMainObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        routerViewModel.actionNavigateToMain.removeObserver(navigateToMainObserver)
        // The isInitialized guards cover a view destroyed before init assigned these fields.
        if (::dataModel.isInitialized) {
            dataModel.notifyDataSetChange.removeObserver(notifyDataSetChangeObserver)
        }
        LPRxUtils.dispose(savePictureDisposable)
        LPRxUtils.dispose(lotteryTimerDispose)
        if (::messageAdapter.isInitialized) {
            messageAdapter.onDestroyView()
        }
    }

    /**
     * Empty body, so the reminder call made by the data-change observer has no visible effect
     * here.
     */
    override fun showMessageReminder(needSend: Boolean) {
    }

    @SuppressLint("NotifyDataSetChanged", "ClickableViewAccessibility")
    private fun initSuccess() {
        HxlLog.log("initSuccess")
        // These observers are bound to the fragment's lifecycle, and null values are skipped.
        routerViewModel.saveChatPictureToGallery.observe(this) {
            it?.let {
                messageAdapter.saveImageToGallery(it)
            }
        }

        routerViewModel.showSavePicDialog.observe(this) {
            it?.let {
                messageAdapter.showSavePicDialog(it)
            }
        }

        // The change observer is attached before subscribe is called on the view model.
        dataModel.notifyDataSetChange.observeForever(notifyDataSetChangeObserver)
        dataModel.subscribe()
    }

    //处理需要滚动的列表
    private val notifyDataSetChangeObserver by lazy {
        Observer<Unit> {
            binding.refreshLayout.isRefreshing = false
            val receiveNewMsgNum = dataModel.receivedNewMsgNum
            val isScrollToBottom: Boolean
            // When action2Chat is not true, the list never auto-scrolls. A message of type Me
            // always scrolls. Any other message scrolls only if the user is near the end and new
            // messages arrived: with 50 messages, currentPosition 48 passes 48 >= 48, while 40
            // does not and a reminder is requested instead.
            if (routerViewModel.action2Chat.value == true) {
                if (dataModel.receiveMsgType != HxlPBRoomChatViewModel.MsgType.Me) {
                    isScrollToBottom =
                        currentPosition >= dataModel.getMessageCount(filterMessage) - 2 && receiveNewMsgNum > 0
                } else {
                    isScrollToBottom = true
                }
                // Resets the type so the next refresh does not treat a later message as the user's
                // own.
                dataModel.receiveMsgType = HxlPBRoomChatViewModel.MsgType.None
            } else {
                isScrollToBottom = false
            }
            if (!isScrollToBottom) {
                showMessageReminder(true)
            }
            messageAdapter.notifyDataSetChanged()
            message3Adapter.notifyDataSetChanged()

            // The first non-empty refresh jumps to the last item, immediately when filterMessage
            // is set and otherwise after a 500 ms post. Later refreshes that qualify use plain
            // scrollToPosition.
            if ((!isInit || isScrollToBottom) && messageAdapter.itemCount > 0) {
                val layoutManager = binding.chatRecyclerView.layoutManager
                if (layoutManager is LinearLayoutWrapManager && !isInit) {
                    if (filterMessage) {
                        layoutManager.scrollToPositionWithOffset(
                            messageAdapter.itemCount - 1,
                            Integer.MIN_VALUE
                        )
                    } else {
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
                isInit = true
            }
            // The empty-state text is driven by the filtered message count, not by the adapter's
            // item count.
            binding.chatNoMessageTv.visibility =
                if (dataModel.getMessageCount(filterMessage) > 0) View.GONE else View.VISIBLE
        }
    }
    private val navigateToMainObserver by lazy {
        Observer<Boolean> {
            // A false or null value is ignored, and each true value runs initSuccess again.
            if (it == true) {
                initSuccess()
            }
        }
    }

    override fun showMenu(
        x: Int,
        y: Int,
        parentView: View,
        iMessageModel: IMessageModel,
        needVerticalAnim: Boolean,
    ) {
    }

    override fun initViewModel() {
    }

    companion object {
        /**
         * The flag goes into the arguments bundle, which init reads back when the fragment is
         * created again.
         */
        fun newInstance(filterMessage: Boolean = false): HxlPBRoomChatFragment {
            val fragment = HxlPBRoomChatFragment()
            val args = Bundle()
            args.putBoolean("filterMessage", filterMessage)
            fragment.arguments = args
            return fragment
        }
    }
}
