/*
 * Adapts a chat message record to the live SDK's IMessageModel so that SDK chat code can use it.
 * Raw fields keep values as received. The sender user, the reference model and the parsed send
 * time are built on the first getter call, cached in private fields and reused after that. A
 * message counts as an image only when its content has the shape "[img:...]", and getUrl relies on
 * getMessageType before it strips that wrapper. Most other interface members return fixed
 * placeholders: empty strings, zero sizes, an empty list and false for private chat.
 */
package com.ixrazo.baijiayun.live.ui.base.entity

import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.LPDataModel
import com.baijiayun.livecore.models.LPMessageAtUserModel
import com.baijiayun.livecore.models.LPMessageDataModel
import com.baijiayun.livecore.models.LPMessageReferenceModel
import com.baijiayun.livecore.models.LPUserModel
import com.baijiayun.livecore.models.imodels.IMessageModel
import com.baijiayun.livecore.models.imodels.IUserModel
import com.ixrazo.baijiayun.live.ui.base.HxlGsonFactory
import java.text.SimpleDateFormat
import java.util.Date

/**
 *
 * @Description: 聊天消息数据模型
 */
class HxlRoomChatModel : LPDataModel(), IMessageModel {

    /**
     * 消息Id
     */
    private var id: String? = null

    /**
     * 消息发送时间
     */
    private var sendTime: String? = null

    /**
     * 消息发送时间 date
     */
    private var sendTimeDate: Date? = null

    private var roomId: String? = null

    private var userNumber: String? = null

    /**
     * 用户类型
     *
     */
    private var userRole: Int? = 0

    /**
     * 昵称
     */
    private var userName: String? = null

    /**
     * 头像地址
     */
    private var heardUrl: String? = null

    /**
     * 消息内容
     */
    private var content: String? = ""

    private var createUserName: String? = null

    private var updateUserName: String? = null

    /**
     * 聊天引用 json
     */
    private var referenceInfo: String? = null

    /**
     * Parsed from referenceInfo on the first getReference call that succeeds.
     */
    private var reference: LPMessageReferenceModel? = null

    /**
     * Built from userNumber, userRole, userName and heardUrl on the first getFrom call, unless
     * setFrom supplies a user first.
     */
    private var fromUser: LPUserModel? = null
    private var toUser: LPUserModel? = null

    override fun getAtUserList(): MutableList<LPMessageAtUserModel> {
        return mutableListOf()
    }

    override fun getChannel(): String {
        return ""
    }

    override fun getContent(): String {
        // The string template turns a null content into the text "null" instead of returning null.
        return "$content"
    }

    override fun getData(): LPMessageDataModel {
        return LPMessageDataModel()
    }

    override fun getFrom(): IUserModel {
        if (fromUser == null) {
            fromUser = LPUserModel().apply {
                groupId = 0
                number = "$userNumber"
                // Role 1 maps to Teacher and 2 maps to Assistant. A null role or any other value,
                // including the default 0, maps to Student.
                type = when (userRole) {
                    1 -> {
                        LPConstants.LPUserType.Teacher
                    }
                    2 -> {
                        LPConstants.LPUserType.Assistant
                    }
                    else -> {
                        LPConstants.LPUserType.Student
                    }
                }
                name = userName
                avatar = heardUrl
            }
        }
        return fromUser!!
    }

    override fun getId(): String {
        return "$id"
    }

    override fun getImageHeight(): Int {
        return 0
    }

    override fun getImageWidth(): Int {
        return 0
    }

    override fun getKey(): String {
        return "$id"
    }

    override fun getMessageType(): LPConstants.MessageType {
        // Both checks must pass: "[img:abc]" is an Image, while "[img:abc" or null content is
        // Text.
        if (content?.startsWith("[img:") == true && content?.endsWith("]") == true) {
            return LPConstants.MessageType.Image
        }
        return LPConstants.MessageType.Text
    }

    override fun getReference(): LPMessageReferenceModel? {
        if (reference == null) {
            // Null or empty JSON leaves reference null. A parse failure is printed and also leaves
            // it null, so the next call parses again.
            if (!referenceInfo.isNullOrEmpty()) {
                try {
                    reference = HxlGsonFactory.gson.fromJson(referenceInfo, LPMessageReferenceModel::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return reference
    }

    override fun getTime(): Date {
        if (sendTimeDate == null) {
            // A null or unparseable sendTime falls back to the current time. That time is then
            // cached, so the message keeps the time of its first read.
            sendTimeDate = try {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(sendTime) as Date
            } catch (e: Exception) {
                Date()
            }
        }
        return sendTimeDate!!
    }

    override fun getTimestamp(): Date {
        // Shares the sendTimeDate cache with getTime, so both getters return the same Date object.
        if (sendTimeDate == null) {
            sendTimeDate = try {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(sendTime) as Date
            } catch (e: Exception) {
                Date()
            }
        }
        return sendTimeDate!!
    }

    override fun getTo(): String {
        return ""
    }

    override fun getToUser(): IUserModel {
        if (toUser == null) {
            // A blank user is created once and reused, so this getter never returns null.
            toUser = LPUserModel()
        }
        return toUser!!
    }

    override fun getUrl(): String {
        var url = ""
        if (messageType == LPConstants.MessageType.Image) {
            val content = this.content
            if (content != null) {
                // Takes the text between the first colon and the last character. For
                // "[img:pic.png]" the colon is at index 4, so the substring runs from 5 to 12 and
                // gives "pic.png".
                url = content.substring(content.indexOf(":") + 1, content.length - 1)
            }
        }
        return url
    }

    override fun isPrivateChat(): Boolean {
        return false
    }

    /**
     * getMessageType and getUrl read content directly, so they reflect this change at once.
     */
    fun setContent(content: String) {
        this.content = content
    }

    /**
     * Replaces the cached sender. Once it is set, getFrom returns it and ignores the role, name
     * and avatar fields.
     */
    fun setFrom(from: LPUserModel) {
        this.fromUser = from
    }


}
