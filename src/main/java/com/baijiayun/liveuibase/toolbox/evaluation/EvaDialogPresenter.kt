package com.baijiayun.liveuibase.toolbox.evaluation

import com.baijiayun.liveuibase.base.BasePresenterViewModelImpl
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

/**
 * The class evaluation's presenter: it reaches the room through the router.
 */
class EvaDialogPresenter(private var view: EvaDialogFragment?) : BasePresenterViewModelImpl {
    private var router: RouterViewModel? = null

    override fun setRouter(router: RouterViewModel) {
        this.router = router
    }

    /** The student's mark for the class, 1 to 5, goes to the room; the dialog closes. */
    fun submit(score: Int) {
        router?.liveRoom?.toolBoxVM?.requestEvaluation(score)
        // The dialog closes through the router's showEvaDlg flag.
        router?.showEvaDlg?.value = false
    }

    override fun subscribe() {}

    override fun unSubscribe() {}

    override fun destroy() {
        // After destroy, submit does nothing, since every call goes through the nulled router.
        view = null
        router = null
    }
}
