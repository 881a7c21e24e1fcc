package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.imodels.IMediaModel
import com.baijiayun.liveuibase.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The room's speakers for the speaker panel: each other user's camera and microphone, as the room
 * lists them and as they change, and who presents.
 */
class SpeakViewModel(val routerViewModel: RouterViewModel) : BaseViewModel() {
    /** The presenter last reported; the presenter's later media changes are no presenter change. */
    private var presenterId: String? = null

    override fun subscribe() {
        // Clearing first keeps a repeated subscribe from doubling the streams.
        compositeDisposable.clear()
        val speakQueueVM = routerViewModel.liveRoom.speakQueueVM
        compositeDisposable.add(speakQueueVM.observableOfActiveUsers.observeOn(AndroidSchedulers.mainThread()).subscribe { list ->
            list.forEach { notifyMedia(it) }
        })
        compositeDisposable.add(speakQueueVM.observableOfMediaPublish.observeOn(AndroidSchedulers.mainThread()).subscribe {
            notifyMedia(it)
        })
        // The request goes out after both subscriptions, so the reply finds its observer in place.
        speakQueueVM.requestActiveUsers()
    }

    private fun notifyMedia(media: IMediaModel) {
        val liveRoom = routerViewModel.liveRoom
        // The panel keeps the user's own tile from the recorder, not from the room's list.
        if (media.user.userId == liveRoom.currentUser.userId) {
            // The user's own presenter turn is recorded without a notice, so a later switch to
            // another user still reads as a change.
            if (liveRoom.speakQueueVM.isPresenterUser(media.user)) presenterId = media.user.userId
            return
        }
        // A presenter re-reported with the same id posts no presenter change, only the playable
        // change below.
        if (liveRoom.speakQueueVM.isPresenterUser(media.user) && media.user.userId != presenterId) {
            presenterId = media.user.userId
            routerViewModel.notifyPresenterChange.value = media.user.userId to media
        }
        routerViewModel.notifyRemotePlayableChanged.value = media
    }
}
