/*
 * Gates and launches course content: canAccessContent and canEnterLive return false after toasting
 * a reason, and the open methods start the matching screen with the codes as intent extras. Live
 * content goes either to the native room through LiveEntry or to LiveWebActivity, chosen by live
 * type and user type. Both live paths stamp currentTime on entry, and every exit handler reports a
 * study record with that stamp, so the start time is object state shared between entry and exit.
 */
package app.live.entry

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.core.common.util.StudyRecordUtils
import app.core.common.util.TimeUtils
import app.core.common.util.ToastUtils
import app.core.common.util.UserManager
import com.app.hongxinglin.ui.curriculum.activity.CurriculumDetailActivity
import com.app.hongxinglin.ui.curriculum.activity.ImgTxtContentActivity
import com.app.hongxinglin.ui.curriculum.activity.SystemClassDetailActivity
import com.app.hongxinglin.ui.curriculum.activity.VideoContentActivity
import com.app.hongxinglin.ui.live.LiveWebActivity
import com.app.hongxinglin.ui.model.entity.CurriculumContentsBean
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean
import com.app.hongxinglin.ui.model.entity.LiveInfoStatusBean
import com.jess.arms.utils.ArmsUtils
import com.baijiayun.liveuibase.listeners.LPRoomListener

object CourseNavigator {
    /**
     * Entry timestamp read by the exit handlers; each new entry overwrites it, so a report carries
     * the time of the most recent launch.
     */
    @JvmStatic
    var currentTime = ""

    //是否有权查看详情
    fun canAccessContent(
        context: Context,
        curriculumData: CurriculumInfosBean,
        contentData: CurriculumContentsBean
    ): Boolean {
        // Checks run in order and the first failing one toasts and returns false. Example: isSign
        // 0 with isTry 1 skips the whole signed block and returns true even when isLock is 1,
        // because the lock check sits only under isSign 1.
        if (contentData.validStatus == 2) {
            ToastUtils.show(context, context.getString(2131886337))
            return false
        }
        if (contentData.contentType == 2) {
            ToastUtils.show(context, context.getString(2131886336))
            return false
        }
        if (curriculumData.isSign == 1 || contentData.isTry == 1) {
            if (curriculumData.isSign == 1) {
                // A signed curriculum passes this step only when showStatus is 4 or the item is a
                // trial.
                if (curriculumData.showStatus != 4 && contentData.isTry != 1) {
                    ToastUtils.show(context, context.getString(2131886359))
                    return false
                }
                if (contentData.isLock == 1) {
                    ToastUtils.show(context, context.getString(2131886334))
                    return false
                }
            }
        } else {
            // Neither signed nor trial is always refused; types 4 and 1 share one message, type 3
            // has its own, and any other type gets no toast.
            if (contentData.contentType == 4 || contentData.contentType == 1) {
                ToastUtils.show(context, context.getString(2131886335))
            }
            if (contentData.contentType == 3) {
                ToastUtils.show(context, context.getString(2131886363))
            }
            return false
        }
        return true
    }

    fun openVideoContent(
        context: Context,
        contentCode: String,
        curriculumCode: String,
        isTry: Boolean
    ) {
        ArmsUtils.startActivity(
            Intent(
                context,
                VideoContentActivity::class.java
            ).putExtra("contentCode", contentCode)
                .putExtra("curriculumCode", curriculumCode).putExtra("isTry", isTry)
        )
    }

    fun openImgTxtContent(context: Context, contentCode: String, curriculumCode: String) {
        ArmsUtils.startActivity(
            Intent(
                context,
                ImgTxtContentActivity::class.java
            ).putExtra("contentCode", contentCode)
                .putExtra("curriculumCode", curriculumCode)
        )
    }

    fun openLive(
        context: Context,
        liveData: LiveInfoStatusBean,
        isLive: Boolean,
        contentData: CurriculumContentsBean?
    ) {
        // Copies the live id onto the content item before launching, so the caller's item carries
        // it afterwards.
        if (contentData != null) {
            contentData.liveId = liveData.liveId
        }
        // Type 2 only toasts; type 3 opens the native room unless userType is 1; every other type
        // opens the web page.
        if (liveData.liveType == 2) {
            ToastUtils.show(context, "展示互动暂不支持")
        } else if (liveData.liveType == 3) {
            if (UserManager.get().userType != 1) {
                enterLiveRoom(context, liveData, isLive)
            } else {
                openLiveWeb(context, liveData, isLive)
            }
        } else {
            openLiveWeb(context, liveData, isLive)
        }
    }

    fun enterLiveRoom(context: Context, liveData: LiveInfoStatusBean, isLive: Boolean?) {
        currentTime = TimeUtils.getCurrentTime2()

        val enterParams = EnterParams()
        enterParams.liveId = liveData.liveId.toLong()
        enterParams.nickName = UserManager.get().userInfoBean.nickName
        enterParams.headUrl = UserManager.get().userInfoBean.headUrl
        enterParams.puid = UserManager.get().userInfoBean.puid.toString()
        enterParams.contentCode = liveData.contentCode
        enterParams.curriculumCode = liveData.curriculumCode
        enterParams.reviewToken = liveData.reviewToken
        // A null sign is replaced with empty text rather than passed through.
        enterParams.sign = liveData.sign ?: ""

        // customStr carries a marker only for userType 2 and is empty for every other user type.
        enterParams.customStr = if (UserManager.get().userType == 2) {
            "hxl"
        } else {
            ""
        }

        // isLive is nullable here: null and false both take the playback path.
        if (isLive == true) {
            LiveEntry.enterLiveRoom(context, enterParams, SignedExitListener(liveData))
        } else {
            LiveEntry.enterPlaybackRoom(
                context,
                enterParams,
                UnsignedExitListener(liveData)
            )
        }
    }

