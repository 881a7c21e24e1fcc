/*
 * Supplies chat data for a playback room. subscribe() fetches the room's chat history over HTTP on
 * an IO thread. Back on the main thread it stores the history twice: as a full insertion-ordered
 * set, and as a list of only teacher and assistant messages. It then signals notifyDataSetChange.
 * Every read method (counts, positions, image URLs, last three) reads one of those two
 * collections, chosen by isFiltered, so none sees messages until a fetch succeeds. The current
 * user is built once from the playback room's user, marked online, and cached.
 */
package com.ixrazo.baijiayun.back.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.LPUserModel
import com.baijiayun.livecore.models.imodels.IMessageModel
import com.baijiayun.livecore.models.imodels.IUserModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseViewModel
import com.baijiayun.playback.PBRoom
import com.ixrazo.baijiayun.live.ui.base.HxlLog
import com.ixrazo.baijiayun.live.ui.base.HxlPBRouterViewModel
import com.ixrazo.baijiayun.live.ui.base.HxlRoomChatViewModelInter
import com.ixrazo.baijiayun.live.ui.base.HxlRouterViewModelInter
import com.ixrazo.baijiayun.live.ui.base.http.HttpManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HxlPBRoomChatViewModel(private val routerViewModel: HxlPBRouterViewModel) : BaseViewModel(), HxlRoomChatViewModelInter {

    private val pbRoom: PBRoom by lazy { routerViewModel.pbRoom }
    private var currentUserModel: LPUserModel? = null
    /**
     * Set to the unfiltered message count after each successful load.
     */
    var receivedNewMsgNum = 0
    private val chatMessageFilterList by lazy { ArrayList<IMessageModel>() }
    /**
     * A LinkedHashSet keeps arrival order and drops messages equal by equals() to one already
     * stored, so its size can be smaller than the fetched list.
     */
    private val messageList = LinkedHashSet<IMessageModel>()

    var receiveMsgType = MsgType.None
    enum class MsgType {
        None, Me, Other
    }

    val notifyDataSetChange = MutableLiveData<Unit>()

    /**
     * Keeps only messages whose sender type is Teacher or Assistant, in their original order. For
     * example, 10 messages with 3 from the teacher yield 3. A null list gives an empty list, and
     * flag only appears in the log line.
     */
    private fun getFilterMessageList(list: List<IMessageModel>?, flag: Boolean = false): List<IMessageModel> {
        val newList = arrayListOf<IMessageModel>()

        list?.apply {
            for (m in this) {
                if (m.from.type == LPConstants.LPUserType.Teacher || m.from.type == LPConstants.LPUserType.Assistant) {
                    newList.add(m)
                }
            }
            HxlLog.log("$flag ===> list.size=${list.size} after filter size ====> ${newList.size}")
        }
        return newList
    }

    override fun subscribe() {
        compositeDisposable.add(HttpManager.getRoomChatList(routerViewModel.pbRoom.roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resp ->
                    if (resp.code == 200) {
                        resp.data?.also {
                            val  list = resp.data as ArrayList
                            HxlLog.log("list size = ${list.size}")
                            // Both collections are cleared before refilling, so each response
                            // replaces the previous content instead of appending to it.
                            chatMessageFilterList.clear()
                            chatMessageFilterList.addAll(getFilterMessageList(list))
                            messageList.clear()
                            messageList.addAll(list)

                            // Fires only after both collections are refilled, so observers read
                            // matching data.
                            notifyDataSetChange.value = Unit
                            receivedNewMsgNum = getMessageCount(false)
                        }
                    } else {
                        HxlLog.log(resp.message.toString())
                    }
                }, { e ->
                    HxlLog.log(e.message.toString())
                }))
    }

    /**
     * The filtered list is returned as it is, but the set is copied into a new list on every call.
     */
    private fun getMessageList(isFiltered: Boolean): List<IMessageModel> {
        return if (isFiltered) chatMessageFilterList else messageList.toList()
    }

    override val currentUser: IUserModel
        get () {
            if (currentUserModel == null) {
                // Built only on first access, so later changes to the room's user are not
                // reflected. Type and end type are converted through their numeric codes, and
                // status is always Online.
                currentUserModel = routerViewModel.pbRoom.currentUser.let{
                    LPUserModel().apply {
                        userId = it.userId
                        number = it.number
                        type = LPConstants.LPUserType.from(it.type.type)
                        name = it.name
                        avatar = it.avatar
                        endType = LPConstants.LPEndType.from(it.endType.type)
                        status = LPConstants.LPUserState.Online
                    }
                }
            }
            return currentUserModel!!
        }

    override val expressions: HashMap<String, String>
        get() {
            return routerViewModel.pbRoom.chatVM.expressions
        }

    override fun getImageUrls(isFiltered: Boolean): List<String> {
        return getMessageList(isFiltered).asSequence().filter {
            it.messageType == LPConstants.MessageType.Image
        }.map { it.url }.toList()
    }

    /**
     * Positions count from 0 in the chosen collection; a position outside it throws
     * IndexOutOfBoundsException.
     */
    override fun getMessage(position: Int, isFiltered: Boolean): IMessageModel {
        val list = getMessageList(isFiltered)
        return if (isFiltered) {
            list[position]
        } else {
            list.elementAt(position)
        }
    }

    /**
     * With 5 messages the count is 3, so indexes 0, 1 and 2 map to elements 2, 3 and 4.
     */
    override fun getMessage3(index: Int): IMessageModel {
        val size = messageList.size
        // With index 0 until getMessage3Count() this yields the last (up to) three messages.
        return messageList.elementAt(size - getMessage3Count() + index)
    }

    override fun getMessage3Count(): Int {
        val size = messageList.size
        return if (size > 3) 3 else size
    }

    override fun getMessageCount(isFiltered: Boolean) = (getMessageList(isFiltered).size)

    /**
     * Returns the teacher or assistant label string, and an empty string for any other sender
     * type.
     */
    override fun getRoleFromMessage(message: IMessageModel, context: Context): String {
        var role = ""
        if (message.from.type == LPConstants.LPUserType.Teacher) {
            role = context.resources.getString(R.string.hxl_live_role_teacher)
        }
        if (message.from.type == LPConstants.LPUserType.Assistant) {
            role = context.resources.getString(R.string.hxl_live_role_assistant)
        }
        return role
    }

    override fun routerViewModel(): HxlRouterViewModelInter {
        return routerViewModel
    }

    fun loadMoreWhisperList() {
        //do nothing
    }


}
