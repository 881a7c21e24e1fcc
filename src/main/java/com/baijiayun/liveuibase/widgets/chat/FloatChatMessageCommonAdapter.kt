/*
 * A RecyclerView adapter for a short-lived chat list: it listens to the live room's chat streams,
 * keeps recent messages in a size-capped queue, and drops each message once it has been shown for
 * the subclass's display time. Text and reward messages are bound to a text holder as spannable
 * strings, with the sender name colored and emoji or gift images inlined. Image messages go to an
 * image holder and are loaded through Glide. Subclasses supply the cap, display time, holders,
 * background and click handling. Call subscribe to start receiving; unSubscribe stops everything
 * and empties the list.
 */
package com.baijiayun.liveuibase.widgets.chat

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.imodels.IMessageModel
import com.baijiayun.livecore.ppt.util.AliCloudImageUtil
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.livecore.utils.LimitedQueue
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.widgets.courseware.models.UploadingImageModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

abstract class FloatChatMessageCommonAdapter(val context: Context, val liveRoom: LiveRoom) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val MESSAGE_TYPE_IMAGE = 1
    private var MESSAGE_TYPE_TEXT = 0
    /**
     * This is lazy, so the abstract maxChatCount() is read on first use rather than while the base
     * constructor runs, before subclass state exists.
     */
    private val messageModels: LimitedQueue<IMessageModel> by lazy { LimitedQueue<IMessageModel>(maxChatCount()) }
    /**
     * Maps a bracketed token such as "[key]" or "[name]" to an image URL, so a message can use
     * either the expression key or its name.
     */
    private val expressions: HashMap<String, String> = HashMap()
    private var disposableOfReceiveMessage: Disposable? = null
    private var disposableOfMsgRevoke: Disposable? = null
    private var disposableOfInterval: Disposable? = null
    private var disposableOfMessageList: Disposable? = null

    init {
        val expressionModelList = liveRoom.expressions
        for (model in expressionModelList) {
            expressions["[${model.name}]"] = model.url
            expressions.put("[${model.key}]", model.url)
            expressions.put("[${model.name}]", model.url)
        }
    }
    abstract fun maxChatCount(): Int

    abstract fun isLineBreakAfterName(): Boolean

    abstract fun setDisplayTime(): Int

    open fun setItemViewClickListener(itemView: View) {}

    abstract fun createTextViewHolder(parent: ViewGroup): TextViewHolder

    abstract fun createImageViewHolder(parent: ViewGroup): ImageViewHolder

    abstract fun setItemBackground(): Drawable


    /**
     * Builds the reward line. In the cash case only the currency sign and price are bold: with a
     * prefix of length 4 and a price "9.9", the span runs from 5 to 9, skipping the space at 4. In
     * the gift case the gift name is bold, and the suffix text is covered by an image span showing
     * the gift image.
     */
    private fun getRewardText(model: IMessageModel, view: TextView): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            val rewardGiftPrefix = context.resources.getString(R.string.bjy_base_floating_chat_reward_gift_prefix)
            val rewardCashPrefix = context.resources.getString(R.string.bjy_base_floating_chat_reward_cash_prefix)
            val rewardSuffix = context.resources.getString(R.string.bjy_base_floating_chat_reward_cash_suffix)

            if (TextUtils.isEmpty(model.data.giftName)) {
                append(rewardCashPrefix)
                append(" ")
                append("￥")
                append(model.data.price)
                append(" ")
                append(rewardSuffix)
                setSpan(StyleSpan(Typeface.BOLD), rewardCashPrefix.length + 1, rewardCashPrefix.length + model.data.price.length + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            } else {
                append(rewardGiftPrefix)
                append(model.data.giftName)
                setSpan(StyleSpan(Typeface.BOLD), rewardGiftPrefix.length, model.data.giftName.length + rewardGiftPrefix.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                append(" ")
                append(rewardSuffix)
                // The +1 skips the space before the suffix, so the image span covers exactly the
                // suffix characters.
                val start = rewardGiftPrefix.length + model.data.giftName.length + 1
                val end = start + rewardSuffix.length

                var imgUrl = model.data.giftImg
                var drawable = URLImageParser(view, view.textSize).getDrawable(imgUrl)
                setSpan(CenterImageSpan(drawable, 1), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

                removeSpan(rewardSuffix)
            }

        }
    }

    /**
     * Only bracketed tokens of Latin letters, digits or CJK ideographs found in the expressions
     * map become image spans. For "hi[smile]", if "[smile]" is known, the span covers 2 to 9;
     * unknown tokens stay as plain text.
     */
    private fun replaceWithEmoji(content: String, view: TextView): SpannableStringBuilder {
        val pattern = Pattern.compile("\\[[a-zA-Z0-9\\u4e00-\\u9fa5]+]")
        val matcher = pattern.matcher(content)
        val spannableString = SpannableStringBuilder(content)
        while (matcher.find()) {
            val key = matcher.group()
            if (!expressions.containsKey(key))
                continue
            val drawable = URLImageParser(view, view.textSize).getDrawable(expressions[key])
            spannableString.setSpan(CenterImageSpan(drawable, 1), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableString.removeSpan(key)
        }
        return spannableString
    }

    override fun getItemCount(): Int {
        return messageModels.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only Image messages get the image holder; reward and every other type render as text.
        return if (messageModels[position].messageType == LPConstants.MessageType.Image) MESSAGE_TYPE_IMAGE else MESSAGE_TYPE_TEXT
    }

    /**
     * The sender prefix "name:" is built first, and the message body is appended after it. Spans
     * in the appended body keep their positions relative to the body.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val messageModel = messageModels[position]
        val background = setItemBackground()
        val builder = SpannableStringBuilder().apply {
            append(messageModel.from.name).append(":")
            if (isLineBreakAfterName())
                append("\n")
        }
        val itemView = holder.itemView
        setItemViewClickListener(itemView)
        if (holder is FloatChatMessageCommonAdapter.TextViewHolder) {
            if (messageModel.messageType == com.baijiayun.livecore.context.LPConstants.MessageType.Reward) {
                builder.append(getRewardText(messageModel, (holder as TextViewHolder).textView))
            } else {
                var content = messageModel.content
                builder.append(replaceWithEmoji(content, (holder as TextViewHolder).textView))
            }
            // The color span covers 0 to name length + 1, which is the name plus the colon.
            builder.setSpan(ForegroundColorSpan(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color)), 0, messageModel.from.name.length + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            (holder as TextViewHolder).textView.text = builder
            (holder as TextViewHolder).textView.background = background
        } else {
            (holder as ImageViewHolder).apply {
                builder.setSpan(ForegroundColorSpan(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color)), 0, messageModel.from.name.length + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                textView.text = builder
                // Local uploads are read from disk. inJustDecodeBounds reads only the width and
                // height, without decoding pixels. That array then goes to
                // ChatImageUtil.calculateImageSize with 100dp and 50dp limits, and whatever it
                // holds afterwards is used as the Glide override size.
                if (messageModel is UploadingImageModel) {
                    val imgOpt = BitmapFactory.Options().also {
                        it.inJustDecodeBounds = true
                    }
                    BitmapFactory.decodeFile(messageModel.url, imgOpt)
                    val newImgSize = intArrayOf(imgOpt.outWidth, imgOpt.outHeight)
                    ChatImageUtil.calculateImageSize(newImgSize, DisplayUtils.dip2px(context, 100f), DisplayUtils.dip2px(context, 50f))
                    Glide.with(context).load(messageModel.url)
                            .apply(RequestOptions()
                                    .override(newImgSize[0], newImgSize[1])
                                    .transform(RoundedCorners(DisplayUtils.dip2px(context, 10f))))
                            .into(imageView)
                } else {
                    var cdnUrl = messageModel.url
                    // The type is chosen only by a ".gif" URL ending. GIFs are loaded as animated,
                    // with resource disk caching. Other images are requested as a server-scaled
                    // URL at 300 by 300 with rounded corners.
                    if (cdnUrl.endsWith(".gif")) {
                        //gif的图片
                        Glide.with(context)
                                .asGif()
                                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                                .load(messageModel.url)
                                .into(imageView)

                    } else {
                        Glide.with(context)
                                .asBitmap()
                                .apply(RequestOptions()
                                        .transform(RoundedCorners(DisplayUtils.dip2px(context, 10f))))
                                .load(AliCloudImageUtil.getScaledUrl(messageModel.url, "m_mfit", 300, 300))
                                .into(imageView)
                    }
                }
                itemView.background = background

                val clickItemView = holder.itemView
                setItemViewClickListener(clickItemView)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == MESSAGE_TYPE_TEXT) createTextViewHolder(parent) else createImageViewHolder(parent)
    }


    /**
     * unSubscribe runs first, so calling this again does not stack observers, and the queue starts
     * empty. All handlers observe on the main thread, so the queue is only changed there and
     * notifyDataSetChanged is safe. Observable.interval emits on a background scheduler by
     * default, which is why its ticks are moved to the main thread too.
     */
    fun subscribe() {
        unSubscribe()
        disposableOfReceiveMessage = liveRoom.chatVM.observableOfReceiveMessage
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The message's time is overwritten with local receive time, because the
                    // expiry timer below measures age from this value.
                    it.time.time = System.currentTimeMillis()
                    messageModels.add(it)
                    notifyDataSetChanged()
                }
        disposableOfMsgRevoke = liveRoom.chatVM.observableOfMsgRevoke
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The list refreshes only when a message was found and removed.
                    var notFound = true
                    // Only the first message with the revoked id is removed.
                    val iterator = messageModels.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if (it.messageId == next.id) {
                            iterator.remove()
                            notFound = false
                            break
                        }
                    }
                    if (!notFound) {
                        notifyDataSetChanged()
                    }
                }
        // Each second, every message whose age is at least setDisplayTime() milliseconds is
        // removed. With 5000, a message received at t leaves on the first tick at or after t +
        // 5000. Empty queues are filtered out, so idle ticks do nothing.
        disposableOfInterval = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter { messageModels.size > 0 }
                .subscribe {
                    var hasRemoved = false
                    val iterator = messageModels.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if ((System.currentTimeMillis() - next.time.time) >= setDisplayTime()) {
                            iterator.remove()
                            hasRemoved = true
                        }
                    }
                    if (hasRemoved)
                        notifyDataSetChanged()
                }
    }

    /**
     * Disposes every subscription and clears the queue, so a later subscribe starts fresh.
     */
    fun unSubscribe() {
        LPRxUtils.dispose(disposableOfReceiveMessage)
        LPRxUtils.dispose(disposableOfMessageList)
        LPRxUtils.dispose(disposableOfInterval)
        LPRxUtils.dispose(disposableOfMsgRevoke)
        messageModels.clear()
        disposableOfMessageList = null
    }


    /**
     * Subclasses provide the layout and bind textView; onBindViewHolder writes only text and
     * background to it.
     */
    abstract class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract var textView: TextView
    }

    abstract class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract var textView: TextView
        abstract var imageView: ImageView
    }

}
