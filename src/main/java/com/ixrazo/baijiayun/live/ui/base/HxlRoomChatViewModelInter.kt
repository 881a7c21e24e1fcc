/*
 * Gives chat adapters read access to messages and their counts, the current user, expressions,
 * sender roles and the router view model. getMessage3 and getMessage3Count together form the
 * indexed list that HxlRoomChat3Adapter reads.
 */
package com.ixrazo.baijiayun.live.ui.base

import android.content.Context
import com.baijiayun.livecore.models.imodels.IMessageModel
import com.baijiayun.livecore.models.imodels.IUserModel

interface HxlRoomChatViewModelInter {

    val expressions: HashMap<String, String>

    fun getMessage(position: Int, isLatest: Boolean): IMessageModel
    fun getMessage3(position: Int): IMessageModel
    val currentUser: IUserModel
    fun getRoleFromMessage(imessage: IMessageModel, context: Context): String
    fun getMessageCount(latest: Boolean): Int
    fun getImageUrls(latest: Boolean): List<String>
    fun getMessage3Count(): Int
    fun routerViewModel(): HxlRouterViewModelInter
}
