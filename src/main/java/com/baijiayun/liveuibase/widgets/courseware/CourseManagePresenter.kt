/*
 * Keeps its own state (uploads in progress, homework pages received, the search keyword and the
 * stack of open cloud folders), but reads the documents and cloud files from the room's view
 * models each time they are asked for. subscribe(liveRoom) stores the room, then listens on the
 * main thread to the document, homework, permission and cloud changes and passes each one to the
 * view. An upload is listed until it succeeds, then added as a document or as the current user's
 * homework. Playing and previewing documents are left to subclasses. destroy stops listening,
 * cancels uploads and lets go of the view.
 */
package com.baijiayun.liveuibase.widgets.courseware

import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.LPUploadDocModel
import com.baijiayun.livecore.models.LPUploadHomeworkUserModel
import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel
import com.baijiayun.liveuibase.base.BaseUIConstant
import com.baijiayun.liveuibase.utils.isAdmin as isRoomAdmin
import com.baijiayun.liveuibase.widgets.courseware.models.UploadDocModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The courseware manager over the room's documents (docListVM) and cloud disk (cloudFileVM): the
 * class's documents, the uploads on their way, the homework loaded so far and the cloud folder open.
 * A picture uploaded joins the documents and is shown at once; a document joins them; homework is
 * handed in as the current user's. The host says how a document is played.
 */
abstract class CourseManagePresenter(private var view: BaseCourseWareContract.View?) : BaseCourseWareContract.BaseCourseWarePresenter {
    override var liveRoom: LiveRoom? = null
    override val uploadingList = ArrayList<UploadDocModel>()
    override val homeworkList = ArrayList<LPDocListViewModel.DocModel>()
    /**
     * This is the keyword the homework was last loaded with; homework added later is listed only
     * if its name contains it.
     */
    private var homeworkKeyword = ""
    /** The cloud folders open, the innermost last. */
    private val cloudDirs = ArrayList<LPCloudFileModel>()
    private val disposables = CompositeDisposable()

    /**
     * Documents sharing a docId are shown once, the first one kept. Without a room the list is
     * empty.
     */
    override val docList: List<LPDocListViewModel.DocModel>
        get() = liveRoom?.docListVM?.docList.orEmpty().distinctBy { it.docId }

    /**
     * Shows only files whose dirId equals the innermost open folder's fileId. With no folder open,
     * files with a null or empty dirId form the root.
     */
    override val cloudFileList: List<LPCloudFileModel>
        get() = liveRoom?.cloudFileVM?.cloudFileList.orEmpty().filter { (it.dirId ?: "") == (cloudDirs.lastOrNull()?.fileId ?: "") }

    /**
     * Without a room the user is not an admin.
     */
    override fun isAdmin(): Boolean = liveRoom?.let { isRoomAdmin(it) } ?: false

    override fun subscribe(liveRoom: LiveRoom) {
        this.liveRoom = liveRoom
        subscribe()
    }

    override fun subscribe() {
        val room = liveRoom ?: return
        // Clearing first lets subscribe run again, for example after unSubscribe, without doubling
        // the listeners.
        disposables.clear()
        val docs = room.docListVM
        disposables.add(docs.observableOfDocListChanged.observeOn(AndroidSchedulers.mainThread()).subscribe { view?.notifyDataChanged() })
        disposables.add(docs.observableOfHomeworkList.observeOn(AndroidSchedulers.mainThread()).subscribe {
            // Each page received is appended. searchHomework empties the list before asking for a
            // first page, so only pages of the latest search pile up.
            homeworkList.addAll(it)
            view?.notifyDataChanged()
        })
        disposables.add(docs.observableOfHomeworkAdd.observeOn(AndroidSchedulers.mainThread()).subscribe { doc ->
            if (doc.name.orEmpty().contains(homeworkKeyword)) homeworkList.add(0, doc)
            view?.notifyDataChanged()
        })
        disposables.add(docs.observableOfHomeworkDelete.observeOn(AndroidSchedulers.mainThread()).subscribe { doc ->
            homeworkList.removeAll { it.docId == doc.docId }
            view?.notifyDataChanged()
        })
        disposables.add(docs.observableOfAllowUploadHomework.observeOn(AndroidSchedulers.mainThread()).subscribe { view?.showAllowUploadHomework(it) })
        disposables.add(room.cloudFileVM.observableOfCloudFileListChanged.observeOn(AndroidSchedulers.mainThread()).subscribe { view?.notifyDataChanged() })
        // The current permission is pushed at once, so the view does not wait for a change.
        view?.showAllowUploadHomework(docs.isAllowUploadHomework)
        // Reloads the homework for the kept keyword, emptying what was listed.
        searchHomework(homeworkKeyword)
    }

