/*
 * Backs a live room's chat screen. Subscribing fills an expression map and copies the room's chat
 * history, then replaces it with a server fetch if that is longer. It then listens for new
 * messages, recalls, chat bans and group updates. Three lists are kept: every message, a
 * teacher/assistant-only list, and the last three non-card messages. Positional accessors count
 * pending image uploads as rows after the messages, and the UI learns of changes through the
 * LiveData fields.
 */
package com.ixrazo.baijiayun.live.ui

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.baijiahulian.common.networkv2.BJProgressCallback
import com.baijiahulian.common.networkv2.BJResponse
import com.baijiahulian.common.networkv2.HttpException
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.LPGroupItem
import com.baijiayun.livecore.models.LPShortResult
import com.baijiayun.livecore.models.LPUploadDocModel
import com.baijiayun.livecore.models.LPUserModel
import com.baijiayun.livecore.models.imodels.IMessageModel
import com.baijiayun.livecore.models.imodels.IUserModel
import com.baijiayun.livecore.utils.LPChatMessageParser
import com.baijiayun.livecore.utils.LPJsonUtils
import com.baijiayun.livecore.utils.LPLogger
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseViewModel
import com.baijiayun.liveuibase.utils.isAdmin
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.courseware.models.UploadingImageModel
import com.google.gson.JsonObject
import com.ixrazo.baijiayun.live.ui.base.HxlConfig
import com.ixrazo.baijiayun.live.ui.base.HxlLog
import com.ixrazo.baijiayun.live.ui.base.HxlRoomChatViewModelInter
import com.ixrazo.baijiayun.live.ui.base.HxlRouterViewModelInter
import com.ixrazo.baijiayun.live.ui.base.entity.HxlRoomChatModel
import com.ixrazo.baijiayun.live.ui.base.getCardModel
import com.ixrazo.baijiayun.live.ui.base.http.HttpManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.LinkedBlockingQueue

class HxlLiveEERoomChatViewModel(val routerViewModel: RouterViewModel) : BaseViewModel(), HxlRoomChatViewModelInter {
    /**
     * 收到的新消息来源
     */
    enum class MsgType {
        /**
         * None until the first received message; set to Me when the sender's userId equals the
         * current user's, otherwise Other.
         */
        None, Me, Other
    }

    /**
     * 是否只显示老师和助教的消息
     */
    var filterMessage = false

    /**
     * 当前用户是否被禁止私聊
     */
    var forbidPrivateChat = false

    /**
     * 当前抽奖指令状态
     */
    var isLotterying: Boolean = false

    /**
     * 当前用户禁言状态
     */
    var isSelfForbidden: Boolean = false

    /**
     * Set true only at the end of subscribe, so a second subscribe call returns early instead of
     * adding every subscription twice.
     */
    var isSubscribe = false

    /**
     * Raised for each received message from someone else and lowered for each recall from someone
     * else; nothing here resets it.
     */
    var receivedNewMsgNum = 0

    /**
     * Reset to 0 while routerViewModel.action2Chat is true, otherwise incremented, with a null
     * value counting as 0 so the first message gives 1.
     */
    var redPointNumber = MutableLiveData<Int>()

    /**
     * 消息变化时通知其位置
     */
    val notifyItemChange = MutableLiveData<Int>()

    /**
     * Carries the row index of a newly received message in the list selected by filterMessage.
     */
    val notifyItemInsert = MutableLiveData<Int>()

    /**
     * Posted after changes that touch many rows: upload progress, recalls, and the server history
     * load.
     */
    val notifyDataSetChange = MutableLiveData<Unit>()

    val notifyLoadDataComplete = MutableLiveData<Unit>()

    /**
     * 所有表情 Map
     */
    override val expressions = HashMap<String, String>()

    /**
     * Keeps arrival order and skips a message equal to one already held; positional reads use
     * elementAt, which walks the set from the start.
     */
    private val messageList = LinkedHashSet<IMessageModel>()

    /**
     * Holds only teacher and assistant messages, plus the welcome entry at index 0 when a welcome
     * text is configured.
     */
    private val chatMessageFilterList: ArrayList<IMessageModel> by lazy {
        ArrayList<IMessageModel>()
    }

    /**
     * At most three messages, oldest first, with card messages excluded.
     */
    private val chatMessage3List: ArrayList<IMessageModel> by lazy {
        ArrayList<IMessageModel>()
    }

    var receiveMsgType = MsgType.None

    /**
     * Posted once when the current user's own message matches the running lottery command.
     */
    val notifyLotteryEnd = MutableLiveData<Unit>()

