package com.baijiayun.liveuibase.base

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.LPCloudRecordModel
import com.baijiayun.livecore.models.LPInteractionAwardModel
import com.baijiayun.livecore.models.LPJsonModel
import com.baijiayun.livecore.models.LPLotteryResultModel
import com.baijiayun.livecore.models.LPRedPacketModel
import com.baijiayun.livecore.models.LPRoomForbidChatResult
import com.baijiayun.livecore.models.imodels.IUserModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.chat.messagesend.MessageSendPresenter
import com.baijiayun.liveuibase.ppt.quickswitchppt.SwitchPPTFragmentPresenter
import com.baijiayun.liveuibase.toolbox.lottery.LotteryAnimFragment
import com.baijiayun.liveuibase.toolbox.lottery.LotteryFragment
import com.baijiayun.liveuibase.toolbox.quiz.QuizDialogFragment
import com.baijiayun.liveuibase.toolbox.quiz.QuizDialogPresenter
import com.baijiayun.liveuibase.toolbox.screenshare.ScreenShareHelper
import com.baijiayun.liveuibase.utils.JsonObjectUtil
import com.baijiayun.liveuibase.viewmodel.LiveRoomViewModel
import com.baijiayun.liveuibase.viewmodel.LiveRoomViewModel.MediaStatus
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.viewmodel.RouterViewModel.QuizStatus
import kotlin.Pair

abstract class LiveRoomActivity : LiveRoomBaseActivity(), RouterListener {

    private var isFirstCallRecordStatus = true
    private var lotteryFragment: LotteryFragment? = null
    private var lotteryAnimFragment: LotteryAnimFragment? = null
    private var quizFragment: QuizDialogFragment? = null
    private var quickSwitchPPTPresenter: SwitchPPTFragmentPresenter? = null
    private var quizPresenter: QuizDialogPresenter? = null
    var messageSendPresenter: MessageSendPresenter? = null
    var screenShareHelper: ScreenShareHelper? = null

    private fun onMaxIndexChanged(activity: LiveRoomActivity, index: Int?) {
        if (index != null) {
            quickSwitchPPTPresenter?.notifyMaxIndexChange(index)
        }
    }

    private fun onLotteryClosed(activity: LiveRoomActivity, signal: Unit?) {
        if (signal != null) {
            removeFragment(activity.lotteryFragment)
        }
    }

    private fun onSendMessageRequested(activity: LiveRoomActivity, s: String?) {
        if (s != null) {
            // If the send dialog is already showing, the request is ignored, so the entered text
            // and presenter are not replaced.
            if (messageSentFragment.isAdded) {
                return
            }
            messageSendPresenter = MessageSendPresenter(messageSentFragment)
            if (messageSendPresenter != null) { // set view to presenter
                messageSendPresenter?.setView(messageSentFragment)
            }

            (activity as LiveRoomActivity).bindVP(messageSentFragment, messageSendPresenter!!)
            // The private chat preselect flag is one-shot: it is consumed here and reset, so the
            // next opening starts without it.
            if (routerViewModel.choosePrivateChatUser) {
                messageSentFragment.setAutoChoosePrivateChatUser(true)
                routerViewModel.choosePrivateChatUser = false
            }
            // The entered text is set before showing, so the dialog opens with it.
            messageSentFragment.setEnterMessage(s)
            showDialogFragment(messageSentFragment)
        }
    }

    private fun onQaInteractiveRequested(activity: LiveRoomActivity, signal: Unit?) {
        if (signal != null) {
            navigateToQAInteractive()
        }
    }

    private fun onPrivateChatUserChanged(activity: LiveRoomActivity, model: IUserModel?) {
        if (messageSendPresenter != null) {
            messageSendPresenter?.onPrivateChatUserChange()
        }
    }

    private fun onUploadTypeChosen(activity: LiveRoomActivity, type: BaseUIConstant.UploadType?) {
        if (type != null) {
            // The file picker opens only if write permission is already granted; otherwise the
            // chosen type is dropped.
            if (checkWriteFilePermission()) {
                (activity as LiveRoomActivity).openSystemFiles(type)
            }
        }
    }

