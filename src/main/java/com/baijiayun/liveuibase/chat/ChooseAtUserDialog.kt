/*
 * Shows a bottom-anchored dialog listing room users so one can be picked for an @-mention.
 * onViewCreated takes the router from the host activity and hands it to the presenter. It then
 * requests the first page and subscribes, and wires the list, a paging scroll listener and a name
 * search box. The presenter fills the adapter and calls notifyDataChanged to redraw it. A row
 * click publishes that user through the router's chooseAtUser value and closes the dialog.
 */
package com.baijiayun.liveuibase.chat

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseDialogFragment
import com.baijiayun.liveuibase.base.LiveRoomBaseActivity
import com.baijiayun.liveuibase.chat.privatechat.ChatUserAdapter
import com.baijiayun.liveuibase.chat.privatechat.ChatUsersContract
import com.baijiayun.liveuibase.chat.privatechat.ChatUsersPresenter
import com.baijiayun.liveuibase.databinding.BjyBaseFragmentChooseAtuserBinding
import com.baijiayun.liveuibase.utils.LinearLayoutWrapManager
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder
import com.baijiayun.liveuibase.utils.dp
import com.baijiayun.liveuibase.utils.getScreenHeight

/**
 * Acts as the view side of ChatUsersContract; the private-chat and label callbacks are left empty
 * here.
 */
class ChooseAtUserDialog : BaseDialogFragment(), ChatUsersContract.View {
    override fun getLayoutId(): Int {
        return R.layout.bjy_base_fragment_choose_atuser
    }

    override fun init(
        arguments: android.os.Bundle?,
        bundle: android.os.Bundle?
    ) {
    }

    override fun privateChatUserChanged(isEmpty: Boolean) {
    }

    /**
     * Binds to contentView lazily, so the first access must come after the dialog's view exists.
     */
    private val binding by lazy {
        BjyBaseFragmentChooseAtuserBinding.bind(contentView)
    }
    //region Private fields
    private val presenter by lazy {
        ChatUsersPresenter(this, true)
    }
    private val adapter by lazy {
        // The adapter holds the same presenter, so rows reflect whatever list the presenter
        // currently holds.
        ChatUserAdapter(context, presenter)
    }
    //endregion

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyDataChanged() {
        // Redraws every row rather than a changed range, since the callback carries no positions.
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException unless the host is a LiveRoomBaseActivity.
        val routerListener = (getHostActivity() as LiveRoomBaseActivity).routerListener
        // The custom title bar with its close button appears only in the isLiveEE layout.
        if (routerListener.isLiveEE) {
            binding.apply {
                titleContainer.visibility = View.VISIBLE
                dialogTitleTv.setText(R.string.bjy_base_choose_you_want_at)
                dialogCloseContainer.setOnClickListener {
                    dismissAllowingStateLoss()
                }
            }
        }
        hideTitleBar()
        // The router is set before the first loadMore and subscribe, and setWindowParams later
        // reads it back from the presenter.
        presenter.setRouter(routerListener)
        presenter.loadMore()
        setPresenter(presenter)
        presenter.subscribe()
        adapter.setItemClickListener { _, model, _ ->
            routerListener.chooseAtUser.value = model
            dismissAllowingStateLoss()
        }
        binding.recyclerView.layoutManager = LinearLayoutWrapManager(getHostActivity())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                totalItemCount = linearLayoutManager.itemCount
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                // Loads more when the last visible row is within five of the end. With 20 items
                // and row 15 visible, 20 <= 20 triggers; at row 14, 20 <= 19 does not. The
                // isLoading check stops a second request while one is running.
                if (!presenter.isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                    presenter.loadMore()
                }
            }
        })
        //搜索
        binding.apply {
            userSearchContainer.background = DrawableBuilder()
                .solidColor(ContextCompat.getColor(view.context, R.color.base_main_color_layer_10))
                .cornerRadius(view.context.resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                .build()
            closeIv.setOnClickListener {
                userSearchEt.setText("")
            }
            userSearchEt.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.searchByName(userSearchEt.text.toString())
                    //收起软键盘
                    val inputMethodManager = getHostActivity()!!.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    if (inputMethodManager.isActive) {
                        inputMethodManager.hideSoftInputFromWindow(userSearchEt.windowToken, 0)
                    }
                }
                // Returning false lets the editor's default action handling still run after the
                // search.
                false
            }
            userSearchEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The clear icon is shown only while the box holds text, so clearing the box
                    // also hides it.
                    closeIv.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
    }

    override fun setWindowParams(layoutParams: WindowManager.LayoutParams) {
        if (presenter.router.isLiveEE) {
            // isLiveEE fills the screen minus the main video height; otherwise the dialog is a
            // fixed 228dp tall.
            layoutParams.height = context!!.getScreenHeight() - context!!.resources.getDimensionPixelSize(R.dimen.bjy_base_ee_main_video_height)
        } else {
            layoutParams.height = 228f.dp.toInt()
        }
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.windowAnimations = R.style.BJYBaseSendMsgDialogAnim
    }

    override fun setPresenter(presenter: ChatUsersContract.Presenter) {
        super.setBasePresenter(presenter)
    }

    override fun showPrivateChatLabel(label: String?) {
    }

    /**
     * Overwritten on each scroll-state change and read only by the paging check.
     */
    private var lastVisibleItem: Int = 0
    private var totalItemCount: Int = 0

    /**
     * Number of rows from the end at which the next page is requested.
     */
    private val visibleThreshold = 5

}
