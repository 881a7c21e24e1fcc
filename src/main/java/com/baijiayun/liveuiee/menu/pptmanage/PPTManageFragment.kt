/*
 * Hosts the courseware manager panel inside a live room and links it to the room's document view
 * models through a router view model taken from the hosting LiveRoomBaseActivity. initChildData
 * captures the router and creates an empty page-index cache. The listener turns user actions into
 * router signals, or into confirm dialogs before deletes, and the presenter forwards play requests
 * to playDoc. Playing a document resolves its starting index in the room's document list and posts
 * that index to notifyPPTPageCurrent. The router reference is dropped on destroy.
 */
package com.baijiayun.liveuiee.menu.pptmanage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.LPUploadDocModel
import com.baijiayun.livecore.models.LPUploadHomeworkUserModel
import com.baijiayun.livecore.models.courseware.LPMediaCoursewareModel
import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel
import com.baijiayun.livecore.models.roomresponse.LPAllowUploadHomeworkModel
import com.baijiayun.livecore.utils.ToastCompat
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseUIConstant
import com.baijiayun.liveuibase.base.LiveRoomBaseActivity
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.courseware.BaseCourseWareContract
import com.baijiayun.liveuibase.widgets.courseware.BaseCourseWareView
import com.baijiayun.liveuibase.widgets.courseware.CourseManagePresenter
import com.baijiayun.liveuibase.widgets.courseware.ICourseWareViewListener
import com.baijiayun.liveuibase.widgets.courseware.models.UploadDocModel
import com.baijiayun.liveuibase.widgets.dialog.ThemeMaterialDialogBuilder

class PPTManageFragment : BaseCourseWareFragment() {

    /**
     * Maps a document id to its starting index in the room's document list. findDocListFirstPage
     * fills it as it scans, and playDoc reads it first.
     */
    private var pageIndexCaches: MutableMap<String, Int>? = null
    /**
     * This is set only when the context is a LiveRoomBaseActivity, and it is null otherwise and
     * after onDestroy. Every !! on it below throws in those states.
     */
    private var routerViewModel: RouterViewModel? = null

    override fun initChildData() {
        pageIndexCaches = mutableMapOf()
        (context as? LiveRoomBaseActivity)?.let {
            routerViewModel = it.routerListener
        }
    }

    /**
     * Read through the router on each access, so it is null whenever routerViewModel is null.
     */
    override val liveRoom: LiveRoom?
        get() = routerViewModel?.liveRoom

