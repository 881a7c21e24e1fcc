package com.baijiayun.liveuibase.ppt.quickswitchppt

import com.baijiayun.liveuibase.base.BasePresenterViewModelImpl
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

/**
 * Quick page switching: the pages the user may go to (up to the furthest the teacher has shown
 * when the user may not go beyond it) and going to one.
 */
class SwitchPPTFragmentPresenter(private var view: QuickSwitchPPTFragment?, private val limitedToMaxIndex: Boolean) :
    BasePresenterViewModelImpl {
    private var router: RouterViewModel? = null
    /**
     * -1 until the first notifyMaxIndexChange, which showPages treats as no limit.
     */
    private var maxIndex = -1

    override fun setRouter(router: RouterViewModel) {
        this.router = router
    }

    fun notifyMaxIndexChange(maxIndex: Int) {
        this.maxIndex = maxIndex
        // When not limited, -1 is sent, so every page stays listed whatever the teacher has shown.
        view?.showPages(if (limitedToMaxIndex) maxIndex else -1)
    }

    fun switchPage(index: Int) {
        router?.actionChangePPT2Page?.value = index
    }

    override fun subscribe() {
        view?.showPages(if (limitedToMaxIndex) maxIndex else -1)
    }

    override fun unSubscribe() {}

    override fun destroy() {
        // After destroy, calls no longer reach the view or the router.
        view = null
        router = null
    }
}
