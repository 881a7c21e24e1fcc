package com.baijiayun.liveuibase.toolbox.quiz

import com.baijiayun.liveuibase.base.BasePresenterViewModelImpl
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

/**
 * A quiz dialog's presenter: it reaches the room through the router.
 */
class QuizDialogPresenter(private var view: QuizDialogFragment?) : BasePresenterViewModelImpl {
    var router: RouterViewModel? = null
        private set

    override fun setRouter(router: RouterViewModel) {
        this.router = router
    }

    /** The student's answers, one per question, go to the room. */
    fun submit(answers: List<String>) {
        // Without a router, or after destroy, the answers are dropped.
        router?.liveRoom?.toolBoxVM?.requestQuizSubmit(answers)
    }

    override fun subscribe() {}

    override fun unSubscribe() {}

    /**
     * Drops both references, so the presenter keeps no fragment after destroy.
     */
    override fun destroy() {
        view = null
        router = null
    }
}
