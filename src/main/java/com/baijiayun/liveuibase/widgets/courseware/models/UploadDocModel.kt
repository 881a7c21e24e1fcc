package com.baijiayun.liveuibase.widgets.courseware.models

import com.baijiayun.liveuibase.base.BaseUIConstant
import io.reactivex.disposables.Disposable
import java.io.File

/**
 * A file of the device on its way into the room (a document, a picture or homework), listed while
 * it uploads, or after it failed until it is cancelled.
 */
class UploadDocModel(val path: String, val uploadType: BaseUIConstant.UploadType) {
    /**
     * The path's last segment, shown as the row's name.
     */
    val name: String = File(path).name
    var status = STATUS_UPLOADING
    /**
     * Set once the upload starts; disposing it cancels the upload.
     */
    var disposable: Disposable? = null

    companion object {
        const val STATUS_UPLOADING = 0
        const val STATUS_FAILED = 1
    }
}