    private fun onLotteryResult(activity: LiveRoomActivity, model: LPLotteryResultModel?) {
        if (model != null) {
            // A new animation fragment replaces whatever occupies the lottery container, and the
            // listener is attached after the replace, carrying the result model.
            lotteryAnimFragment = LotteryAnimFragment()
            replaceFragment(R.id.activity_live_room_lottery_pad, lotteryAnimFragment!!)
            lotteryAnimFragment?.setAnimListener(LotteryAnimListener(activity as LiveRoomActivity, model))
        }
    }

    private fun onScreenShareRequested(activity: LiveRoomActivity, viewModel: RouterViewModel, signal: Unit?) {
        // The helper and its listener are created once and reused for later share requests.
        if (screenShareHelper == null) {
            screenShareHelper = ScreenShareHelper(activity as LiveRoomActivity, viewModel.liveRoom)
            screenShareHelper?.setScreenShareListener(ScreenShareListener(viewModel, activity))
        }
        // The local video is asked to attach before capture starts, so sharing has a video stream
        // to publish.
        if (!viewModel.liveRoom.recorder.isVideoAttached) {
            routerViewModel.actionAttachLocalVideo.value = true
        }
        screenShareHelper?.startScreenCapture()
    }

    private fun onBroadcastToggled(activity: LiveRoomActivity, signal: Unit?) {
        // A null broadcast status counts as not broadcasting, so the toggle requests a start.
        if (routerViewModel.broadcastStatus.value == true) {
            routerViewModel.liveRoom.requestBroadcastEnd()
        } else {
            routerViewModel.liveRoom.requestBroadcastStart()
        }
    }

    private fun onOpenStatusChanged(activity: LiveRoomActivity, pair: Pair<*, *>?) {
        if (pair != null) {
            if (pair.first == LPConstants.MediaSourceType.ExtCamera) {
                // The second element must be a Boolean; any other type throws ClassCastException.
                // Any first value other than ExtCamera is reported as screen share.
                if (pair.second as Boolean) {
                    activity.showMessage(activity.getString(R.string.lp_override_role_teacher) + "打开了辅助摄像头")
                } else {
                    activity.showMessage(activity.getString(R.string.lp_override_role_teacher) + "关闭了辅助摄像头")
                }
            } else {
                if (pair.second as Boolean) {
                    activity.showMessage(activity.getString(R.string.lp_override_role_teacher) + "打开了屏幕分享")
                } else {
                    activity.showMessage(activity.getString(R.string.lp_override_role_teacher) + "关闭了屏幕分享")
                }
            }
        }
    }

    private fun onMediaStatusChanged(activity: LiveRoomActivity, status: MediaStatus?) {
        if (status != null) {
            when (status) {
                // Each status adds a fixed suffix to the teacher role name; unlisted statuses show
                // nothing.
                MediaStatus.VIDEO_AUDIO_ON ->
                        activity.showMessage(activity.getString(R.string.lp_override_role_teacher) + "打开了麦克风和摄像头")
                MediaStatus.VIDEO_ON ->
                    activity.showMessage(activity.getString(R.string.lp_override_role_teacher) + "打开了摄像头")
                MediaStatus.AUDIO_ON ->
                    activity.showMessage(activity.getString(R.string.lp_override_role_teacher) + "打开了麦克风")
                MediaStatus.VIDEO_AUDIO_CLOSE ->
                    activity.showMessage(activity.getString(R.string.lp_override_role_teacher) + "关闭了麦克风和摄像头")
                MediaStatus.VIDEO_CLOSE ->
                    activity.showMessage(activity.getString(R.string.lp_override_role_teacher) + "关闭了摄像头")
                MediaStatus.AUDIO_CLOSE ->
                    activity.showMessage(activity.getString(R.string.lp_override_role_teacher) + "关闭了麦克风")
                else -> {
                }
            }
        }
    }

    private fun onForbidChatChanged(activity: LiveRoomActivity, result: LPRoomForbidChatResult?) {
        if (result != null) {
            activity.showMessageForbidAllChat(result)
        }
    }

    private fun onClassSwitchRequested(activity: LiveRoomActivity, signal: Unit?) {
        if (signal != null) {
            showClassSwitch()
        }
    }

