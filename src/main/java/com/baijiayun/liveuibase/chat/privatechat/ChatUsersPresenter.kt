package com.baijiayun.liveuibase.chat.privatechat

import com.baijiayun.livecore.models.imodels.IUserModel
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The room's users but the current one, a page at a time, those whose name holds the searched
 * text; users who come or go change the list at once. isAtUser: the list picks a user to
 * @-mention (else one to chat with privately); both list the same users.
 */
class ChatUsersPresenter(private var view: ChatUsersContract.View?, isAtUser: Boolean) : ChatUsersContract.Presenter {
    /**
     * Must be set before subscribe(), loadMore() or searchByName(), or the access throws.
     */
    private lateinit var routerViewModel: RouterViewModel
    val router: RouterViewModel
        get() = routerViewModel
    var isLoading = false
        private set
    private val users = mutableListOf<IUserModel>()
    private var keyword = ""
    private val disposables = CompositeDisposable()

    override fun setRouter(router: RouterViewModel) {
        routerViewModel = router
    }

    val count: Int
        get() = users.size

    fun getUser(position: Int): IUserModel = users[position]

    private fun matchingUsers(): List<IUserModel> {
        val me = router.liveRoom.currentUser.userId
        return router.liveRoom.onlineUserVM.userList
            .filter { it.userId != me && (keyword.isEmpty() || it.name?.contains(keyword) == true) }
    }

    override fun loadMore() {
        // Guards against a nested call from the view while a page is added.
        if (isLoading) return
        isLoading = true
        // With 45 matching and 40 shown, this adds 5; with 20 shown, it adds 20; when all are
        // shown, nothing.
        val more = matchingUsers().drop(users.size).take(PAGE_SIZE)
        users.addAll(more)
        isLoading = false
        view?.notifyDataChanged()
    }

    override fun searchByName(name: String) {
        // The keyword is trimmed, so a blank search lists everyone.
        keyword = name.trim()
        users.clear()
        loadMore()
    }

    /** Keeps as many users shown as before, from the room's users now. */
    private fun refresh() {
        // With 35 shown, refresh keeps 35; with none shown, it shows a first page of 20.
        val shown = maxOf(users.size, PAGE_SIZE)
        users.clear()
        users.addAll(matchingUsers().take(shown))
        view?.notifyDataChanged()
    }

    override fun subscribe() {
        val onlineUserVM = router.liveRoom.onlineUserVM
        disposables.add(onlineUserVM.observableOfUserIn.mergeWith(onlineUserVM.observableOfUserOut)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { refresh() })
    }

    override fun unSubscribe() {
        // Cleared rather than disposed, so subscribe() can add streams again.
        disposables.clear()
    }

    override fun destroy() {
        view = null
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