    val onlineUserGroup = MutableLiveData<List<LPGroupItem>>()

    private val liveRoom: LiveRoom by lazy { routerViewModel.liveRoom }

    /**
     * 禁言
     */
    val notifyForbidChat = MutableLiveData<Boolean>()

    /**
     * Pending image uploads. The head is the one being uploaded and stays in the queue until it is
     * sent, so each item is also shown as a row after the real messages.
     */
    private val imageMessageUploadingQueue: LinkedBlockingQueue<UploadingImageModel> by lazy {
        LinkedBlockingQueue<UploadingImageModel>()
    }

    override val currentUser: IUserModel
        get() = routerViewModel.liveRoom.currentUser

    /**
     * Keeps Teacher and Assistant senders in their original order and returns an empty list for
     * null input; first only changes the log line.
     */
    private fun getFilterMessageList(list: List<IMessageModel>?, first: Boolean = false): ArrayList<IMessageModel> {
        val result = ArrayList<IMessageModel>()
        if (list == null) return result

        var i = 0
        val count = list.size
        while (i < count) {
            val message = list[i]
            if (message.from.type == LPConstants.LPUserType.Teacher || message.from.type == LPConstants.LPUserType.Assistant)
                result.add(message)
            i++
        }
        HxlLog.log("$first ===> list.size=${list.size} after filter size ====> ${result.size}")
        return result
    }

    /**
     * The filtered list is returned as is, while the full set is copied into a new list.
     */
    private fun getMessageList(filterMessage: Boolean) = if (filterMessage) chatMessageFilterList else messageList.toList()

    /**
     * Uploads the queue head. It uses peek rather than poll so the item stays visible while it
     * uploads. On success the head is polled and the method calls itself for the next item. On
     * failure the head stays with status 1 and the chain stops until sendImageMessage restarts it.
     */
    fun continueUploadQueue() {
        val message = imageMessageUploadingQueue.peek() ?: return
        liveRoom.chatVM.uploadImageWithProgress(message.url, this, object : BJProgressCallback() {
            override fun onProgress(current: Long, total: Long) {
                LPLogger.d("$current/$total")
            }

            override fun onFailure(e: HttpException) {
                // Status 1 marks the row as failed; the chain does not advance past it.
                message.status = 1
                notifyDataSetChange.postValue(Unit)
            }

            override fun onResponse(response: BJResponse) {
                try {
                    // The upload reply's data must be a JSON object; any parse or cast error falls
                    // into the catch below and marks the item failed.
                    val shortResult = LPJsonUtils.parseString(response.responseString, LPShortResult::class.java)
                    val resultModel = LPJsonUtils.parseJsonObject(shortResult.data as JsonObject, LPUploadDocModel::class.java)
                    val messageModel = LPChatMessageParser.toImageMessage(resultModel.url)
                    liveRoom.chatVM.sendImageMessageToUser(message.toUser, messageModel, resultModel.width, resultModel.height)
                    // Removed only after the image message is sent, so a failing send leaves the
                    // item at the head.
                    imageMessageUploadingQueue.poll()
                    continueUploadQueue()
                } catch (e: Exception) {
                    message.status = 1
                    e.printStackTrace()
                } finally {
                    // Runs after both success and failure so the row's status or removal is
                    // redrawn.
                    notifyDataSetChange.postValue(Unit)
                }
            }

        })
    }

    /**
     * Reads only the real messages, so images that are still uploading are not included.
     */
    override fun getImageUrls(filterMessage: Boolean): List<String> {
        val list = getMessageList(filterMessage)
        val realList = list.filter { it.messageType == LPConstants.MessageType.Image }.map {
            it.url
        }
        return realList
    }

    /**
     * Rows below the message count are messages; later rows index into the upload queue. With 10
     * messages and 2 uploads, position 11 is queue item 1. Positions past the total throw.
     */
    override fun getMessage(position: Int, filterMessage: Boolean): IMessageModel {
        val messageCount = if (filterMessage) chatMessageFilterList.size else messageList.size
        return if (position < messageCount) {
            if (filterMessage) chatMessageFilterList[position] else messageList.elementAt(position)
        } else {
            imageMessageUploadingQueue.toTypedArray()[position - messageCount]
        }
    }

    /**
     * The position must be below getMessage3Count.
     */
    override fun getMessage3(position: Int): IMessageModel {
        return chatMessage3List[position]
    }

    override fun getMessage3Count(): Int {
        return chatMessage3List.size
    }