    private fun onRecordStatusChanged(activity: LiveRoomActivity, viewModel: LiveRoomViewModel, model: LPCloudRecordModel.LPRecordValueModel?) {
        if (model != null) {
            // A toast is considered only when the flag is already false or the record status is 1;
            // the flag is then set to true again before building the message.
            if (!isFirstCallRecordStatus || model.status == 1) {
                isFirstCallRecordStatus = true
                val showMsg = getNeedShowMessage(viewModel.routerViewModel.liveRoom, model)
                // No toast appears for an empty message or when the partner config enables secret
                // cloud recording, even if the status qualifies.
                if (!TextUtils.isEmpty(showMsg) && !viewModel.routerViewModel.liveRoom.partnerConfig.useSecretCloudRecord) {
                    showToastMessage(showMsg)
                }
            }
        }
    }

    private fun onClassEnterChanged(activity: LiveRoomActivity, b: Boolean?) {
        if (b != null) {
            if (b) {
                activity.showMessage(activity.getString(R.string.lp_override_role_teacher) + "进入了" + activity.getString(R.string.lp_override_classroom))
            } else {
                activity.showMessage(activity.getString(R.string.lp_override_role_teacher) + "离开了" + activity.getString(R.string.lp_override_classroom))
            }
        }
    }

    private fun onRedPacketChanged(activity: LiveRoomActivity, pair: Pair<*, *>?) {
        if (pair != null) {
            // The first element is the show flag, and the second must be an LPRedPacketModel only
            // when the flag is true.
            if (pair.first as Boolean) {
                activity.showRedPacketUI(pair.second as LPRedPacketModel)
            } else {
                activity.dismissRedPacketUI()
            }
        }
    }

    private fun onEvaluationChanged(activity: LiveRoomActivity, b: Boolean?) {
        if (b != null) {
            if (b) {
                activity.showEvaluation()
            } else {
                activity.dismissEvaDialog()
            }
        }
    }

    private fun onQuizStatusChanged(activity: LiveRoomActivity, pair: Pair<*, *>?) {
        if (pair != null) {
            // The second element is cast to LPJsonModel for every status except CLOSE, which
            // ignores it.
            when (pair.first as QuizStatus) {
                QuizStatus.START -> {
                    activity.onQuizStartArrived(pair.second as LPJsonModel)
                }
                QuizStatus.RES -> {
                    activity.onQuizRes(pair.second as LPJsonModel)
                }
                QuizStatus.END -> {
                    activity.onQuizEndArrived(pair.second as LPJsonModel)
                }
                QuizStatus.SOLUTION -> {
                    activity.onQuizSolutionArrived(pair.second as LPJsonModel)
                }
                QuizStatus.CLOSE -> {
                    activity.dismissQuizDlg()
                }
                else -> {
                }
            }
        }
    }

    private fun onAwardReceived(activity: LiveRoomActivity, pair: Pair<*, *>?) {
        if (pair != null) {
            // The pair is cast unchecked; a wrong element type fails later where its contents are
            // read.
            activity.showAwardAnimation(pair as Pair<String, LPInteractionAwardModel>)
        }
    }

    private fun onOpenCustomPage(activity: LiveRoomActivity, viewModel: RouterViewModel, url: String?) {
        // A registered global listener takes over fully, and the built-in web dialog is not
        // touched.
        if (LiveRoomBaseActivity.customPageListener != null) {
            LiveRoomBaseActivity.customPageListener!!.onOpenCustomPage(viewModel.liveRoom, url)
            return
        }

        val newUrl = Uri.parse(url).buildUpon()
                .appendQueryParameter("class_id", viewModel.liveRoom.roomInfo.roomId.toString())
                .appendQueryParameter("user_number", viewModel.liveRoom.currentUser.number)
                .appendQueryParameter("user_name", viewModel.liveRoom.currentUser.name)
                .toString()
        val p = (activity as LiveRoomActivity).customWebPageDialogFragment

        customWebPageDialogFragment.setRouter(routerViewModel)
        // An already shown dialog just reloads, keeping its size and position; arguments are only
        // set before the first show.
        if (p.isAdded) {
            p.loadUrl(newUrl)
        } else {
            val bundle = Bundle()
            // The EE mode uses the portrait size and position pair. Index 0 is width or x, and
            // index 1 is height or y.
            val size = if (routerViewModel.isLiveEE()) routerViewModel.liveRoom.partnerConfig.liveCustomWebpageSizePortrait else routerViewModel.liveRoom.partnerConfig.liveCustomWebpageSize
            val pos = if (routerViewModel.isLiveEE()) routerViewModel.liveRoom.partnerConfig.liveCustomWebpagePositionPortrait else routerViewModel.liveRoom.partnerConfig.liveCustomWebpagePosition
            bundle.putFloat("width", size[0])
            bundle.putFloat("height", size[1])
            bundle.putFloat("x", pos[0])
            bundle.putFloat("y", pos[1])
            bundle.putString("url", newUrl)
            p.arguments = bundle
            showDialogFragment(p)
        }
    }

