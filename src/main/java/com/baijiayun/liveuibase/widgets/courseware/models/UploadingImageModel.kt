/*
 * Presents a local picture as a chat image message, so the chat can list it while it uploads. The
 * path serves as id, key, content and url, and both times are the moment the model was built. The
 * model has no channel, data, reference or mentions. It is a private message exactly when an
 * addressee is given, and getTo gives that addressee's userId.
 */
package com.baijiayun.liveuibase.widgets.courseware.models

import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.LPMessageAtUserModel
import com.baijiayun.livecore.models.LPMessageDataModel
import com.baijiayun.livecore.models.LPMessageReferenceModel
import com.baijiayun.livecore.models.imodels.IMessageModel
import com.baijiayun.livecore.models.imodels.IUserModel
import java.util.Date

/**
 * A picture the user is sending, listed in the chat while it uploads: its local path, the sender,
 * the private-chat addressee (or none) and its state (0 uploading, 1 failed).
 */
class UploadingImageModel(private val path: String, private val from: IUserModel, private val toUser: IUserModel?) : IMessageModel {
    /**
     * Holds 0 while uploading and 1 after failing; the sender of the picture sets it.
     */
    var status = 0
    private val time = Date()

    override fun getId(): String = path
    override fun getKey(): String = path
    override fun getContent(): String = path
    override fun getChannel(): String = ""
    override fun getMessageType(): LPConstants.MessageType = LPConstants.MessageType.Image
    override fun getFrom(): IUserModel = from
    override fun getTo(): String? = toUser?.userId
    override fun getToUser(): IUserModel? = toUser
    override fun isPrivateChat(): Boolean = toUser != null
    override fun getTime(): Date = time
    override fun getTimestamp(): Date = time
    override fun getUrl(): String = path
    /**
     * A size of 0 means unknown; ChatImageUtil.calculateImageSize turns such a size into a square
     * of maxSide.
     */
    override fun getImageWidth(): Int = 0
    override fun getImageHeight(): Int = 0
    override fun getData(): LPMessageDataModel? = null
    override fun getReference(): LPMessageReferenceModel? = null
    override fun getAtUserList(): List<LPMessageAtUserModel> = emptyList()
}
