package com.baijiayun.liveuibase.widgets.courseware

import com.baijiayun.livecore.models.LPUploadDocModel
import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel
import com.baijiayun.liveuibase.base.BaseUIConstant
import com.baijiayun.liveuibase.widgets.courseware.models.UploadDocModel

/** What the courseware list asks of its host: the room's requests and the dialogs around them. */
interface ICourseWareViewListener {
    fun onReminderMsg(msg: String)

    fun onClose()

    /** The user picks a file of that kind to upload. */
    fun onUploadFile(uploadType: BaseUIConstant.UploadType)

    /**
     * Asks the room to change the setting; the checkbox is set again when the presenter reports
     * the room's value.
     */
    fun onUpdateAllowUploadHomework(allow: Boolean)

    /** Deletes a class document, at once or once the user confirms. */
    fun onDeleteDoc(fid: String, skipConfirm: Boolean)

    fun onDeleteHomework(homeworkId: String)

    /** A picture just uploaded, to show on the courseware. */
    fun onPlayImg(uploadDocModel: LPUploadDocModel)

    /** Tells a student which files homework may be. */
    fun onRemindHomeworkSupport()

    fun onDeleteCloudFile(cloudFileModel: LPCloudFileModel)

    fun onDeleteMediaCourseware(name: String)

    /**
     * Cancels an upload on its way or drops a failed one.
     */
    fun onCancelTransfer(uploadDocModel: UploadDocModel)

    /** The next page of homework whose name holds the keyword. */
    fun requestLoadNextPage(keyword: String)
}