    private fun onCloseCustomPage(activity: LiveRoomActivity, s: String?) {
        if (LiveRoomBaseActivity.customPageListener != null) {
            LiveRoomBaseActivity.customPageListener!!.onCloseCustomPage()
            return
        }

        // dismissAllowingStateLoss lets a close request arriving after onSaveInstanceState still
        // dismiss without throwing.
        if (customWebPageDialogFragment.isAdded && customWebPageDialogFragment.isVisible) {
            customWebPageDialogFragment.dismissAllowingStateLoss()
        }
    }

    private fun onToastReceived(activity: LiveRoomActivity, s: String?) {
        if (s != null) {
            showToastMessage(s)
        }
    }

    private fun onBrowserOpenRequested(activity: LiveRoomActivity, signal: Unit?) {
        if (signal != null) {
            openBrowserWindow()
        }
    }

    /**
     * End events are dropped when no quiz dialog exists, because an end alone creates no UI.
     */
    private fun onQuizEndArrived(model: LPJsonModel) {
        if (quizFragment == null) {
            return
        }
        quizFragment?.onEndArrived(model)
    }

    private fun onQuizRes(model: LPJsonModel) {
        // Any open quiz dialog is dismissed first, so at most one quiz fragment and presenter pair
        // is live and the fields always point at the newest one.
        dismissQuizDlg()
        // The fragment is rebuilt for every result rather than reused, so arguments are set on a
        // fresh instance before it is shown.
        quizFragment = QuizDialogFragment()
        val bundle = Bundle()
        // A missing or JSON-null "force_join" counts as 0, so only an explicit value of 1 makes
        // the quiz forced.
        val force_join = if (!JsonObjectUtil.isJsonNull(model.data, "force_join")) JsonObjectUtil.getAsInt(model.data, "force_join") else 0
        bundle.putBoolean("key_force_join", force_join == 1)
        quizFragment?.arguments = bundle
        // The dialog cannot be cancelled by back press or an outside touch; it closes through the
        // quiz flow.
        quizFragment?.isCancelable = false
        quizPresenter = QuizDialogPresenter(quizFragment)
        // The result is handed over before bindVP and showDialogFragment, so the model is already
        // present when the presenter is bound and the dialog is shown.
        quizFragment?.onQuizResArrived(model)
        bindVP(quizFragment!!, quizPresenter!!)
        showDialogFragment(quizFragment)
    }

    private fun onQuizSolutionArrived(model: LPJsonModel) {
        dismissQuizDlg()
        quizFragment = QuizDialogFragment()
        val bundle = Bundle()
        // A solution view is never forced, whatever the original quiz carried, and unlike start
        // and result it stays cancelable.
        bundle.putBoolean("key_force_join", false)
        quizFragment?.arguments = bundle
        quizPresenter = QuizDialogPresenter(quizFragment)
        quizFragment?.onSolutionArrived(model)
        bindVP(quizFragment!!, quizPresenter!!)
        showDialogFragment(quizFragment)
    }

    private fun onQuizStartArrived(model: LPJsonModel) {
        dismissQuizDlg()
        quizFragment = QuizDialogFragment()
        val bundle = Bundle()
        // The same null-to-0 rule as for results applies, so the start and result dialogs treat
        // force_join alike.
        val force_join = if (!JsonObjectUtil.isJsonNull(model.data, "force_join")) JsonObjectUtil.getAsInt(model.data, "force_join") else 0
        bundle.putBoolean("key_force_join", force_join == 1)
        quizFragment?.arguments = bundle
        quizFragment?.isCancelable = false
        quizPresenter = QuizDialogPresenter(quizFragment)
        quizFragment?.onStartArrived(model)
        bindVP(quizFragment!!, quizPresenter!!)
        showDialogFragment(quizFragment)
    }


}
