package com.baijiayun.liveuibase.widgets.courseware

import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.LPUploadDocModel
import com.baijiayun.livecore.models.LPUploadHomeworkUserModel
import com.baijiayun.livecore.models.courseware.LPMediaCoursewareModel
import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel
import com.baijiayun.liveuibase.base.BasePresenter
import com.baijiayun.liveuibase.base.BaseUIConstant
import com.baijiayun.liveuibase.widgets.courseware.models.UploadDocModel

/**
 * The courseware manager's view and presenter. The view reads the presenter's lists again on every
 * redraw.
 */
interface BaseCourseWareContract {
    interface View {
        /** The documents, uploads, homework or the cloud folder changed. */
        fun notifyDataChanged()

        /** Whether students may upload homework. */
        fun showAllowUploadHomework(allow: Boolean)

        /** A file has reached the room. */
        fun onUploadFinished(uploadType: BaseUIConstant.UploadType, file: LPUploadDocModel)

        /** The cloud folder open (its name), and whether it is the disk's root. */
        fun onCloudDirChanged(title: String, isRoot: Boolean) {}
    }

    /**
     * The view only reads these lists and never changes them.
     */
    interface BaseCourseWarePresenter : BasePresenter {
        val liveRoom: LiveRoom?

        /** The class's documents, one each. */
        val docList: List<LPDocListViewModel.DocModel>
        /**
         * Uploads on their way, and failed ones until they are cancelled.
         */
        val uploadingList: List<UploadDocModel>

        /** The homework pages loaded so far. */
        val homeworkList: List<LPDocListViewModel.DocModel>

        /** The files of the cloud folder open. */
        val cloudFileList: List<LPCloudFileModel>

        /**
         * Keeps the room and starts listening to it.
         */
        fun subscribe(liveRoom: LiveRoom)

        fun isAdmin(): Boolean

        /**
         * path is a file on the device.
         */
        fun upload(uploadType: BaseUIConstant.UploadType, path: String)

        /** Cancels an upload on its way, or drops a failed one. */
        fun deleteTranslating(uploadDocModel: UploadDocModel)

        fun deleteHomework(homeworkId: String, user: LPUploadHomeworkUserModel)

        /** Loads the homework again from its first page, those whose name holds the keyword. */
        fun searchHomework(keyword: String)

        /**
         * Opens a subfolder of the folder open; back2ParentDir goes back up.
         */
        fun enterCloudDir(dir: LPCloudFileModel)

        /** Goes up a cloud folder; false at the root. */
        fun back2ParentDir(): Boolean

        /** Adds a cloud file to the class's documents and plays it. */
        fun playCloudFile(file: LPCloudFileModel)

        /**
         * Reloads the homework from the first page with the current keyword, then redraws.
         */
        fun refresh()

        fun previewDoc(model: LPDocListViewModel.DocModel?)

        fun playBds(bdsModel: LPDocListViewModel.DocModel)

        fun playDoc(docModel: LPDocListViewModel.DocModel): Boolean

        fun playMediaCourseware(model: LPMediaCoursewareModel?)
    }
}