    override fun initCourseWareViewListener(): ICourseWareViewListener {
        return object : ICourseWareViewListener {
            override fun onReminderMsg(msg: String) {
                ToastCompat.showToast(getContext(), msg, Toast.LENGTH_SHORT)
            }

            /**
             * 关闭
             */
            override fun onClose() {
                // Hiding the panel is signalled through the router rather than by dismissing this
                // fragment directly.
                routerViewModel!!.actionShowPPTManager.value = false
            }

            /**
             * 上传文件
             */
            override fun onUploadFile(uploadType: BaseUIConstant.UploadType) {
                // Only the requested upload type is posted here, and file choosing happens
                // wherever actionChooseFiles is observed.
                routerViewModel!!.actionChooseFiles.value = uploadType
            }

            /**
             * 更改允许学生上传作业状态
             */
            override fun onUpdateAllowUploadHomework(allow: Boolean) {
                routerViewModel!!.liveRoom.docListVM.requestUpdateAllowUploadHomework(LPAllowUploadHomeworkModel(allow))
            }

            /**
             * 删除文件
             */
            override fun onDeleteDoc(fid: String, skipConfirm: Boolean) {
                // With skipConfirm the delete runs at once. Otherwise the same delete runs only
                // when the user presses the dialog's positive button.
                if (skipConfirm) {
                    routerViewModel!!.liveRoom.docListVM.deleteDocument(fid)
                } else {
                    val dialog = ThemeMaterialDialogBuilder(context)
                        .backgroundColorRes(R.color.base_10p_black)
                        .content(R.string.base_course_manage_delete_doc_reminder)
                        .positiveText(R.string.base_course_manage_delete_confirm)
                        .positiveColor(ContextCompat.getColor(context, R.color.base_warning_color))
                        .onPositive { _, _ -> routerViewModel!!.liveRoom.docListVM.deleteDocument(fid) }
                        .negativeText(R.string.base_cancel)
                        .autoDismiss(true)
                        .build()
                    // The background is replaced after build so the dialog uses the theme's popup
                    // background, and every dialog below repeats this step.
                    dialog.getView().background = ThemeDataUtil.getPopWindowBg(context)
                    dialog.show()
                }
            }

            /**
             * 删除作业
             */
            override fun onDeleteHomework(homeworkId: String) {
                // The user copy passed to deleteHomework is taken when the positive button is
                // pressed, not when the dialog opens.
                val dialog = ThemeMaterialDialogBuilder(context)
                    .backgroundColorRes(R.color.base_10p_black)
                    .content(R.string.base_course_manage_delete_homework_reminder)
                    .positiveText(R.string.base_course_manage_delete_confirm)
                    .positiveColor(ContextCompat.getColor(context, R.color.base_warning_color))
                    .onPositive { _, _ ->
                        presenter.deleteHomework(
                            homeworkId,
                            LPUploadHomeworkUserModel.copyData(routerViewModel!!.liveRoom.currentUser)
                        )
                    }
                    .negativeText(R.string.base_cancel)
                    .autoDismiss(true)
                    .build()
                dialog.getView().background = ThemeDataUtil.getPopWindowBg(context)
                dialog.show()
            }

            /**
             * 播放图片
             */
            override fun onPlayImg(uploadDocModel: LPUploadDocModel) {
                // The numeric fileId is turned into a string and used as the lookup key for
                // playDoc, and playDoc's Boolean result is ignored here.
                playDoc(uploadDocModel.fileId.toString())
            }

            /**
             * 上传作业提醒
             */
            override fun onRemindHomeworkSupport() {
                // Pressing the negative button stores DoNotRemind in the inherited
                // homeworkRemindStatus, while the positive button only closes the dialog.
                val dialog = ThemeMaterialDialogBuilder(context)
                    .backgroundColorRes(R.color.base_10p_black)
                    .content(R.string.base_course_manage_homework_support_remind_text)
                    .positiveText(R.string.base_live_i_know)
                    .negativeText(R.string.base_do_not_remind)
                    .onNegative { _, _ -> homeworkRemindStatus = BaseCourseWareView.HomeworkRemindStatus.DoNotRemind }
                    .autoDismiss(true)
                    .build()
                dialog.getView().background = ThemeDataUtil.getPopWindowBg(context)
                dialog.show()
            }

            override fun onDeleteCloudFile(cloudFileModel: LPCloudFileModel) {
                val dialog = ThemeMaterialDialogBuilder(context)
                    .backgroundColorRes(R.color.base_10p_black)
                    .content(R.string.base_course_manage_delete_doc_reminder)
                    .positiveText(R.string.base_course_manage_delete_confirm)
                    .positiveColor(ContextCompat.getColor(context, R.color.base_warning_color))
                    .onPositive { _, _ -> routerViewModel!!.liveRoom.cloudFileVM.deleteCloudFile(cloudFileModel.fileId) }
                    .negativeText(R.string.base_cancel)
                    .autoDismiss(true)
                    .build()
                dialog.getView().background = ThemeDataUtil.getPopWindowBg(context)
                dialog.show();
            }

            override fun onDeleteMediaCourseware(name: String) {

            }

            override fun onCancelTransfer(uploadDocModel: UploadDocModel) {
                val dialog = ThemeMaterialDialogBuilder(context)
                    .backgroundColorRes(R.color.base_10p_black)
                    .content(R.string.base_course_manage_cancel_transfer_reminder)
                    .positiveText(R.string.base_course_manage_delete_confirm)
                    .positiveColor(ContextCompat.getColor(context, R.color.base_warning_color))
                    .onPositive { _, _ -> presenter.deleteTranslating(uploadDocModel) }
                    .negativeText(R.string.base_cancel)
                    .autoDismiss(true)
                    .build()
                dialog.getView().background = ThemeDataUtil.getPopWindowBg(context)
                dialog.show()
            }

            /**
             * 请求更多
             */
            override fun requestLoadNextPage(keyword: String) {
                // The current search keyword goes with each next-page homework request, so paging
                // stays within that search.
                routerViewModel!!.liveRoom.docListVM.requestNextPageHomework(keyword)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this point playDoc's null check makes it do nothing, while listener callbacks that
        // use !! would throw.
        routerViewModel = null;
    }

    /**
     * Scans the document list once, caching docId to index for each entry it visits. It then
     * returns the cached index for s, or 0 if s was not found.
     */
    private fun findDocListFirstPage(s: String): Int {

        var firstPage = 0
        val list = routerViewModel!!.liveRoom.docListVM.docList
        var index = 0
        while (index < list.size) {
            val model = list[index]
            val fileIndexTotalPage = model.totalPage
            // Every visited entry is cached, not only s, so later playDoc calls for other
            // documents find their index without another scan.
            pageIndexCaches!![model.docId] = index
            // Skips ahead by the document's page count, and the minimum of 1 keeps a zero or
            // negative totalPage from stalling the loop. For example, an entry at 0 with 3 pages
            // and one at 3 with 2 pages are cached as 0 and 3, and the scan then moves to 5.
            index += maxOf(1, fileIndexTotalPage)
        }
        // Falls back to 0 when s is absent, so an unknown id selects the start of the list.
        firstPage = if (pageIndexCaches!![s] != null) pageIndexCaches!![s]!! else firstPage
        return firstPage
    }

    /**
     * Always returns true, even when nothing was posted because the router is gone.
     */
    private fun playDoc(s: String) : Boolean {
        if (routerViewModel != null) {
            // Cache first. A miss triggers a full scan, which also refreshes the entries for other
            // documents.
            var index = pageIndexCaches!![s]
            if (index == null) {
                index = findDocListFirstPage(s)
            }
            // Only the resolved index is posted, and acting on it is left to the router's
            // observers.
            routerViewModel!!.notifyPPTPageCurrent.value = index!!
        }
        return true
    }

    override fun initPresenter(): BaseCourseWareContract.BaseCourseWarePresenter {
        return object : CourseManagePresenter(this) {
            override fun previewDoc(model: LPDocListViewModel.DocModel?) {

            }

            override fun playBds(bdsModel: LPDocListViewModel.DocModel) {

            }

            /**
             * Documents are played by docId through the fragment's own playDoc, which uses the
             * page-index cache.
             */
            override fun playDoc(docModel: LPDocListViewModel.DocModel): Boolean {
                return this@PPTManageFragment.playDoc(docModel.docId)
            }

            /**
             * Media courseware is not played from this panel, and the user gets a long toast
             * instead.
             */
            override fun playMediaCourseware(model: LPMediaCoursewareModel?) {
                ToastCompat.showToast(
                    context,
                    context.getString(R.string.base_course_manage_file_type_not_support_play),
                    Toast.LENGTH_LONG
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Subscribes the presenter to the room after the base view is created. This needs
        // routerViewModel to be non-null here and throws otherwise.
        presenter.subscribe(routerViewModel!!.liveRoom)
        return view
    }
}