    /**
     * Includes pending uploads, matching the row layout used by getMessage.
     */
    override fun getMessageCount(filterMessage: Boolean): Int {
        val count = if (filterMessage) chatMessageFilterList.size else messageList.size
        return count + imageMessageUploadingQueue.size
    }

    fun loadMoreWhisperList() {
    }

    /**
     * Assistant takes precedence over the teacher check; any other sender type gives an empty
     * string.
     */
    override fun getRoleFromMessage(message: IMessageModel, context: Context): String {
        var role = if (message.from.type == LPConstants.LPUserType.Teacher) context.resources.getString(R.string.hxl_live_role_teacher) else ""
        if (message.from.type == LPConstants.LPUserType.Assistant) role = context.resources.getString(R.string.hxl_live_role_assistant)
        if (role.isEmpty()) return ""
        return role
    }

    override fun onCleared() {
        super.onCleared()
        HxlLog.log("HxlChatViewModel onClear")
        chatMessageFilterList.clear()
        imageMessageUploadingQueue.clear()
    }

    override fun routerViewModel(): HxlRouterViewModelInter {
        return routerViewModel
    }

    /**
     * 发送图片
     *
     * @param path image file path
     */
    fun sendImageMessage(path: String) {
        // No target user is set, so the image goes to the main chat.
        val model = UploadingImageModel(path, liveRoom.currentUser, null)
        imageMessageUploadingQueue.offer(model)
        // Uses a direct value set, so this must be called on the main thread.
        notifyDataSetChange.value = Unit
        // Starts uploading only when the new item is the only one (nothing in flight) or when the
        // head failed earlier, which retries that head. Otherwise the running chain picks the new
        // item up.
        if (imageMessageUploadingQueue.size == 1 || imageMessageUploadingQueue.peek()?.status == 1) continueUploadQueue()
    }

    override fun subscribe() {
        if (isSubscribe) {
            HxlLog.log("subscribe === true")
            return
        }
        //表情
        liveRoom.chatVM.expressions.forEach {
            // Each expression is stored under three bracketed keys (name, key, English name), all
            // pointing to the same URL.
            expressions["[${it.name}]"] = it.url
            expressions["[${it.key}]"] = it.url
            expressions["[${it.nameEn}]"] = it.url
        }

        chatMessageFilterList.clear()
        // Seeds both lists from the room's local history so the screen has content before the
        // server reply.
        chatMessageFilterList.addAll(getFilterMessageList(liveRoom.chatVM.messageList, true))
        val historyMessageList = liveRoom.chatVM.messageList
        messageList.clear()
        messageList.addAll(historyMessageList)

        compositeDisposable.add(
                HttpManager.getRoomChatList(routerViewModel.liveRoom.roomId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            if (it.code == 200) {
                                var list = it.data
                                if (list != null) {
                                    HxlLog.log("list size = ${list.size}")
                                    // Server history replaces local history only when it has more
                                    // messages.
                                    if (list.size > messageList.size) {
                                        messageList.clear()
                                        messageList.addAll(list)
                                    }
                                    var filterList = getFilterMessageList(list)
                                    if (!TextUtils.isEmpty(HxlConfig.liveWelcomeInfo)) {
                                        val model = HxlRoomChatModel()
                                        model.setContent(HxlConfig.liveWelcomeInfo)
                                        model.setFrom(LPUserModel("课堂助手", "", LPConstants.LPUserType.Teacher))
                                        // A synthetic sender typed as Teacher makes the welcome
                                        // text appear at the top of the filtered list; it also
                                        // counts in the size comparison below.
                                        filterList.add(0, model)
                                    }
                                    if (filterList.size > chatMessageFilterList.size) {
                                        chatMessageFilterList.clear()
                                        chatMessageFilterList.addAll(filterList)
                                    }
                                    // Rebuilt from the last three non-card messages; with 5 of
                                    // them, subList(2, 5) keeps the newest three.
                                    val list3=messageList.filter { it.getCardModel()==null }
                                    chatMessage3List.clear()
                                    chatMessage3List.addAll(list3.subList(if(list3.size>3) list3.size-3 else 0,list3.size))
                                    notifyDataSetChange.value = Unit
                                }
                            } else {
                                HxlLog.log("${it.message}")
                            }
                        }, { e ->
                            HxlLog.log("${e.message}")
                        })
        )

