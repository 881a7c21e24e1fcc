/*
 * Shows a paged feed of host-published text-and-picture posts, as a list of posts or as a
 * three-column grid of all their pictures, newest or oldest first. Pages arrive from requestData,
 * while pushed config, new-post and delete-post events come from observeActions. Every change goes
 * through updateDataModel, which strips HTML once per post and re-renders with whichever order
 * function matches isReverseOrder. Those order functions sort by createTime and either update the
 * current adapter in place or swap in the other adapter type according to isLinear. init must run
 * before any rendering, because it binds the views and sets defaultDrawable, which the list
 * adapter needs.
 */
package com.baijiayun.liveuibase.graphiclive

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveContentModel
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveDataModel
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.databinding.BjyBaseFragmentGraphicLiveBinding
import com.baijiayun.liveuibase.databinding.BjyBaseItemGridGraphicContentBinding
import com.baijiayun.liveuibase.databinding.BjyBaseItemLinearGraphicContentBinding
import com.google.android.flexbox.FlexboxLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Locale

class GraphicLiveFragment : BasePadFragment() {
    /**
     * Kept so onDestroyView can stop the config-change subscription started in observeActions.
     */
    var disposableOfConfigChange: Disposable? = null
    var disposableOfNewMessage: Disposable? = null
    var disposableOfDeleteMessage: Disposable? = null

    /**
     * Set from the page number of each first-page response.
     */
    private var maxPage = 0

    /**
     * True means posts are sorted by descending createTime, so the newest is first; the sort
     * button flips it.
     */
    private var isReverseOrder = true
    /**
     * True shows the per-post list adapter; false shows the flat picture grid. The layout button
     * flips it.
     */
    private var isLinear = true

    /**
     * Parses createTime for every sort, so a post's createTime must match this pattern.
     */
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /**
     * Holds every post loaded so far. It survives onDestroyView, so a recreated view renders it at
     * once in init.
     */
    private var lpDataModel: LPGraphicLiveDataModel? = null

    /**
     * Compares by reference, not equals, so each post object has its HTML stripped exactly once
     * however often updateDataModel sees it.
     */
    private val convertedContents: MutableSet<LPGraphicLiveContentModel> =
        Collections.newSetFromMap(IdentityHashMap<LPGraphicLiveContentModel, Boolean>())

    var binding: BjyBaseFragmentGraphicLiveBinding? = null

    /**
     * Only the latest page request is kept; requestData disposes the previous one first.
     */
    private var disposeOfRequestContentList: Disposable? = null

    /**
     * Starts as the bundled default avatar in init and is replaced by the host avatar bitmap once
     * Glide loads it.
     */
    lateinit var defaultDrawable: Drawable

    /**
     * Flattens the picture URLs of all posts in list order. For example, posts with 2 and 3
     * pictures give 5 URLs for the grid.
     */
    private fun getImageUrls(list: List<LPGraphicLiveContentModel>): List<String> {
        val imageUrls = mutableListOf<String>()
        list.forEach {
            imageUrls.addAll(it.imageUrls)
        }
        return imageUrls
    }

