package com.baijiayun.liveuibase.chat

import androidx.lifecycle.MutableLiveData
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.imodels.IMessageModel
import com.baijiayun.livecore.models.imodels.IUserModel
import com.baijiayun.liveuibase.base.BaseViewModel
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The room's chat: the messages so far and as they arrive, all of them or the teachers' and
 * assistants' only, less those their senders take back.
 */
class ChatViewModel(val routerViewModel: RouterViewModel) : BaseViewModel() {

    /**
     * Holds every message; the teacher-only filter is applied on read, so clearing the filter
     * shows hidden ones again.
     */
    private val messageList = ArrayList<IMessageModel>()

    /** Show only the messages of the teacher and the assistants. */
    var filterMessage = false
        set(value) {
            field = value
            // setValue must run on the main thread, so the filter is set there.
            notifyDataSetChange.value = Unit
        }

    /** Messages that came while the chat was not shown, for the chat tab's red point. */
    val redPointNumber = MutableLiveData<Int>()
    val notifyDataSetChange = MutableLiveData<Unit>()
    val notifyItemInsert = MutableLiveData<Int>()
    /** The user a reply (private chat) goes to, or null for the room. */
    val replyUser = MutableLiveData<IUserModel?>()

    private var isSubscribed = false

    /**
     * A message with a null sender counts as neither.
     */
    private fun isFromTeacherOrAssistant(message: IMessageModel) =
        message.from?.type == LPConstants.LPUserType.Teacher || message.from?.type == LPConstants.LPUserType.Assistant

    /**
     * Builds a fresh list on each call. Positions index this shown list, not messageList.
     */
    private fun shownMessages(): List<IMessageModel> =
        if (filterMessage) messageList.filter { isFromTeacherOrAssistant(it) } else messageList

    fun getMessageCount(): Int = shownMessages().size

    fun getMessage(position: Int): IMessageModel = shownMessages()[position]

    fun showReply(user: IUserModel?) {
        replyUser.value = user
    }

    override fun subscribe() {
        // A second call returns at once, so no stream is subscribed twice.
        if (isSubscribed) return
        isSubscribed = true
        val chatVM = routerViewModel.liveRoom.chatVM
        // Starts from a copy of the messages the room already holds; later ones come from the
        // stream.
        messageList.clear()
        messageList.addAll(chatVM.messageList)
        notifyDataSetChange.value = Unit
        compositeDisposable.add(chatVM.observableOfReceiveMessage
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { message ->
                messageList.add(message)
                // Filtered-out messages are still stored but raise no insert and no red point.
                if (!filterMessage || isFromTeacherOrAssistant(message)) {
                    // The new message is last in the shown list: with 5 shown it is at index 4.
                    notifyItemInsert.value = getMessageCount() - 1
                    // Counting starts from 0 when nothing is set yet.
                    redPointNumber.value = (redPointNumber.value ?: 0) + 1
                }
            })
        compositeDisposable.add(chatVM.observableOfMsgRevoke
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { revoke ->
                if (messageList.removeAll { it.id == revoke.messageId }) {
                    notifyDataSetChange.value = Unit
                }
            })
    }
}
