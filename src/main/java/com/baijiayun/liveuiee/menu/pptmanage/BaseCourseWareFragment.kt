package com.baijiayun.liveuiee.menu.pptmanage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.LPUploadDocModel
import com.baijiayun.liveuibase.base.BaseUIConstant
import com.baijiayun.liveuibase.widgets.courseware.BaseCourseWareContract
import com.baijiayun.liveuibase.widgets.courseware.BaseCourseWareView
import com.baijiayun.liveuibase.widgets.courseware.ICourseWareViewListener
import com.baijiayun.liveuibase.widgets.courseware.models.TabState

/**
 * A courseware list in a fragment (the class's documents, the homework or the cloud disk, by
 * tabState) over its presenter; the subclass gives the room, the list's listener and the presenter.
 */
abstract class BaseCourseWareFragment : Fragment(), BaseCourseWareContract.View {
    lateinit var presenter: BaseCourseWareContract.BaseCourseWarePresenter
    private var courseWareView: BaseCourseWareView? = null

    var tabState = TabState.DocFile
        set(value) {
            field = value
            courseWareView?.tabState = value
        }

    var homeworkRemindStatus = BaseCourseWareView.HomeworkRemindStatus.Remind
        set(value) {
            field = value
            courseWareView?.homeworkRemindStatus = value
        }

    /** The cloud folder open changed: its name, and whether it is the disk's root. */
    var cloudTitleChangeListener: ((String, Boolean) -> Unit)? = null

    abstract val liveRoom: LiveRoom?

    /** The list lives while the fragment is attached, so its context is there. */
    override fun getContext(): Context = super.getContext()
        ?: throw IllegalStateException("Fragment $this not attached to a context.")

    abstract fun initChildData()

    abstract fun initCourseWareViewListener(): ICourseWareViewListener

    abstract fun initPresenter(): BaseCourseWareContract.BaseCourseWarePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initChildData runs before initPresenter. The presenter must be set here, before
        // onCreateView reads it, or the lateinit throws.
        initChildData()
        presenter = initPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = BaseCourseWareView(requireContext(), presenter, initCourseWareViewListener())
        // The values set before the view existed are applied to it before it is returned.
        view.homeworkRemindStatus = homeworkRemindStatus
        view.tabState = tabState
        courseWareView = view
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter lives with the fragment, not its view, so it is destroyed only here.
        presenter.destroy()
    }

    /** Uploads the files the user chose, by kind. */
    fun onUpload(uploadPath: Map<BaseUIConstant.UploadType, String>) {
        // Makes one upload per entry; an empty map uploads nothing.
        uploadPath.forEach { (type, path) -> presenter.upload(type, path) }
    }

    fun back2ParentDir() {
        presenter.back2ParentDir()
    }

    fun onRefreshDocList() {
        presenter.refresh()
    }

    override fun notifyDataChanged() {
        // Calls before onCreateView are dropped.
        courseWareView?.notifyDataChanged()
    }

    override fun showAllowUploadHomework(allow: Boolean) {
        courseWareView?.showAllowUploadHomework(allow)
    }

    override fun onUploadFinished(uploadType: BaseUIConstant.UploadType, file: LPUploadDocModel) {
        courseWareView?.onUploadFinished(uploadType, file)
    }

    override fun onCloudDirChanged(title: String, isRoot: Boolean) {
        // With no listener set, the change is ignored.
        cloudTitleChangeListener?.invoke(title, isRoot)
    }
}