    /**
     * Page 0 is the default and replaces the whole model. Any other page is appended to the model
     * already held.
     */
    private fun requestData(page: Int = 0) {

        // Disposing first means a slower earlier response can never overwrite a newer one.
        disposeOfRequestContentList?.dispose()
        disposeOfRequestContentList = routerViewModel.liveRoom.liveEEVM.requestGraphicLiveData(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    binding?.smartRefreshLayout?.finishLoadMore(true)

                    // The first request replaces the model and records its page. Later pages keep
                    // the existing list, add the new posts and store the new page number, which
                    // the load-more listener decrements next time.
                    if (page == 0) {
                        maxPage = it.page
                        updateDataModel(it)
                    } else {
                        // If no model exists yet, a later-page response is dropped.
                        lpDataModel?.let { oldItem ->
                            oldItem.page = it.page
                            if (oldItem.list == null) {
                                oldItem.list = mutableListOf()
                            }
                            oldItem.list.addAll(it.list)
                            updateDataModel(oldItem)
                        }
                    }
                }) {
                    it.printStackTrace()
                    showToastMessage("加载失败")
                    binding?.smartRefreshLayout?.finishLoadMore(false)
                    // The load-more listener turned load-more off before requesting, so a failed
                    // later page turns it back on. On success, updateViewHasDataOrNot does this
                    // instead.
                    if (page != 0) binding?.smartRefreshLayout?.setEnableLoadMore(true)
                }

    }

    private fun updateAvatarDrawable() {
        // Glide loads the configured host avatar as a bitmap. Both outcomes re-render the posts so
        // the rows pick up the avatar.
        Glide.with(contextReference).asBitmap().load(routerViewModel.liveRoom.liveEEVM.graphicConfig.hostAvatarUrl)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // The refresh runs here only when Glide supplies no error drawable.
                        if (errorDrawable == null) {
                            updateDataWhetherLoadSuccessful()
                        }
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Replaces the fallback avatar that later adapters and setContentModels
                        // will use.
                        defaultDrawable = BitmapDrawable(contextReference.resources, resource)

                        updateDataWhetherLoadSuccessful()
                    }

                    // Acts only when the config status equals 1 and a model exists. An empty list
                    // triggers a fresh first-page request; otherwise the current posts are
                    // re-rendered.
                    fun updateDataWhetherLoadSuccessful() {
                        if (routerViewModel.liveRoom.liveEEVM.graphicConfig.status == 1) {
                            lpDataModel?.let {
                                if (it.list.isNullOrEmpty()) {
                                    requestData()
                                } else {
                                    updateDataModel(it)
                                }

                            }
                        }
                    }
                })


    }

    /**
     * Single entry point for changed data. It stores the model, converts new posts, then renders
     * in the current order and layout.
     */
    private fun updateDataModel(lpDataModel: LPGraphicLiveDataModel) {
        this.lpDataModel = lpDataModel
        // Content arrives as HTML; keep only its plain text
        lpDataModel.list?.forEach {
            // Converting twice would decode entities twice. For example, "&amp;lt;b&amp;gt;"
            // becomes "&lt;b&gt;" on the first pass but "<b>" on a second.
            if (convertedContents.add(it)) it.content = Html.fromHtml(it.content).toString()
        }
        if (isReverseOrder) {
            updateReverseOrderView(this.lpDataModel?.list)
        } else {
            updateOrderView(this.lpDataModel?.list)
        }
    }

    /**
     * Always builds a new grid adapter with three columns from the pictures of all posts, and sets
     * the layout button to its grid state.
     */
    private fun updateGridImageView(list: List<LPGraphicLiveContentModel>?) {
        binding?.apply {
            placeIv.setImageDrawable(
                ContextCompat.getDrawable(contextReference, R.drawable.bjy_base_ic_nine_grid)
            )
            placeTv.text = getString(R.string.bjy_base_graphic_live_grid_layout)
            updateViewHasDataOrNot(list.isNullOrEmpty()) {
                getImageUrls(list!!).run {
                    graphicContentRecycler.adapter = GraphicLiveGridAdapter(contextReference, this)
                    graphicContentRecycler.layoutManager = GridLayoutManager(contextReference, 3)
                }

            }
        }

    }

    /**
     * Always builds a new list adapter. An empty host nickname falls back to the default publisher
     * string, and the current defaultDrawable is used as the avatar.
     */
    private fun updateLinearGraphicView(list: List<LPGraphicLiveContentModel>?) {
        binding?.apply {
            placeIv.setImageDrawable(
                ContextCompat.getDrawable(contextReference, R.drawable.bjy_base_ic_linear_layout)
            )
            placeTv.text = getString(R.string.bjy_base_graphic_live_linear_layout)
            updateViewHasDataOrNot(list.isNullOrEmpty()) {
                graphicContentRecycler.adapter =
                    GraphicLiveLinearAdapter(
                        contextReference,
                        if (TextUtils.isEmpty(routerViewModel.liveRoom.liveEEVM.graphicConfig.hostNickname)) {
                            getString(R.string.bjy_base_graphic_live_item_publisher)
                        } else {
                            routerViewModel.liveRoom.liveEEVM.graphicConfig.hostNickname
                        },
                        defaultDrawable,
                        list!!
                    )
                graphicContentRecycler.layoutManager = LinearLayoutManager(contextReference)


            }
        }

    }


    /**
     * Oldest first: ascending createTime. Posts with equal times keep their existing order because
     * the sort is stable.
     */
    private fun updateOrderView(list: List<LPGraphicLiveContentModel>?) {
        binding?.apply {
            sequenceIv.setImageDrawable(
                ContextCompat.getDrawable(contextReference, R.drawable.bjy_base_ic_order)
            )
            sequenceTv.text = getString(R.string.bjy_base_graphic_live_order)

            // The list!! inside the action relies on updateViewHasDataOrNot running the action
            // only for a non-null, non-empty list.
            updateViewHasDataOrNot(list.isNullOrEmpty()) {
                val newList = list!!.sortedWith { p0, p1 ->
                    compareValues(
                        simpleDateFormat.parse(p0.createTime).time,
                        simpleDateFormat.parse(p1.createTime).time
                    )
                }
                if (isLinear) {
                    // A new adapter is needed when there is none or the wrong type is attached.
                    // Otherwise the current one is refilled, which keeps the recycler's existing
                    // adapter.
                    if (graphicContentRecycler.adapter == null || graphicContentRecycler.adapter is GraphicLiveGridAdapter) {
                        updateLinearGraphicView(newList)
                    } else {
                        (graphicContentRecycler.adapter as GraphicLiveLinearAdapter).setContentModels(
                            newList,
                            routerViewModel.liveRoom.liveEEVM.graphicConfig.hostNickname,
                            defaultDrawable
                        )

                    }
                } else {
                    if (graphicContentRecycler.adapter == null || graphicContentRecycler.adapter is GraphicLiveLinearAdapter) {
                        updateGridImageView(newList)
                    } else {
                        (graphicContentRecycler.adapter as GraphicLiveGridAdapter).setUrls(getImageUrls(newList))

                    }
                }
            }
        }

    }


    /**
     * Newest first: same as updateOrderView but with the comparison arguments swapped, so later
     * createTime sorts earlier.
     */
    private fun updateReverseOrderView(list: List<LPGraphicLiveContentModel>?) {
        binding?.apply {
            sequenceIv.setImageDrawable(
                ContextCompat.getDrawable(contextReference, R.drawable.bjy_base_ic_reverse_order)
            )
            sequenceTv.text = getString(R.string.bjy_base_graphic_live_reverse_order)
            updateViewHasDataOrNot(list.isNullOrEmpty()) {
                val newList = list!!.sortedWith { p0, p1 ->
                    compareValues(
                        simpleDateFormat.parse(p1.createTime).time,
                        simpleDateFormat.parse(p0.createTime).time
                    )
                }
                if (isLinear) {
                    if (graphicContentRecycler.adapter == null || graphicContentRecycler.adapter is GraphicLiveGridAdapter) {
                        updateLinearGraphicView(newList)
                    } else {
                        (graphicContentRecycler.adapter as GraphicLiveLinearAdapter).setContentModels(
                            newList,
                            routerViewModel.liveRoom.liveEEVM.graphicConfig.hostNickname,
                            defaultDrawable
                        )

                    }
                } else {
                    if (graphicContentRecycler.adapter == null || graphicContentRecycler.adapter is GraphicLiveLinearAdapter) {
                        updateGridImageView(newList)
                    } else {

                        (graphicContentRecycler.adapter as GraphicLiveGridAdapter).setUrls(
                            getImageUrls(newList)
                        )
                    }
                }
            }
        }

    }

    /**
     * Switches between the recycler and the empty-state image and text. The action, which builds
     * or fills the adapter, runs only when there is data.
     */
    private fun updateViewHasDataOrNot(isEmpty: Boolean, action:() -> Unit = {}) {
        binding?.apply {
            if (isEmpty) {
                graphicContentRecycler.visibility = View.GONE
                graphicNoContentIv.visibility = View.VISIBLE
                graphicNoContentTv.visibility = View.VISIBLE
                // With nothing shown, load-more is turned off, so paging cannot start from an
                // empty feed.
                smartRefreshLayout.setEnableLoadMore(false)
            } else {
                graphicContentRecycler.visibility = View.VISIBLE
                graphicNoContentIv.visibility = View.GONE
                graphicNoContentTv.visibility = View.GONE
                action.invoke()
                // Turned on after the action, so a successful load-more response always restores
                // paging.
                smartRefreshLayout.setEnableLoadMore(true)
            }
        }


    }

    override fun getLayoutId(): Int {
        return R.layout.bjy_base_fragment_graphic_live
    }

    /**
     * Order matters: the binding and defaultDrawable must exist before any render, and
     * updateAvatarDrawable may re-render once its load finishes.
     */
    override fun init(view: View) {
        binding = BjyBaseFragmentGraphicLiveBinding.bind(view)
         defaultDrawable = ContextCompat.getDrawable(contextReference, R.drawable.bjy_base_ic_live_default_avatar)!!
        updateAvatarDrawable()

        binding?.apply {
            // Renders with the opposite order first, then flips the flag. The render functions
            // read isLinear, not isReverseOrder.
            sequenceIv.setOnClickListener {
                if (isReverseOrder) {
                    updateOrderView(lpDataModel?.list)
                } else {
                    updateReverseOrderView(lpDataModel?.list)
                }
                isReverseOrder = !isReverseOrder
            }

            // Sorts in the current order, then always builds a fresh adapter of the other layout
            // type, then flips isLinear. A null list ends up showing the empty state.
            placeIv.setOnClickListener {
                val newList: List<LPGraphicLiveContentModel>? = when (isReverseOrder) {
                    true -> {
                        lpDataModel?.list?.sortedWith { o1, o2 ->
                            compareValues(
                                simpleDateFormat.parse(o2.createTime).time,
                                simpleDateFormat.parse(o1.createTime).time
                            )
                        }
                    }
                    false -> {
                        lpDataModel?.list?.sortedWith { o1, o2 ->
                            compareValues(
                                simpleDateFormat.parse(o1.createTime).time,
                                simpleDateFormat.parse(o2.createTime).time
                            )
                        }
                    }
                }
                when (isLinear) {
                    true -> {
                        updateGridImageView(newList)
                    }
                    false -> {
                        updateLinearGraphicView(newList)
                    }
                }
                isLinear = !isLinear
            }

            // First render uses whatever model is already held, so a recreated view shows earlier
            // posts before the request returns.
            when (isReverseOrder) {
                true -> {
                    updateReverseOrderView(lpDataModel?.list)
                }
                false -> {
                    updateOrderView(lpDataModel?.list)
                }
            }

            // Posted to the recycler's message queue, so the first request starts only after init
            // has returned.
            graphicContentRecycler.post {
                requestData()
            }

            // Only the load-more gesture is used; pull-to-refresh stays off.
            smartRefreshLayout.setEnableRefresh(false)

            // Loading more fetches the previous page until page 1 is reached
            smartRefreshLayout.setOnLoadMoreListener {
                // With no model, nothing is requested. Example: a model on page 3 requests page 2,
                // and a model on page 1 shows a toast instead.
                lpDataModel?.run {
                    if (page == 1) {
                        showToastMessage("无法加载更多")
                        smartRefreshLayout.finishLoadMore(false)

                    } else {
                        requestData(page - 1)
                    }
                    // Turned off here so a second request cannot start while one is pending.
                    smartRefreshLayout.setEnableLoadMore(false)


                }
            }
        }
    }

    override fun observeActions() {
        super.observeActions()
        disposableOfConfigChange =
                routerViewModel.liveRoom.liveEEVM.observableOfGraphicLiveConfigChange.observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe({
                    // Stores the pushed config on the room info, then reloads the avatar, which
                    // also re-renders or refetches.
                    routerViewModel.liveRoom.roomInfo.graphicLiveConfig = it
                    updateAvatarDrawable()
                }) { it.printStackTrace() }


        disposableOfNewMessage =
                routerViewModel.liveRoom.liveEEVM.observableOfGraphicLiveNewMessage.observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe({ message ->
                    if (lpDataModel == null) {
                        lpDataModel = LPGraphicLiveDataModel().apply {
                            page = 1
                        }
                    }

                    if (lpDataModel!!.list == null) {

                        lpDataModel!!.list = mutableListOf()
                    }

                    // Inserted at the front, so it is the newest post; updateDataModel converts
                    // its HTML and re-sorts it.
                    lpDataModel!!.list.add(0, message)
                    updateDataModel(lpDataModel!!)
                }) { it.printStackTrace() }

        disposableOfDeleteMessage =
                routerViewModel.liveRoom.liveEEVM.observableOfGraphicLiveDeleteMessage.observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe({ message ->
                    lpDataModel?.run {
                        list?.run {
                            // An empty list returns without re-rendering.
                            if (isEmpty()) return@subscribe
                            for (lpContentModel in this) {
                                if (lpContentModel.graphicId == message.graphicId) {
                                    // Only the first post with a matching graphicId is removed.
                                    // The break ends the loop right after the removal, so
                                    // iteration never continues over the modified list.
                                    this.remove(lpContentModel)
                                    break
                                }
                            }
                        }


                        // Runs even when nothing matched or the list is null, redrawing the
                        // current state.
                        updateDataModel(this)
                    }

                }) { it.printStackTrace() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the page request and the three subscriptions, so no more updates are sent to
        // the views being destroyed.
        LPRxUtils.dispose(disposeOfRequestContentList)
        LPRxUtils.dispose(disposableOfConfigChange)
        LPRxUtils.dispose(disposableOfNewMessage)
        LPRxUtils.dispose(disposableOfDeleteMessage)

        // Resetting the flags means a recreated view starts in list layout with newest first,
        // matching the render in init.
        isLinear = true
        isReverseOrder = true
        maxPage = 0

        // Callbacks that arrive after this see a null binding and skip their view work through
        // binding?.
        binding = null



    }


    /**
     * Grid of picture URLs, three per row via the GridLayoutManager set by updateGridImageView.
     */
    inner class GraphicLiveGridAdapter(
        private val context: Context,
        private var list: List<String>
    ) : RecyclerView.Adapter<GraphicLiveGridAdapter.GridViewHolder>() {
        /**
         * Replaces the URL list and redraws every cell.
         */
        fun setUrls(urls: List<String>) {
            list = urls
            notifyDataSetChanged()

        }

        inner class GridViewHolder(
            val binding: BjyBaseItemGridGraphicContentBinding
        ) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {

            return GridViewHolder(
                BjyBaseItemGridGraphicContentBinding.bind(
                    LayoutInflater.from(context).inflate(
                        R.layout.bjy_base_item_grid_graphic_content,
                        parent,
                        false
                    )
                )
            )
        }

        /**
         * Tapping a cell opens the picture viewer on the whole URL list at that position, so the
         * viewer can move between all pictures.
         */
        override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
            holder.itemView.setOnClickListener {
                showDialogFragment(PictureWatcherFragment(list, position))
            }
            Glide.with(context).load(list[position]).into(holder.binding.itemGraphicIv)

        }

    }

    /**
     * One row per post, showing the host avatar and nickname, the post time and text, and its
     * pictures.
     */
    inner class GraphicLiveLinearAdapter(
        private val context: Context,
        private var hostNickname: String,
        private var hostAvatar: Drawable,
        private var list: List<LPGraphicLiveContentModel>
    ) : RecyclerView.Adapter<GraphicLiveLinearAdapter.GraphicViewHolder>() {
        /**
         * Used as both the loading placeholder and the error image for every post picture.
         */
        private val placeHolderDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.common_crop_image_placeholder
        )

        inner class GraphicViewHolder(
            val binding: BjyBaseItemLinearGraphicContentBinding
        ) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GraphicViewHolder {

            return GraphicViewHolder(
                BjyBaseItemLinearGraphicContentBinding.bind(
                    LayoutInflater.from(context).inflate(
                        R.layout.bjy_base_item_linear_graphic_content,
                        parent,
                        false
                    )
                )
            )
        }

        /**
         * Updates the posts, nickname and avatar in place. An empty name falls back to the default
         * publisher string, the same rule used when the adapter is created.
         */
        fun setContentModels(
            models: List<LPGraphicLiveContentModel>,
            name: String?,
            avatar: Drawable
        ) {
            list = models
            hostNickname = if (TextUtils.isEmpty(name)) getString(R.string.bjy_base_graphic_live_item_publisher) else name!!
            hostAvatar = avatar
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: GraphicViewHolder, position: Int) {
            val model = list[position]
            holder.binding.itemPublisherAvatar.setImageDrawable(hostAvatar)
            holder.binding.itemPublisherName.text = hostNickname
            holder.binding.itemPublishTime.text = model.createTime
            holder.binding.itemPublishContent.text = model.content
            // Rows are reused, so pictures left from the previously bound post must be cleared
            // before adding this post's pictures.
            holder.binding.flexboxLayout.removeAllViews()

            model.imageUrls?.apply {
                if (isEmpty().not()) {
                    // Each picture gets its own view inflated from the grid cell layout, whose
                    // root must be an ImageFilterView for the cast.
                    for (index in 0 until model.imageUrls.size) {
                        val imageView =
                            LayoutInflater.from(context).inflate(
                                R.layout.bjy_base_item_grid_graphic_content,
                                null
                            ) as ImageFilterView
                        val requestOptions =
                            RequestOptions().placeholder(placeHolderDrawable).error(
                                placeHolderDrawable
                            )
                        Glide.with(context).load(model.imageUrls[index]).apply(requestOptions)
                            .into(imageView)

                        imageView.setOnClickListener {
                            // The viewer receives only this post's pictures, starting at the
                            // tapped index.
                            showDialogFragment(PictureWatcherFragment(model.imageUrls, index))
                        }
                        val side =
                            context.resources.getDimension(R.dimen.bjy_base_graphic_pic_side).toInt()
                        val layoutParams = FlexboxLayout.LayoutParams(side, side)
                        // Three pictures per row
                        kotlin.run {
                            // Integer division groups indexes 0–2 into order 1 and 3–5 into order
                            // 2. For example, index 4 gives 4 / 3 = 1, so order 2.
                            val groupValue = index / 3
                            layoutParams.order = groupValue + 1
                        }

                        holder.binding.flexboxLayout.addView(imageView, layoutParams)
                    }
                }
            }


        }

    }

}