    override fun upload(uploadType: BaseUIConstant.UploadType, path: String) {
        val room = liveRoom ?: return
        val model = UploadDocModel(path, uploadType)
        // The model is listed before the request starts, so the row shows as uploading at once.
        uploadingList.add(model)
        view?.notifyDataChanged()
        // The disposable is kept on the model so deleteTranslating and destroy can cancel the
        // upload.
        model.disposable = room.docListVM.uploadFile(path).observeOn(AndroidSchedulers.mainThread()).subscribe({ file ->
            uploadingList.remove(model)
            if (uploadType == BaseUIConstant.UploadType.Homework) {
                // Homework is added with a copy of the current user as its uploader; documents and
                // pictures join the class documents.
                room.docListVM.addHomework(file, LPUploadHomeworkUserModel.copyData(room.currentUser))
            } else {
                room.docListVM.addDocument(file)
            }
            view?.notifyDataChanged()
            // Notifying first lets the list drop the upload row before the view reacts to the
            // finished file.
            view?.onUploadFinished(uploadType, file)
        }, {
            // On error the row stays, marked failed, until deleteTranslating drops it.
            model.status = UploadDocModel.STATUS_FAILED
            view?.notifyDataChanged()
        })
    }

    override fun deleteTranslating(uploadDocModel: UploadDocModel) {
        // Stops the request if it is still running, then removes the row whatever its state.
        uploadDocModel.disposable?.dispose()
        uploadingList.remove(uploadDocModel)
        view?.notifyDataChanged()
    }

    override fun deleteHomework(homeworkId: String, user: LPUploadHomeworkUserModel) {
        liveRoom?.docListVM?.deleteHomework(homeworkId, user)
    }

    override fun searchHomework(keyword: String) {
        homeworkKeyword = keyword
        homeworkList.clear()
        // Without a room the list is only emptied.
        liveRoom?.docListVM?.requestHomeworkFirstPage(keyword)
    }

    override fun enterCloudDir(dir: LPCloudFileModel) {
        cloudDirs.add(dir)
        view?.onCloudDirChanged(dir.name.orEmpty(), false)
        view?.notifyDataChanged()
    }

    override fun back2ParentDir(): Boolean {
        if (cloudDirs.isEmpty()) return false
        cloudDirs.removeAt(cloudDirs.size - 1)
        // After the pop, the title is that of the folder now innermost; at the root the name is
        // empty and isRoot is true.
        view?.onCloudDirChanged(cloudDirs.lastOrNull()?.name.orEmpty(), cloudDirs.isEmpty())
        view?.notifyDataChanged()
        return true
    }

    override fun playCloudFile(file: LPCloudFileModel) {
        val room = liveRoom ?: return
        // The file is added only when no class document has its id, so playing it again adds
        // nothing. The document with that id is then played if docList holds it.
        if (docList.none { it.docId == file.fileId }) {
            room.docListVM.addDocument(LPUploadDocModel().apply {
                fileId = file.fileId
                name = file.name
                url = file.url
            })
        }
        docList.firstOrNull { it.docId == file.fileId }?.let { playDoc(it) }
    }

    override fun refresh() {
        // Reloads only the homework; documents and cloud files are read live on every redraw.
        searchHomework(homeworkKeyword)
        view?.notifyDataChanged()
    }

    override fun unSubscribe() {
        disposables.clear()
    }

    override fun destroy() {
        unSubscribe()
        // Open uploads are cancelled so their callbacks do not run after destroy. Clearing the
        // view leaves later events with nothing to notify.
        uploadingList.forEach { it.disposable?.dispose() }
        view = null
    }
}
