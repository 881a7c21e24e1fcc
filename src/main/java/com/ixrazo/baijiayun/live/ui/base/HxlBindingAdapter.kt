/*
 * Supplies data-binding adapters for chat rows, filling the sender name, role label and circular
 * avatar from a message, plus getMixText, which turns bracketed emoji tokens in chat text into
 * inline image spans. getMixText looks each token up in an expression map and builds its drawable
 * through URLImageParser. When a holder is given, it hands any animated GIF drawables and their
 * parsers to that holder's cache after the whole text has been scanned.
 */
package com.ixrazo.baijiayun.live.ui.base

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.imodels.IMessageModel
import com.baijiayun.livecore.utils.CommonUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.widgets.chat.CenterImageSpan
import com.baijiayun.liveuibase.widgets.chat.URLImageParser

import java.util.regex.Pattern

class HxlBindingAdapter {
    companion object{

        /**
         * Matches a bracketed token of letters, digits and the listed character range, such as
         * [smile]; the brackets are part of the match.
         */
        private val pattern = Pattern.compile("\\[[a-zA-Z0-9\u4e00-\u9fa5]+]") // [表情] 的形式
        @BindingAdapter("fromName")
        @JvmStatic
        fun getNameFromMessage(textView: TextView, message: IMessageModel) {
            val name = message.from.name
            // An empty or null name is shown as the fixed guest label; otherwise the name goes
            // through CommonUtils.getEncodePhoneNumber.
            textView.text = if (name.isNullOrEmpty())"游客" else
                CommonUtils.getEncodePhoneNumber(message.from.name)
        }

        @BindingAdapter("fromRole")
        @JvmStatic
        fun getRoleFromMessage(textView: TextView, message: IMessageModel) {
            var role: CharSequence = ""
            if (message.from.type === LPConstants.LPUserType.Teacher) {
                role = textView.resources.getString(R.string.hxl_live_role_teacher)
            }
            if (message.from.type === LPConstants.LPUserType.Assistant) {
                role = textView.resources.getString(R.string.hxl_live_role_assistant)
            }
            // This sender name always clears the role, even for a teacher or assistant.
            if("杏林助手" == message.from.name) role = ""
            // With no role the label is set to GONE so it takes no space; users who are neither
            // teacher nor assistant get no label.
            textView.visibility = if (TextUtils.isEmpty(role)) View.GONE else View.VISIBLE
            textView.text = if (role.isNullOrEmpty()) "" else role
        }

        @BindingAdapter("fromAvatar")
        @JvmStatic
        fun loadAvatar(imageView: ImageView, url: String?) {
            // Circle-crops the avatar and shows the default head image when loading fails.
            val options = RequestOptions.bitmapTransform(CircleCrop()).error(R.mipmap.hxl_ic_head_default)
            // A null url is still passed to Glide, which then shows the default image.
            Glide.with(imageView.context).load(url).apply(options).into(imageView)
        }

        /**
         * 拼接表情
         * @param srcContent String
         * @param textView TextView
         * @param expressions HashMap<String,String>
         * @param base TextViewHolderBase?
         * @return SpannableStringBuilder
         */
        fun getMixText(
            srcContent: String, textView: TextView, expressions: java.util.HashMap<String, String>,
            base: HxlRoomChatAdapter.TextViewHolderBase? = null
        ): SpannableStringBuilder {
            val sb = SpannableStringBuilder(srcContent)
            val m = pattern.matcher(srcContent)
            var imageParserArrayList: MutableList<URLImageParser>? = null
            var drawableArrayList: MutableList<URLImageParser.GlideGifDrawable>? = null
            while (m.find()) {
                val symbol = m.group() // 表情符号
                val symbol2 = symbol.replace("[", "").replace("]", "") // 去掉符号表情符号的[]
                // Both the bracketed token and its bare form are tried, with the bracketed key
                // checked first. Example: for "hi[smile]", a map holding "[smile]" or "smile"
                // gives a span over offsets 2 to 9.
                if (expressions.containsKey(symbol) || expressions.containsKey(symbol2)) {
                    val imgParser =
                        URLImageParser(textView, textView.textSize)
                    var url: String? = null
                    if (expressions.containsKey(symbol)) { // 直播表情
                        url = expressions[symbol]
                    } else if (expressions.containsKey(symbol2)) { // 做题表情
                        url = expressions[symbol2]
                    }
                    val d = imgParser.getDrawable(url)
                    val span = CenterImageSpan(
                        d,
                        1
                    )
                    // The image span covers the token's characters on screen while the text itself
                    // still holds the token.
                    sb.setSpan(span, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

                    //这里处理动态图没有，动画的情况
                    sb.removeSpan(symbol)
                    // GIFs are collected only when a holder is given, because only the holder
                    // receives them.
                    if (base != null && d is URLImageParser.GlideGifDrawable) {
                        // The lists are created lazily, so setGifCache is called only when at
                        // least one GIF was found.
                        if (drawableArrayList == null)
                            drawableArrayList = mutableListOf()
                        drawableArrayList.add(d)
                        if (imageParserArrayList == null)
                            imageParserArrayList = mutableListOf()
                        imageParserArrayList.add(imgParser)
                    }
                }
            }
            if (drawableArrayList != null && imageParserArrayList != null && base != null) {
                base.setGifCache(drawableArrayList, imageParserArrayList)
            }
            return sb
        }
    }
}
