/*
 * Feeds a RecyclerView with live-room chat messages read from dataModel, and every lookup passes
 * the same filterMessage flag. getItemViewType picks one of five codes from two facts: whether the
 * sender's number matches the current user, and the message type. onCreateViewHolder sends the two
 * right-side codes to createViewHolderRight and all other codes to createViewHolderLeft. Those
 * methods inflate a data-bound bubble and put text, image or card content into its chatContainer.
 * onBindViewHolder then sets the binding's message and calls the holder's setMessage. Image taps
 * reach showBigChatPic through PressListener, and the subscription that saveImageToGallery starts
 * is kept in savePictureDisposable until onDestroyView disposes it.
 */
package com.ixrazo.baijiayun.live.ui.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.text.TextUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.GestureDetectorCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.imodels.IMessageModel
import com.baijiayun.livecore.ppt.util.AliCloudImageUtil
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.livecore.utils.ToastCompat
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.LiveRoomBaseActivity
import com.baijiayun.liveuibase.chat.preview.ChatPictureViewPresenter
import com.baijiayun.liveuibase.chat.preview.ChatSavePicDialogFragment
import com.baijiayun.liveuibase.chat.preview.ChatSavePicDialogPresenter
import com.baijiayun.liveuibase.databinding.HxlRoomChatItemLeftBinding
import com.baijiayun.liveuibase.databinding.HxlRoomChatItemRightBinding
import com.baijiayun.liveuibase.utils.FileUtil
import com.baijiayun.liveuibase.widgets.chat.ChatImgSaveModel
import com.baijiayun.liveuibase.widgets.chat.GifCropTarget
import com.baijiayun.liveuibase.widgets.chat.URLImageParser
import com.ixrazo.baijiayun.live.ui.base.widget.HxlChatMessageView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

/**
 * 显示聊天中的表情，是否是用户发送等。头像等信息
 */
