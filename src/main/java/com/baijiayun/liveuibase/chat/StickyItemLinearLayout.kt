/*
 * Shows one sticky chat message as a row that can be collapsed or expanded. It inflates a layout,
 * fills in the user name, and gets the content text as spans from a StickyItemListener.
 * initListener must be called before initValue, because without a listener the text is set to
 * null. When the row is collapsed, updateLayoutForDetail registers this view as a global layout
 * listener. onGlobalLayout then reads the measured line count, cuts the text to two lines, sets it
 * once and removes itself. For image messages, text is shown until detail view opens, and Glide
 * loads the picture only on the first expand.
 */
package com.baijiayun.liveuibase.chat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.baijiahulian.common.utils.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.imodels.IMessageModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil

@SuppressLint("ViewConstructor")
class StickyItemLinearLayout(context: Context, val index: Int) : LinearLayout(context), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Used as both the placeholder and the error image for the Glide load.
     */
    private val failedDrawable = ColorDrawable(ContextCompat.getColor(context, R.color.live_half_transparent))

    /**
     * Inflated with a null parent, so the layout params of its root element are not applied here.
     */
    var contentView: View = LayoutInflater.from(context).inflate(R.layout.bjy_chat_stick_item_layout, null)
    private val tvUserName = contentView.findViewById<TextView>(R.id.fragment_chat_sticky_user)
    private val tvCount = contentView.findViewById<TextView>(R.id.fragment_chat_sticky_count)
    private val tvContent = contentView.findViewById<TextView>(R.id.fragment_chat_sticky_content)
    private val ivImage = contentView.findViewById<ImageView>(R.id.fragment_chat_sticky_image)
    internal val tvCancelSticky = contentView.findViewById<TextView>(R.id.fragment_chat_cancel_sticky)
    /**
     * Set to false after the first expanded image load, so a later expand does not request the
     * image again.
     */
    var haveNotLoadImage = true
    private val maxLine = 2
    /**
     * An indent added before the text in collapsed mode and left out in detail mode.
     */
    private val detailPrefix = "　　"
    private lateinit var detailContent: String
    /**
     * Only set for image rows, and only read when isImage is true; reading it on any other row
     * would throw.
     */
    private lateinit var imgUrl: String
    private var count = 0
    private var canCancel = false
    private var stickyItemListener: StickyItemListener? = null
    private var isImage: Boolean = false
    private var currentMessage: IMessageModel? = null

    init {
        tvContent.setOnClickListener {
            stickyItemListener?.onContentClick()
        }
        ivImage.setOnClickListener {
            stickyItemListener?.onContentClick()
        }
        tvCancelSticky.setOnClickListener {
            stickyItemListener?.onCancelSticky()
        }
        initCancelStickyColor()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initCancelStickyColor() {
        val normalColor = ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_assistant_text_color)
        val selectedColor = ContextCompat.getColor(context, R.color.live_pad_red)
        // These locals are captured by both listeners below and carry press state from one to the
        // other.
        var hasLongClick = false
        var originX = 0f
        var originY = 0f
        tvCancelSticky.setOnLongClickListener {
            hasLongClick = true
            tvCancelSticky.setTextColor(selectedColor)
            // Returning false leaves the long press unconsumed. The touch listener then consumes
            // the following events, because hasLongClick is now true, so lifting the finger after
            // a long press does not trigger cancel.
            return@setOnLongClickListener false
        }
        // Restore the normal color once the finger moves away or is lifted
        tvCancelSticky.setOnTouchListener { v, event ->
            if (event == null) return@setOnTouchListener false
            // A new press clears the long-press flag and records where it started. Returning false
            // lets the view run its own press and long-press detection.
            if (event.action == MotionEvent.ACTION_DOWN) {
                hasLongClick = false
                originX = event.x
                originY = event.y
                return@setOnTouchListener false
            } else if (Math.abs(event.x - originX) > 50 || Math.abs(event.y - originY) > 50 || event.action == MotionEvent.ACTION_UP) {
                tvCancelSticky.setTextColor(normalColor)
            }
            return@setOnTouchListener hasLongClick
        }
    }

    fun initListener(stickyItemListener: StickyItemListener): StickyItemLinearLayout {
        this.stickyItemListener = stickyItemListener
        return this
    }

    /**
     * The image URL is used as the content for image-type messages. Rendering as an image still
     * depends on the separate isImage flag.
     */
    fun initValue(userName: String, message: IMessageModel, isImage: Boolean): StickyItemLinearLayout {
        tvUserName.text = userName
        currentMessage = message
        val content = if (message.messageType == LPConstants.MessageType.Image) message.url else message.content
        if (message.messageType == LPConstants.MessageType.Reward) {
            // Reward messages get their text from the listener. detailContent still keeps the raw
            // content for later.
            tvContent.text = if (stickyItemListener != null) stickyItemListener!!.onGetRewardText(message, tvContent) else null
            tvContent.visibility = View.VISIBLE
            detailContent = content
        } else if (!isImage) {
            tvContent.text = if (stickyItemListener != null) stickyItemListener!!.onGetMixText(content, tvContent) else null
            tvContent.visibility = View.VISIBLE
            detailContent = content
        } else {
            // Image rows show a prompt text, and the URL is kept for loading in detail view.
            detailContent = context.getString(R.string.live_chat_sticky_click_watch_pic)
            tvContent.text = detailContent
            imgUrl = content
        }
        this.isImage = isImage
        // Links are added to the current text; the call returns early for image rows.
        updateContentLinkEnable(true)
        return this
    }

    override fun onDetachedFromWindow() {
        // Removes a layout listener that may still be pending, so onGlobalLayout does not run
        // after detach.
        tvContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onDetachedFromWindow()
    }

    private fun updateContentLinkEnable(enable: Boolean) {
        if (isImage) {
            return
        }
        if (enable)
            Linkify.addLinks(tvContent, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
        else
            tvContent.autoLinkMask = 0
    }

    interface StickyItemListener {

        fun onGetMixText(text: CharSequence, textView: TextView): SpannableStringBuilder?

        fun onGetRewardText(message: IMessageModel, textView: TextView): SpannableStringBuilder?

        fun onContentClick()

        fun onCancelSticky()
    }

    fun setCancelStickyVisibility(canCancel: Boolean): StickyItemLinearLayout {
        this.canCancel = canCancel
        tvCancelSticky.visibility = if (canCancel) View.VISIBLE else View.GONE
        return this
    }

    fun setStickyCount(count: Int) {
        this.count = count
        // The badge appears only when more than one message is sticky. For example, a count of 1
        // hides it.
        tvCount.visibility = if (count > 1) View.VISIBLE else View.GONE
        tvCount.text = StringUtils.toString(count)
    }

    override fun onGlobalLayout() {
        val content: SpannableStringBuilder?
        if (stickyItemListener != null) {
            if (currentMessage?.messageType != LPConstants.MessageType.Reward) {
                // The layout belongs to the prefix plus content text set in updateLayoutForDetail,
                // so its offsets are applied to that same string.
                if (tvContent.lineCount > maxLine) {
                    // Cut the text at the end of the last visible line and append an ellipsis
                    var showContent = detailPrefix + detailContent
                    showContent = showContent.subSequence(0, tvContent.layout.getLineEnd(maxLine - 1)
                            - (if (showContent[tvContent.layout.getLineEnd(maxLine - 1) - 1] == '\n') 1 else 3)).toString() + "..."
                    content = stickyItemListener!!.onGetMixText(showContent, tvContent)
                } else {
                    content = stickyItemListener!!.onGetMixText(detailPrefix + detailContent, tvContent)
                }
            } else {
                // Reward text is not shortened; only the indent is added before it.
                val prefixBuilder = SpannableStringBuilder(detailPrefix)
                prefixBuilder.append(stickyItemListener!!.onGetRewardText(currentMessage!!, tvContent))
                content = prefixBuilder
            }
            tvContent.text = content
        }
        // The listener is removed after one pass, so each collapse truncates the text once.
        tvContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    fun updateLayoutForDetail(showDetail: Boolean) {
        // When collapsed, only the first row (index 0) stays visible.
        contentView.visibility = if (showDetail || index == 0) View.VISIBLE else View.GONE
        if (isImage && showDetail) {
            tvContent.visibility = View.GONE
            ivImage.visibility = View.VISIBLE
            if (haveNotLoadImage) {
                // Posting defers the load until the image view has been processed after becoming
                // visible.
                ivImage.post {
                    val errorDefaultOptions = RequestOptions()
                            .placeholder(failedDrawable)
                            .error(failedDrawable)
                    Glide.with(context)
                            .asBitmap()
                            .load(imgUrl)
                            .apply(errorDefaultOptions)
                            .into(ivImage)
                }
                haveNotLoadImage = false
            }
        } else if (isImage) {
            tvContent.visibility = View.VISIBLE
            ivImage.visibility = View.GONE
        }
        // The rest of this method applies only to the first row, which is the one that changes
        // between summary and detail.
        if (index != 0) return
        tvUserName.visibility = if (showDetail) View.VISIBLE else View.GONE
        tvCancelSticky.visibility = if (!showDetail || !canCancel) View.GONE else View.VISIBLE
        tvContent.text = if (currentMessage!!.messageType == LPConstants.MessageType.Reward)
            if (stickyItemListener != null) stickyItemListener!!.onGetRewardText(currentMessage!!, tvContent) else null else
            if (stickyItemListener != null) stickyItemListener!!.onGetMixText(if (showDetail) detailContent else detailPrefix + detailContent, tvContent) else null
        tvContent.background = if (showDetail) ContextCompat.getDrawable(context, R.drawable.item_pad_chat_text_gray_bg) else null
        // Padding is 8 dp in detail mode and 2 dp when collapsed.
        val padding = DisplayUtils.dip2px(context, if (showDetail) 8f else 2f)
        tvContent.setPadding(padding, padding, padding, padding)
        if (!showDetail) {
            // Truncation waits for the next layout, because the line count is only known after the
            // new text is measured.
            tvContent.viewTreeObserver.addOnGlobalLayoutListener(this)
            // Shows the count badge again, because detail mode hides it.
            setStickyCount(count)
        } else {
            tvCount.visibility = View.GONE
        }
        // Adds links to the text in detail mode; collapsed mode only sets autoLinkMask to 0.
        updateContentLinkEnable(showDetail)
    }

}