        // Counters and lottery handling run in doOnNext, before the hop to the main thread; list
        // updates happen after it.
        compositeDisposable.add(
                liveRoom.chatVM.observableOfReceiveMessage
                        .onBackpressureBuffer()
                        .doOnNext {
                            if (it.from.userId == liveRoom.currentUser.userId) {
                                // 自己的消息
                                receiveMsgType = MsgType.Me
                                // 正在抽奖时判断是否是抽奖口令
                                if (isLotterying) {
                                    // 当前抽奖口令
                                    val commandModel = routerViewModel.actionCommandLotteryStart.value
                                    // Only the current user's own message is matched against the
                                    // lottery command. A match ends lottery mode and asks the
                                    // server to draw with the user's number.
                                    if (it.content == commandModel?.command) {
                                        isLotterying = false
                                        notifyLotteryEnd.value = Unit
                                        liveRoom.toolBoxVM.requestCommandLottery(liveRoom.currentUser.number)
                                    }
                                }
                            } else {
                                // 其它人发送的消息
                                receiveMsgType = MsgType.Other
                                receivedNewMsgNum++
                                val redPointNumberValue = redPointNumber.value
                                // While action2Chat is true, the badge is held at zero instead of
                                // counting.
                                if (routerViewModel.action2Chat.value == true) {
                                    redPointNumber.value = 0
                                } else {
                                    redPointNumber.value = if (redPointNumberValue == null) 1 else redPointNumberValue + 1
                                }
                            }
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Added to the full set first so getMessageCount below already
                            // includes it.
                            messageList.add(it)
                            if(it.from.type == LPConstants.LPUserType.Teacher || it.from.type == LPConstants.LPUserType.Assistant)
                                chatMessageFilterList.add(it)
                            if (it.messageType == LPConstants.MessageType.Image && it.from.userId == liveRoom.currentUser.userId) {
                                // For the user's own image, this signals the same row index as the
                                // insert below.
                                notifyItemChange.value = getMessageCount(filterMessage) - imageMessageUploadingQueue.size - 1
                            }
                            //卡片消息不加入 chatMessage3List
                            if(it.getCardModel()==null) {
                                // Drops the oldest entry first, so the list never grows past
                                // three.
                                if(chatMessage3List.size>=3) chatMessage3List.removeAt(0)
                                chatMessage3List.add(it)
                            }
                            HxlLog.log("observableOfReceiveMessage ===》 ")
                            // The index skips pending uploads: the new message's row in the whole
                            // list, just before them.
                            notifyItemInsert.value = getMessageCount(filterMessage) - imageMessageUploadingQueue.size - 1
                        }
        )

        // 消息撤回
        compositeDisposable.add(liveRoom.chatVM.observableOfMsgRevoke
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it.messageId != null }
                .subscribe {
                    // Mirrors the increment for other users' messages so the counter drops when
                    // one of them is recalled.
                    if (it.fromId != liveRoom.currentUser.userId) {
                        receivedNewMsgNum--
                    }
                    // Stops right after removing, so iteration does not carry on over the changed
                    // collection; only the first matching upload is dropped.
                    loop1@ for (m in imageMessageUploadingQueue) {
                        if (it.messageId == m.id) {
                            imageMessageUploadingQueue.remove(m)
                            break@loop1
                        }
                    }
                    // Unlike the loops around it, this removes every message with a matching id.
                    messageList.removeAll { m -> m.id == it.messageId }
                    loop2@ for (pair in chatMessageFilterList) {
                        if (it.messageId == pair.id) {
                            chatMessageFilterList.remove(pair)
                            break@loop2
                        }
                    }
                    notifyDataSetChange.value = Unit
                })
        //禁言
        compositeDisposable.add(liveRoom.observableOfIsSelfChatForbid
                .observeOn(AndroidSchedulers.mainThread())
                .filter { !isAdmin(liveRoom) }
                .subscribe {
                    isSelfForbidden = it
                    // Chat is blocked if either everyone is banned or this user is banned.
                    notifyForbidChat.value = liveRoom.forbidAllChatStatus || isSelfForbidden
                })

        compositeDisposable.add(liveRoom.observableOfForbidAllChatStatus
                .observeOn(AndroidSchedulers.mainThread())
                .filter { !isAdmin(liveRoom) }
                .subscribe {
                    // Reuses the stored personal ban so lifting the all-chat ban does not clear
                    // it.
                    notifyForbidChat.value = liveRoom.forbidAllChatStatus || isSelfForbidden
                })
        compositeDisposable.add(liveRoom.onlineUserVM.observableOfOnGroupItem
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onlineUserGroup.value =it
                }
        )
        // Requested after the group subscription exists, so the reply reaches onlineUserGroup.
        liveRoom.onlineUserVM.requestGroupInfoReq()
        liveRoom.requestAnnouncement(true)
        isSubscribe = true
    }
}
