package com.baijiayun.liveuibase.viewmodel

import android.media.AudioManager
import androidx.lifecycle.MutableLiveData
import com.baijiayun.livecore.LiveSDK
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.listener.OnPhoneRollCallListener
import com.baijiayun.livecore.models.LPCloudRecordModel
import com.baijiayun.livecore.models.LPRoomForbidChatResult
import com.baijiayun.livecore.models.LPUserModel
import com.baijiayun.liveuibase.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * The entered room's events, handed to the room screen: the class, the teacher's coming and going,
 * chat bans, cloud recording, and the toolbox (timer, answerer, responder, roll call, lottery,
 * quiz, red packet, award, the teacher's web page) through the RouterViewModel's actions.
 */
class LiveRoomViewModel(val routerViewModel: RouterViewModel) : BaseViewModel() {

    enum class MediaStatus { VIDEO_AUDIO_ON, VIDEO_ON, AUDIO_ON, VIDEO_AUDIO_CLOSE, VIDEO_CLOSE, AUDIO_CLOSE }

    /** The teacher's second camera or screen share opened (true) or closed. */
    val extraMediaChange = MutableLiveData<Pair<LPConstants.MediaSourceType, Boolean>>()
    /** The teacher's camera and microphone. */
    val mediaStatus = MutableLiveData<MediaStatus>()
    val forbidChatAllModel = MutableLiveData<LPRoomForbidChatResult>()
    /** The room moved the user to another class. */
    val classSwitch = MutableLiveData<Unit>()
    val recordStatus = MutableLiveData<LPCloudRecordModel.LPRecordValueModel>()
    val showToast = MutableLiveData<String>()
    /** Time to report whether the user is watching the room. */
    val reportAttention = MutableLiveData<Unit>()

    /** Seconds in the room since it was entered. */
    var counter = 0

    /** The audio stream the room plays on. */
    fun getStreamType(): Int =
        if (LiveSDK.getAudioOutput() == LPConstants.VoiceType.VOICE_MEDIA || LiveSDK.USE_IJK_PULL_STREAM) {
            // Media output, or the IJK pull player, plays on the music stream; everything else
            // uses the voice-call stream.
            AudioManager.STREAM_MUSIC
        } else {
            AudioManager.STREAM_VOICE_CALL
        }

    override fun subscribe() {
        // Clearing first makes a repeated call replace the subscriptions instead of doubling them.
        // counter is not reset, so the count carries on.
        compositeDisposable.clear()
        val liveRoom = routerViewModel.liveRoom
        // Every stream is moved to the main thread because LiveData.setValue must be called there.
        val main = AndroidSchedulers.mainThread()
        val toolBox = liveRoom.toolBoxVM

        compositeDisposable.add(liveRoom.observableOfClassStart.observeOn(main).subscribe {
            routerViewModel.isClassStarted.value = true
        })
        compositeDisposable.add(liveRoom.observableOfClassEnd.observeOn(main).subscribe {
            // isClassStarted turns false before classEnd fires, so classEnd observers already see
            // the class as over.
            routerViewModel.isClassStarted.value = false
            routerViewModel.classEnd.value = Unit
            // Students rate the class once it ends.
            if (!liveRoom.isTeacherOrAssistant) routerViewModel.showEvaDlg.value = true
        })
        // Only the teacher type counts; assistants coming or going do not change showTeacherIn.
        compositeDisposable.add(liveRoom.onlineUserVM.observableOfUserIn.filter { isTeacher(it) }.observeOn(main).subscribe {
            routerViewModel.showTeacherIn.value = true
        })
        compositeDisposable.add(liveRoom.onlineUserVM.observableOfUserOut.filter { isTeacher(it) }.observeOn(main).subscribe {
            routerViewModel.showTeacherIn.value = false
        })
        compositeDisposable.add(liveRoom.chatVM.observableOfForbidAllChatStatus.observeOn(main).subscribe {
            forbidChatAllModel.value = it
        })
        compositeDisposable.add(liveRoom.observableOfCloudRecordStatus.observeOn(main).subscribe {
            recordStatus.value = it
        })

        compositeDisposable.add(toolBox.observableOfBJTimer.observeOn(main).subscribe {
            routerViewModel.showTimer.value = true to it
        })
        compositeDisposable.add(toolBox.observableOfAnswerStart.observeOn(main).subscribe {
            routerViewModel.answerStart.value = it
        })
        compositeDisposable.add(toolBox.observableOfAnswerEnd.observeOn(main).subscribe {
            routerViewModel.answerEnd.value = it
        })
        compositeDisposable.add(toolBox.observableOfAnswerRacerStart.observeOn(main).subscribe {
            routerViewModel.responderStart.value = it
        })
        compositeDisposable.add(toolBox.observableOfAnswerRacerEnd.observeOn(main).subscribe {
            routerViewModel.responderEnd.value = it
        })
        compositeDisposable.add(toolBox.observableOfRollCallResult.observeOn(main).subscribe {
            routerViewModel.actionRollCallResult.value = it
        })
        compositeDisposable.add(toolBox.observableOfLottery.observeOn(main).subscribe {
            routerViewModel.action2Lottery.value = it
        })
        compositeDisposable.add(toolBox.observableOfCommandLotteryStart.observeOn(main).subscribe {
            routerViewModel.actionCommandLotteryStart.value = it
        })
        compositeDisposable.add(toolBox.observableOfQuizStart.observeOn(main).subscribe {
            // Each quiz stage replaces the previous one, so an inactive observer receives only the
            // latest stage.
            routerViewModel.quizStatus.value = RouterViewModel.QuizStatus.START to it
        })
        compositeDisposable.add(toolBox.observableOfQuizRes.observeOn(main).subscribe {
            routerViewModel.quizStatus.value = RouterViewModel.QuizStatus.RES to it
        })
        compositeDisposable.add(toolBox.observableOfQuizEnd.observeOn(main).subscribe {
            routerViewModel.quizStatus.value = RouterViewModel.QuizStatus.END to it
        })
        compositeDisposable.add(toolBox.observableOfQuizSolution.observeOn(main).subscribe {
            routerViewModel.quizStatus.value = RouterViewModel.QuizStatus.SOLUTION to it
        })
        compositeDisposable.add(toolBox.observableOfRedPacket.observeOn(main).subscribe {
            routerViewModel.action2RedPacketUI.value = true to it
        })
        // The EE room shows the teacher's web page in its custom page dialog (the others in the synced browser).
        compositeDisposable.add(toolBox.observableOfWebPageInfo.filter { routerViewModel.isLiveEE }.observeOn(main).subscribe {
            if (it.isOpenStatus) routerViewModel.actionShowWebpage.value = it.url else routerViewModel.actionCloseWebpage.value = it.url
        })
        // Awards count per user; the EE speaker panel shows them on its tiles, the room animates them.
        compositeDisposable.add(toolBox.observableOfAward.observeOn(main).subscribe {
            // The record is merged before notifyAward fires, so its observers read the updated
            // counts. A newer entry replaces the older one for the same user number.
            it.value.recordAward?.let { record -> routerViewModel.awardRecord.putAll(record) }
            routerViewModel.notifyAward.value = it
            // Awards replayed from cache, and every award in the EE room, update the record
            // without the animation.
            if (!it.isFromCache && !routerViewModel.isLiveEE) {
                // The label is the user's name, else the user number, else an empty string.
                val name = liveRoom.onlineUserVM.getUserByNumber(it.value.to)?.name ?: it.value.to ?: ""
                routerViewModel.action2Award.value = name to it
            }
        })

        // A student is called by the roll: the window counts down, and closes when time is up.
        liveRoom.setOnRollCallListener(object : OnPhoneRollCallListener {
            override fun onRollCall(time: Int, rollCall: OnPhoneRollCallListener.RollCall) {
                routerViewModel.showRollCall.value = time to rollCall
            }

            override fun onRollCallTimeOut() {
                routerViewModel.dismissRollCall.value = false
            }
        })

        // The interval ticks on RxJava's computation scheduler; counting and posting happen on
        // main. With a 60 s period, reportAttention fires at counter 60, 120, and so on.
        compositeDisposable.add(Observable.interval(1, TimeUnit.SECONDS).observeOn(main).subscribe {
            counter++
            if (counter % ATTENTION_REPORT_SECONDS == 0) reportAttention.value = Unit
        })
    }

    private fun isTeacher(user: LPUserModel) = user.type == LPConstants.LPUserType.Teacher

    override fun onCleared() {
        super.onCleared()
        // liveRoom is lateinit and reading it unset throws, so the call is skipped if the room was
        // never set.
        if (routerViewModel.isLiveRoomInitialized) routerViewModel.liveRoom.setOnRollCallListener(null)
    }

    companion object {
        private const val ATTENTION_REPORT_SECONDS = 60
    }
}