class HxlRoomChatAdapter(
    private val context: Context,
    private val dataModel: HxlRoomChatViewModelInter,
    private val fragInter: HxlRoomChatFragmentInter,
    private val filterMessage: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type codes returned by getItemViewType. onCreateViewHolder tests only for codes 2 and
     * 3, so codes 0, 1 and 4 all get the left bubble, and so does MESSAGE_TYPE_CARD even for the
     * user's own messages.
     */
    private var MESSAGE_TYPE_TEXT_LEFT = 0
    private val MESSAGE_TYPE_IMAGE_LEFT = 1
    private val MESSAGE_TYPE_TEXT_RIGHT = 2
    private val MESSAGE_TYPE_IMAGE_RIGHT = 3
    private val MESSAGE_TYPE_CARD = 4
    /**
     * Holds at most one save job. saveImageToGallery disposes the previous job before it starts a
     * new one, so only the latest save can show its toast.
     */
    private var savePictureDisposable: Disposable? = null

    /**
     * Shared by the left and right image holders. It needs item_chat_image, which comes from
     * hxl_room_chat_item_image once that layout has been inflated into the bubble container.
     */
    open inner class ImageViewHolderBase(itemView: View) : HxlRoomChatBaseViewHolder(itemView) {

        @SuppressLint("CheckResult")
        open fun setMessage(message: IMessageModel) {
            // The view is reused across bindings, so any old click listener is dropped here; taps
            // are handled by the touch listener set below.
            ivImg.setOnClickListener(null)
            val context = this@HxlRoomChatAdapter.context
            val requestOptions = RequestOptions()
            // The suffix test is case-sensitive, so "a.gif" loads as an animated GIF with its
            // decoded resource cached on disk, while "a.GIF" goes to the drawable branch. That
            // branch loads a scaled URL from AliCloudImageUtil with bounds 300 by 300.
            if (message.url.endsWith(".gif")) {
                Glide.with(context).
                asGif().apply(requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE)).load(message.url).into(GifCropTarget(ivImg, 100, 50))
            } else {
                Glide.with(context).asDrawable()
                    .apply(requestOptions)
                    .load(AliCloudImageUtil.getScaledUrl(message.url, "m_mfit", 300, 300))
                    .into(ivImg)
            }
            // A new detector is built on each bind for this message with isImage set to true, so a
            // confirmed single tap opens the preview at this message's url.
            val gestureDetectorCompat = GestureDetectorCompat(this@HxlRoomChatAdapter.context, PressListener(message, this, true))
            // Returning true consumes every event, so the detector sees the whole gesture,
            // including the down event it needs to confirm a single tap.
            ivImg.setOnTouchListener { v, event ->
                gestureDetectorCompat.onTouchEvent(event)
                true
            }
        }

        private val ivImg: ImageView

        init {
            ivImg = itemView.findViewById(R.id.item_chat_image)
        }
    }

    /**
     * Shared by the left and right text holders. It renders the content with expressions mixed in,
     * plus an optional quoted reference.
     */
    open inner class TextViewHolderBase(itemView: View) : HxlRoomChatBaseViewHolder(itemView) {
        /**
         * Filled through setGifCache; when the holder is recycled, clearGifCache calls onDestroy
         * on each entry.
         */
        var gifDrawables: List<URLImageParser.GlideGifDrawable>? = null
        var imageParserList: List<URLImageParser>? = null
        private val chatMessageView: HxlChatMessageView

        open fun setMessage(message: IMessageModel) {
            // getMixText combines the raw content with dataModel.expressions for this text view,
            // and setHyperLinkText shows the result.
            val tvContent = chatMessageView.textView
            tvContent.setHyperLinkText(
                HxlBindingAdapter.getMixText(
                    message.content,
                    chatMessageView.textView,
                    dataModel.expressions
                )
            )
            // The quote is removed first so a recycled holder never keeps the previous message's
            // reference. It is added back only when a reference exists and its content is non-null
            // and non-empty; a null content makes the == true test false.
            chatMessageView.removeReference()
            if (null != message.reference && message.reference.content?.isNotEmpty() == true) {
                chatMessageView.addReferenceMessage()
                val tvReference = chatMessageView.tvReference
                tvReference.setText(
                    HxlBindingAdapter.getMixText(
                        message.reference.content,
                        chatMessageView.tvReference,
                        dataModel.expressions
                    )
                )
            }
        }

        /**
         * A null list is skipped. The lists are not reset afterwards, so they keep pointing at the
         * destroyed objects until setGifCache replaces them.
         */
        fun clearGifCache() {
            if (gifDrawables != null) {
                for (glideGifDrawable in gifDrawables!!) {
                    glideGifDrawable.onDestroy()
                }
            }
            if (imageParserList != null) {
                for (imageParser in imageParserList!!) {
                    imageParser.onDestroy()
                }
            }
        }

        /**
         * Replaces both lists; onDestroy is not called on the lists that were held before.
         */
        fun setGifCache(drawables: List<URLImageParser.GlideGifDrawable>, imageParserList: List<URLImageParser>) {
            this.gifDrawables = drawables
            this.imageParserList = imageParserList
        }

        init {
            chatMessageView = itemView.findViewById(R.id.chat_message_content)
        }
    }

    /**
     * Sets the layout's message variable. Card holders also bind through this left variant.
     */
    @SuppressLint("CheckResult")
    private fun bindDataLeft(dataBinding: HxlRoomChatItemLeftBinding, mData: IMessageModel) {
        dataBinding.message = mData
    }

    @SuppressLint("CheckResult")
    private fun bindDataRight(dataBinding: HxlRoomChatItemRightBinding, mData: IMessageModel) {
        dataBinding.message = mData
    }

    /**
     * The bubble is inflated unattached because RecyclerView attaches item views itself. The
     * content layout is inflated straight into chatContainer, so the holder's findViewById calls
     * can reach it.
     */
    private fun createViewHolderLeft(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val dataBinding = DataBindingUtil.inflate<HxlRoomChatItemLeftBinding>(LayoutInflater.from(context), R.layout.hxl_room_chat_item_left, group, false)
        return if (viewType == MESSAGE_TYPE_TEXT_LEFT) {
            LayoutInflater.from(context).inflate(R.layout.hxl_room_chat_item_text, dataBinding!!.chatContainer)
            TextViewHolderLeft(dataBinding, dataBinding.root)
        } else if (viewType == MESSAGE_TYPE_IMAGE_LEFT) {
            LayoutInflater.from(context).inflate(R.layout.hxl_room_chat_item_image, dataBinding!!.chatContainer)
            ImageViewHolderLeft(dataBinding, dataBinding.root)
        } else if(viewType == MESSAGE_TYPE_CARD){
            LayoutInflater.from(context).inflate(R.layout.hxl_room_chat_item_card, dataBinding!!.chatContainer)
            HxlRoomChatCardViewHolder(dataBinding, dataBinding.root)
        } else {
            TextViewHolderLeft(dataBinding, dataBinding.root)
        }
    }

    /**
     * Same pattern as the left side, except that the bubble is inflated with the parent's context
     * and only text and image content exist.
     */
    private fun createViewHolderRight(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val dataBinding = DataBindingUtil.inflate<HxlRoomChatItemRightBinding>(LayoutInflater.from(group.context), R.layout.hxl_room_chat_item_right, group, false)
        return if (viewType == MESSAGE_TYPE_TEXT_RIGHT) {
            LayoutInflater.from(context).inflate(R.layout.hxl_room_chat_item_text, dataBinding!!.chatContainer)
            TextViewHolderRight(dataBinding, dataBinding.root)
        } else if (viewType == MESSAGE_TYPE_IMAGE_RIGHT) {
            LayoutInflater.from(context).inflate(R.layout.hxl_room_chat_item_image, dataBinding!!.chatContainer)
            ImageViewHolderRight(dataBinding, dataBinding.root)
        } else {
            TextViewHolderRight(dataBinding, dataBinding.root)
        }
    }

    /**
     * The count uses the same filterMessage flag as getMessage and getImageUrls, so positions and
     * image lists describe the same set of messages.
     */
    override fun getItemCount(): Int {
        return dataModel.getMessageCount(filterMessage)
    }

    /**
     * Example: an Image message whose sender number equals currentUser.number gives 3, which
     * builds a right image holder. A Text message from someone else whose getCardModel() is
     * non-null gives 4, which builds a card holder. Emoji, EmojiWithName, Reward and every other
     * type fall back to the text code for that side.
     */
    override fun getItemViewType(position: Int): Int {
        val message = dataModel.getMessage(position, filterMessage)
        val isSelfMessage = message.from.number == dataModel.currentUser.number
        val messageType = message.messageType
        return if (isSelfMessage) {
            when (messageType) {
                LPConstants.MessageType.Text -> if (message.getCardModel() == null) MESSAGE_TYPE_TEXT_RIGHT else MESSAGE_TYPE_CARD
                LPConstants.MessageType.Emoji, LPConstants.MessageType.EmojiWithName, LPConstants.MessageType.Reward -> MESSAGE_TYPE_TEXT_RIGHT
                LPConstants.MessageType.Image -> MESSAGE_TYPE_IMAGE_RIGHT
                else -> MESSAGE_TYPE_TEXT_RIGHT
            }
        } else {
            when (messageType) {
                LPConstants.MessageType.Text -> if (dataModel.getMessage(position, filterMessage).getCardModel() == null) MESSAGE_TYPE_TEXT_LEFT else MESSAGE_TYPE_CARD
                LPConstants.MessageType.Emoji, LPConstants.MessageType.EmojiWithName, LPConstants.MessageType.Reward -> MESSAGE_TYPE_TEXT_LEFT
                LPConstants.MessageType.Image -> MESSAGE_TYPE_IMAGE_LEFT
                else -> MESSAGE_TYPE_TEXT_LEFT
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility", "RecyclerView")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // A position outside the current count returns without binding anything.
        if (position < 0 || position >= itemCount) {
            return
        }
        //显示下消息提醒区域
        if (position == itemCount - 1) {
            // Runs on every bind of the last row, including rebinds, and asks the fragment to show
            // the message reminder area.
            fragInter.showMessageReminder(true)
        }
        //处理消息的内容及头像等
        val mData = dataModel.getMessage(position, filterMessage)//处理当前消息
        // Each holder gets the message twice: once as the binding variable for the layout, then
        // through setMessage for content and the role badge. A holder matching no branch stays
        // unbound.
        if (viewHolder is TextViewHolderLeft) {
            bindDataLeft(viewHolder.dataBinding, mData)
            viewHolder.setMessage(mData)
        } else if (viewHolder is ImageViewHolderLeft) {
            bindDataLeft(viewHolder.dataBinding, mData)
            viewHolder.setMessage(mData)
        } else if (viewHolder is TextViewHolderRight) {
            bindDataRight(viewHolder.dataBinding, mData)
            viewHolder.setMessage(mData)
        } else if (viewHolder is ImageViewHolderRight) {
            bindDataRight(viewHolder.dataBinding, mData)
            viewHolder.setMessage(mData)
        } else if (viewHolder is HxlRoomChatCardViewHolder) {
            bindDataLeft(viewHolder.dataBinding, mData)
            viewHolder.setMessage(mData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A card message (code 4) never reaches the right path, even when the user sent it.
        return if (viewType == MESSAGE_TYPE_IMAGE_RIGHT || viewType == MESSAGE_TYPE_TEXT_RIGHT) {
            createViewHolderRight(parent, viewType)
        } else createViewHolderLeft(parent, viewType)
    }

    /**
     * Call this when the owning view goes away, so a running save cannot post a toast afterwards.
     */
    fun onDestroyView() {
        LPRxUtils.dispose(savePictureDisposable)
    }

    /**
     * Only text holders keep GIF resources, so only they are cleaned up when they leave the
     * screen.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is TextViewHolderBase) {
            holder.clearGifCache()
        }
    }

    /**
     * just(1) moves to the io scheduler, and map builds the bjhl_lp_image directory under the
     * app's external files dir. It writes the image file, registers it with MediaStore and returns
     * the file. Back on the main thread, a toast shows the absolute path; errors only print a
     * stack trace and show no toast.
     */
    fun saveImageToGallery(chatImgSaveModel: ChatImgSaveModel) {
        LPRxUtils.dispose(savePictureDisposable)
        savePictureDisposable = Observable.just(1)
            .observeOn(Schedulers.io())
            .map(io.reactivex.functions.Function<Int, File> { integer ->
                val mainDir = File(context.getExternalFilesDir(""), "bjhl_lp_image")
                // mkdir creates only the last path element and its result is not checked.
                if (!mainDir.exists()) {
                    mainDir.mkdir()
                }
                // The name is the current time in milliseconds plus a suffix; for example, 12345
                // gives "12345.gif" for a GIF and "12345.jpg" otherwise.
                val fileName = System.currentTimeMillis().toString() + if (chatImgSaveModel.isGif) ".gif" else ".jpg"
                val file = File(mainDir, fileName)
                if (chatImgSaveModel.isGif) {
                    // get() blocks the io thread until Glide has fetched gifSrc into its download
                    // cache, and the bytes are then copied to the new file. A failure here goes to
                    // the subscribe error handler, so no toast appears.
                    val src = Glide.with(context)
                        .downloadOnly()
                        .load(chatImgSaveModel.gifSrc)
                        .submit().get() as File
                    FileUtil.copy(src, file)
                } else {
                    try {
                        // The stored bytes are decoded and written back as JPEG at quality 100.
                        // Any exception is printed, and the chain still goes on to the MediaStore
                        // insert and the toast.
                        val bitmap = BitmapFactory.decodeByteArray(
                            chatImgSaveModel.bitmapSrc, 0, chatImgSaveModel.bitmapSrc?.size ?: 0
                        )
                        val fos = FileOutputStream(file)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.flush()
                        fos.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                try {
                    // The file is inserted into the shared image collection with fileName as its
                    // title. A FileNotFoundException is printed, and the file is still returned
                    // for the toast.
                    MediaStore.Images.Media.insertImage(context.contentResolver, file.absolutePath, fileName, null)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
                file
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ file -> showToastMessage("图片保存在" + file.absolutePath) }, { e -> e.printStackTrace() })
    }

    /**
     * Public form that opens the preview without a cancel callback.
     */
    fun showBigChatPic(url: String) {
        showBigChatPic(url, null)
    }

    /**
     * The presenter gets a router from each activity type the context matches; the two checks are
     * independent. The dialog is then shown through fragInter.
     */
    fun showSavePicDialog(chatImgSaveModel: ChatImgSaveModel) {
        val fragment = ChatSavePicDialogFragment()
        val presenter = ChatSavePicDialogPresenter(chatImgSaveModel)
        if (context is LiveRoomBaseActivity){
            val context = context as LiveRoomBaseActivity
            presenter.setRouter(context.routerListener)
        }
        if (context is HxlPBRoomBaseActivity){
            presenter.setPbRouterListener((context as HxlPBRoomBaseActivity).routerListener)
        }
        fragment.setPresenter(presenter)
        fragInter.showDialogFragment(fragment)
    }

    /**
     * An empty message is ignored. Only an Activity context shows the toast, which is posted to
     * the UI thread and skipped when the activity is finishing or destroyed, so this can be called
     * from any thread.
     */
    fun showToastMessage(message: String) {
        if (TextUtils.isEmpty(message)) {
            return
        }
        if (context is Activity) {
            (context as Activity).runOnUiThread {
                if (!(context as Activity).isFinishing && !(context as Activity).isDestroyed) {
                    ToastCompat.showToastCenter(context, message, 0)
                }
            }
        }
    }

    /**
     * After the image binding, the role badge is hidden whenever getRoleFromMessage returns empty
     * or null.
     */
    inner class ImageViewHolderLeft(val dataBinding: HxlRoomChatItemLeftBinding, itemView: View) : ImageViewHolderBase(itemView) {
        override fun setMessage(message: IMessageModel) {
            super.setMessage(message)
            dataBinding.chatRoleType.setVisibility(if (TextUtils.isEmpty(dataModel.getRoleFromMessage(message, itemView.context))) View.GONE else View.VISIBLE)
        }
    }

    inner class ImageViewHolderRight(val dataBinding: HxlRoomChatItemRightBinding, itemView: View) : ImageViewHolderBase(itemView) {
        override fun setMessage(message: IMessageModel) {
            super.setMessage(message)
            dataBinding.chatRoleType.setVisibility(if (TextUtils.isEmpty(dataModel.getRoleFromMessage(message, itemView.context))) View.GONE else View.VISIBLE)
        }
    }

    /**
     * Text holders apply the same role-badge rule as the image holders, on the left and right
     * bindings.
     */
    inner class TextViewHolderLeft(val dataBinding: HxlRoomChatItemLeftBinding, itemView: View) : TextViewHolderBase(itemView) {
        override fun setMessage(message: IMessageModel) {
            super.setMessage(message)
            dataBinding.chatRoleType.setVisibility(if (TextUtils.isEmpty(dataModel.getRoleFromMessage(message, itemView.context))) View.GONE else View.VISIBLE)
        }
    }

    inner class TextViewHolderRight(val dataBinding: HxlRoomChatItemRightBinding, itemView: View) : TextViewHolderBase(itemView) {
        override fun setMessage(message: IMessageModel) {
            super.setMessage(message)
            dataBinding.chatRoleType.setVisibility(if (TextUtils.isEmpty(dataModel.getRoleFromMessage(message, itemView.context))) View.GONE else View.VISIBLE)
        }
    }

    /**
     * One listener is created for each image bind. The message and holder are captured when it is
     * built.
     */
    open inner class PressListener(
        private val iMessageModel: IMessageModel?,
        holder: RecyclerView.ViewHolder,
        private var isImage: Boolean
    ) : GestureDetector.SimpleOnGestureListener() {
        private var parent: View?
        private var position: Int
        override fun onLongPress(e: MotionEvent) {
            super.onLongPress(e)
            if (parent == null) {
                return
            }
        }

        /**
         * Only image listeners with a message open the preview. Returning true marks the tap as
         * handled.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (isImage && iMessageModel != null) {
                showBigChatPic(iMessageModel.url)
            }
            return true
        }

        /**
         * itemView and adapterPosition are read once, at construction time.
         */
        init {
            parent = holder.itemView
            position = holder.adapterPosition
        }
    }


    /**
     * The preview covers every image URL from dataModel under the same filter and starts at
     * indexOf(url); for example, URLs [a, b, c] and url b start at index 1. The cast needs
     * getImageUrls to return an ArrayList.
     */
    private fun showBigChatPic(url: String, cancel: HxlImagePreviewFragment.IOnBigPicCancel?) {
        val imageUrls = dataModel.getImageUrls(filterMessage)
        val fragment = HxlImagePreviewFragment.newInstance(
            imageUrls as ArrayList<String>, imageUrls.indexOf(url)
        )
        val presenter = ChatPictureViewPresenter()
        if (cancel != null) {
            fragment.setOnBigPicCancel(cancel)
        }
        if (context is LiveRoomBaseActivity){
            presenter.setRouter((context as LiveRoomBaseActivity).routerListener)
        }
        if (context is HxlPBRoomBaseActivity){
            presenter.setPbRouterListener((context as HxlPBRoomBaseActivity).routerListener)
        }
        fragment.setPresenter(presenter)
        fragInter.showDialogFragment(fragment)
    }

}