    fun openLiveWeb(context: Context, liveData: LiveInfoStatusBean, isLive: Boolean) {
        currentTime = TimeUtils.getCurrentTime2()

        val param = HashMap<String, Any?>().apply {
            this["room_id"] = liveData.liveId
            // The sign is added only for live sessions and the review token, under the key token,
            // only for playback, so each page load gets exactly one of them.
            if (isLive) {
                this["sign"] = liveData.sign
            }
            this["userOrigin"] = "app"
            this["isLive"] = isLive
            this["contentName"] = liveData.contentName
            this["curriculumCode"] = liveData.curriculumCode
            this["contentCode"] = liveData.contentCode
            this["userToken"] = UserManager.get().token
            if (!isLive)
                this["token"] = liveData.reviewToken
        }

        val intent = Intent(context, LiveWebActivity::class.java)
        // The exit hook is a static slot on LiveWebActivity, set before the activity starts so its
        // exit reports this session; a later launch replaces it.
        LiveWebActivity.roomExitListener = { ctx, callback ->
            onLiveWebExit(liveData, ctx, callback)
        }
        intent.putExtra("param", param)
        ArmsUtils.startActivity(intent)
    }

    fun openCurriculum(context: Context, currCode: String, currentType: Int) {
        // 课程code为空/拥有课程的类型小于1
        if (TextUtils.isEmpty(currCode) || currentType < 1) {
            return
        }
        val intent = Intent()
        intent.putExtra("id", currCode)
        var cls: Class<*>? = CurriculumDetailActivity::class.java
        // Types 1 and 2 open the curriculum detail, 3 opens the system class detail, and any other
        // type of 4 or more keeps the default, so currentType 5 still opens
        // CurriculumDetailActivity.
        when (currentType) {
            1, 2 ->
                cls = CurriculumDetailActivity::class.java

            3 ->                     // 体系课
                cls = SystemClassDetailActivity::class.java
            else -> {
            }
        }
        intent.setClass(context, cls)
        ArmsUtils.startActivity(intent)
    }

    /**
     * Exit handler for the native live room; reports the study record with the shared entry time
     * and a final argument of 0.
     */
    private class SignedExitListener(private val liveData: LiveInfoStatusBean) :
        LiveEntry.OnExitListener {
        override fun onExit() {
            StudyRecordUtils.reportStudyRecord(
                liveData.contentCode,
                liveData.curriculumCode,
                liveData.contentName,
                currentTime,
                0
            )
        }
    }

    /**
     * Exit handler for playback rooms; reports the same record as the live handler.
     */
    private class UnsignedExitListener(private val liveData: LiveInfoStatusBean) :
        LiveEntry.OnExitListener {
        override fun onExit() {
            StudyRecordUtils.reportStudyRecord(
                liveData.contentCode,
                liveData.curriculumCode,
                liveData.contentName,
                currentTime,
                0
            )
        }
    }

    /**
     * Exit hook registered by openLiveWeb; reports the study record with the shared entry time.
     */
    private fun onLiveWebExit(
        liveData: LiveInfoStatusBean,
        context: Context?, callback: LPRoomListener.LPRoomExitCallback?
    ) {
        StudyRecordUtils.reportStudyRecord(liveData.contentCode, liveData.curriculumCode, liveData.contentName, currentTime, 0)

    }

    //是否能进入直播 true 可以进入 false 不可以进入
    fun canEnterLive(liveData: LiveInfoStatusBean?, context: Context, isLive: Boolean): Boolean {
        // Checks run in order and the first match toasts and returns false; for example showStatus
        // 5 with isJoinLive 0 on a live entry shows the not-started message, not the unavailable
        // one.
        if (liveData == null) {
            ToastUtils.show(context, "参数错误");
            return false;
        } else if (liveData.validStatus == 2) {
            ToastUtils.show(context, "课程内容已到期，去学习其他课程吧")
            return false
        } else if (liveData.isShow == 2) {
            ToastUtils.show(context, "课程内容已到期，去学习其他课程吧")
            return false
        } else if ((liveData.showStatus == 7 || liveData.showStatus == 10) && liveData.isPermanent == 1) {
            ToastUtils.show(context, "课程内容已到期，去学习其他课程吧")
            return false
        } else if (liveData.showStatus == 5) {
            ToastUtils.show(context, "直播未开始，开始后可进入")
            return false
        } else if (liveData.showStatus == 8) {
            ToastUtils.show(context, "当前直播未生成回放，去学习其他课程吧")
            return false
        } else if (liveData.isJoinLive != 1 && isLive) {
            ToastUtils.show(context, "当前直播不可用，去学习其他课程吧")
            return false
        } else if (liveData.isReview == 1 && TextUtils.isEmpty(liveData.reviewToken)) {
            ToastUtils.show(context, "回放暂未生成，稍后再来观看吧")
            return false
        }
        return true
    }

}
