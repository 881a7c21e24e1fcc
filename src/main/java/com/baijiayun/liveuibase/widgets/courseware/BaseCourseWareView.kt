/*
 * Rebuilds the list from scratch on every notifyDataChanged, reading the presenter's lists and
 * room, and hands each tap either to the presenter (play, preview, search, open a folder) or to
 * the listener (upload, delete, cancel, allow homework, next page). The presenter calls the View
 * methods when its data change; setting the tab and the homework permission redraw too. Admin
 * rights only count once the presenter has a room, so until then every admin-only control stays
 * hidden. A student's homework reminder is held until the room is known.
 */
package com.baijiayun.liveuibase.widgets.courseware

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.baijiayun.livecore.models.LPUploadDocModel
import com.baijiayun.livecore.models.courseware.LPMediaCoursewareModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseUIConstant
import com.baijiayun.liveuibase.widgets.courseware.models.TabState
import com.baijiayun.liveuibase.widgets.courseware.models.UploadDocModel

/**
 * The courseware list of one tab, over the presenter's lists: the class's documents with the uploads
 * on their way (teachers upload documents and pictures, play and delete them), the homework (teachers
 * allow students to upload it; a student uploads and deletes the own), or the cloud folder open.
 */
open class BaseCourseWareView(
    context: Context,
    private val presenter: BaseCourseWareContract.BaseCourseWarePresenter,
    private val listener: ICourseWareViewListener
) : FrameLayout(context), BaseCourseWareContract.View {

    enum class HomeworkRemindStatus { Remind, DoNotRemind }

    /** Whether a student is told which files homework may be each time the homework tab opens. */
    var homeworkRemindStatus = HomeworkRemindStatus.Remind

    /**
     * Switching tabs rebuilds the list. Entering the homework tab, even again, arms the reminder;
     * any other tab disarms it.
     */
    var tabState = TabState.DocFile
        set(value) {
            field = value
            remindPending = value == TabState.HomeworkFile
            notifyDataChanged()
        }

    private val list: LinearLayout
    private val allowUpload: CheckBox
    private val search: EditText
    /**
     * This is the room's last reported permission; it decides whether a student sees the homework
     * upload button.
     */
    private var allowUploadHomework = false
    /** The homework tab opened: a student is reminded once the room is known. */
    private var remindPending = false

    init {
        // The layout must be inflated into this view first, because the lookups below search its
        // children.
        View.inflate(context, R.layout.uibase_view_course_ware, this)
        list = findViewById(R.id.course_ware_list)
        allowUpload = findViewById(R.id.course_ware_allow_upload)
        search = findViewById(R.id.course_ware_search)
        findViewById<View>(R.id.course_ware_upload_doc).setOnClickListener { listener.onUploadFile(BaseUIConstant.UploadType.Doc) }
        findViewById<View>(R.id.course_ware_upload_image).setOnClickListener { listener.onUploadFile(BaseUIConstant.UploadType.Image) }
        findViewById<View>(R.id.course_ware_upload_homework).setOnClickListener { listener.onUploadFile(BaseUIConstant.UploadType.Homework) }
        // Passing the search text keeps the next page on the same filter the first page was loaded
        // with.
        findViewById<View>(R.id.course_ware_more).setOnClickListener { listener.requestLoadNextPage(search.text.toString()) }
        // The choice goes to the listener only; the box is set to the room's value when
        // showAllowUploadHomework next arrives.
        allowUpload.setOnClickListener { listener.onUpdateAllowUploadHomework(allowUpload.isChecked) }
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each change to the text restarts the homework from its first page, using the
                // whole text as the keyword.
                presenter.searchHomework(s.toString())
            }
        })
        // This first build usually runs before any room is known, so only the non-admin controls
        // and the presenter's current lists appear.
        notifyDataChanged()
    }

    override fun showAllowUploadHomework(allow: Boolean) {
        allowUploadHomework = allow
        allowUpload.isChecked = allow
        notifyDataChanged()
    }

    override fun onUploadFinished(uploadType: BaseUIConstant.UploadType, file: LPUploadDocModel) {
        // Only an uploaded picture is shown on the courseware at once; documents and homework just
        // appear in their lists.
        if (uploadType == BaseUIConstant.UploadType.Image) listener.onPlayImg(file)
    }

    override fun notifyDataChanged() {
        val admin = presenter.liveRoom != null && presenter.isAdmin()
        // The flag is kept until a room exists, so a homework tab opened before subscribe reminds
        // at the first redraw after it.
        if (remindPending && presenter.liveRoom != null) {
            remindPending = false
            // An admin is never reminded, and a student only while the status is Remind. Either
            // way, the pending reminder is used up.
            if (!admin && homeworkRemindStatus == HomeworkRemindStatus.Remind) listener.onRemindHomeworkSupport()
        }
        val docTab = tabState == TabState.DocFile
        val homeworkTab = tabState == TabState.HomeworkFile
        findViewById<TextView>(R.id.course_ware_hint).setText(when (tabState) {
            TabState.DocFile -> R.string.base_course_manage_class_tab
            TabState.CloudFile -> R.string.base_course_manage_cloud_tab
            TabState.HomeworkFile -> R.string.base_course_manage_homework_tab
        })
        show(R.id.course_ware_upload_doc, admin && docTab)
        show(R.id.course_ware_upload_image, admin && docTab)
        // A student gets the upload button only while the room allows homework; an admin gets the
        // allow box instead.
        show(R.id.course_ware_upload_homework, homeworkTab && !admin && allowUploadHomework)
        show(R.id.course_ware_allow_upload, homeworkTab && admin)
        show(R.id.course_ware_search, homeworkTab)
        // The more button needs at least one loaded homework, so a search with no match hides it.
        show(R.id.course_ware_more, homeworkTab && presenter.homeworkList.isNotEmpty())
        // All rows are dropped and inflated again on each call; none are reused.
        list.removeAllViews()
        when (tabState) {
            TabState.DocFile -> {
                // The document tab lists every upload in progress, of any kind including homework,
                // above the documents. A failed upload keeps its row, with the fail text, until it
                // is cancelled.
                for (upload in presenter.uploadingList) {
                    addRow(upload.name, getString(if (upload.status == UploadDocModel.STATUS_FAILED) R.string.base_course_manage_upload_fail
                        else R.string.base_course_manage_uploading), getString(R.string.base_cancel), null) { listener.onCancelTransfer(upload) }
                }
                for (doc in presenter.docList) {
                    val name = doc.name.orEmpty()
                    // Deleting is offered to admins only, and it goes to the listener with
                    // confirmation not skipped.
                    addRow(name, "", if (admin) getString(R.string.base_course_manage_delete) else null, {
                        // The file extension decides the path: media files play as media
                        // courseware built from the document's id, name and url, while other files
                        // go to playDoc.
                        if (isMedia(name)) presenter.playMediaCourseware(LPMediaCoursewareModel().also {
                            it.fileId = doc.docId
                            it.name = name
                            it.url = doc.url
                        }) else presenter.playDoc(doc)
                    }) { listener.onDeleteDoc(doc.docId, false) }
                }
            }
            TabState.HomeworkFile -> {
                // The homework tab shows only uploads of homework.
                for (upload in presenter.uploadingList.filter { it.uploadType == BaseUIConstant.UploadType.Homework }) {
                    addRow(upload.name, getString(if (upload.status == UploadDocModel.STATUS_FAILED) R.string.base_course_manage_upload_fail
                        else R.string.base_course_manage_uploading), getString(R.string.base_cancel), null) { listener.onCancelTransfer(upload) }
                }
                val number = presenter.liveRoom?.currentUser?.number
                for (doc in presenter.homeworkList) {
                    // A homework is the user's own when its uploader's number equals the current
                    // user's number; the owner and admins may delete it.
                    val mine = doc.user != null && doc.user.number == number
                    addRow(doc.name.orEmpty(), doc.user?.name.orEmpty(), if (admin || mine) getString(R.string.base_course_manage_delete) else null,
                        { presenter.previewDoc(doc) }) { listener.onDeleteHomework(doc.docId) }
                }
            }
            // Tapping a folder opens it one level deeper; tapping a file adds it to the class and
            // plays it. Deleting is offered to admins only.
            TabState.CloudFile -> for (file in presenter.cloudFileList) {
                addRow(file.name.orEmpty(), if (file.isDir) getString(R.string.base_course_manage_folder) else "",
                    if (admin) getString(R.string.base_course_manage_delete) else null,
                    { if (file.isDir) presenter.enterCloudDir(file) else presenter.playCloudFile(file) }) { listener.onDeleteCloudFile(file) }
            }
        }
        // The empty hint appears whenever no row was added, on any tab.
        show(R.id.course_ware_empty, list.childCount == 0)
    }

    /**
     * Inflates one row. A null action hides the action text, and a null onClick leaves the row
     * untappable, as for upload rows.
     */
    private fun addRow(name: String, status: String, action: String?, onClick: (() -> Unit)?, onAction: () -> Unit) {
        val row = View.inflate(context, R.layout.uibase_item_course_ware, null)
        row.findViewById<TextView>(R.id.course_ware_name).text = name
        row.findViewById<TextView>(R.id.course_ware_status).text = status
        val actionView = row.findViewById<TextView>(R.id.course_ware_action)
        actionView.text = action
        actionView.visibility = if (action == null) View.GONE else View.VISIBLE
        actionView.setOnClickListener { onAction() }
        if (onClick != null) row.setOnClickListener { onClick() }
        list.addView(row)
    }

    private fun show(id: Int, visible: Boolean) {
        findViewById<View>(id).visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun getString(id: Int): String = context.getString(id)

    /**
     * Takes the text after the last dot, lowercased: "Lesson.MP4" gives "mp4", which is media. A
     * name with no dot gives nothing and is not media.
     */
    private fun isMedia(name: String): Boolean =
        name.substringAfterLast('.', "").lowercase() in setOf("mp3", "mp4", "wav", "m4a", "mov", "flv", "avi")
}
