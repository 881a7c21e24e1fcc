package com.baijiayun.liveuiee.menu.pptmanage

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import com.baijiayun.liveuibase.base.BaseComplexWindow
import com.baijiayun.liveuibase.base.BaseUIConstant
import com.baijiayun.liveuibase.widgets.courseware.models.TabState
import com.baijiayun.liveuiee.R

class PPTManagerWindow(context: Context, manager: FragmentManager) : BaseComplexWindow(context, manager), PPTNavigationFragment.Navigation2ManagerFragmentListener {
    private lateinit var pptManageFragment: PPTManageFragment
    var pptNavigationFragment: PPTNavigationFragment? = null

    var mIsRoot: Boolean = true

    override fun initView() {
        pptManageFragment = PPTManageFragment()
        if (!mRouterViewModel.liveRoom.isTeacherOrAssistant) {
            pptManageFragment.tabState = TabState.HomeworkFile
            showFragment(pptManageFragment)
            setTitle(R.string.base_course_manage_homework_tab)
            return
        }
        if (!mRouterViewModel.liveRoom.isOrganizationUser && mRouterViewModel.liveRoom.partnerConfig.enableUseHomeWork != 1) {
            pptManageFragment.tabState = TabState.DocFile
            showFragment(pptManageFragment)
            return
        }
        toNavigation()
    }

    fun onUpload(uploadPath: Map<BaseUIConstant.UploadType, String>) {
        pptManageFragment.onUpload(uploadPath)
    }

    override fun onCreateContainerView(context: Context?) {}

    override fun getDefaultWindowTitle(): String {
        return getString(R.string.base_course_manage_class_tab)
    }

    override fun setBackListener() {
        `$`.id(R.id.iv_complex_window_back).clicked { _ ->
            // In the cloud tab, back goes up one directory unless already at the root
            if (pptManageFragment.tabState == TabState.CloudFile) {
                if (mIsRoot) {
                    toNavigation()
                } else {
                    pptManageFragment.back2ParentDir()
                }
            } else {
                toNavigation()
            }
        }
    }

    override fun setExitListener() {
        `$`.id(R.id.iv_complex_window_exit).clicked { _ ->
            mRouterViewModel.actionShowPPTManager.value = false
        }
    }

    override fun setRefreshListener() {
        `$`.id(R.id.iv_complex_window_refresh).clicked { _ ->
            pptManageFragment.onRefreshDocList()
        }
    }

    override fun isShowRefreshBtn(): Boolean {
        return true
    }

    override fun isShowBackBtn(): Boolean {
        return false
    }

    override fun toClassFile() {
        pptManageFragment.tabState = TabState.DocFile
        showFragment(pptManageFragment)
        setRefreshBtnVisibility(View.VISIBLE)
        setBackBtnVisibility(View.VISIBLE)
        setTitle(R.string.base_course_manage_class_tab)
    }

    override fun toCloudDisk() {
        pptManageFragment.tabState = TabState.CloudFile
        pptManageFragment.cloudTitleChangeListener = { title, isRoot ->
            mIsRoot = isRoot
            if (isRoot) {
                setTitle(R.string.base_course_manage_cloud_tab)
            } else {
                setTitle(title)
            }
        }
        showFragment(pptManageFragment)
        setRefreshBtnVisibility(View.VISIBLE)
        setBackBtnVisibility(View.VISIBLE)
        setTitle(R.string.base_course_manage_cloud_tab)
    }

    override fun toHomework() {
        pptManageFragment.tabState = TabState.HomeworkFile
        showFragment(pptManageFragment)
        setRefreshBtnVisibility(View.VISIBLE)
        setBackBtnVisibility(View.VISIBLE)
        setTitle(R.string.base_course_manage_homework_tab)
    }

    override fun toNavigation() {
        if (pptNavigationFragment == null)
            pptNavigationFragment = PPTNavigationFragment(
                    mRouterViewModel.liveRoom, this
            )
        showFragment(pptNavigationFragment!!)
        setRefreshBtnVisibility(View.GONE)
        setBackBtnVisibility(View.GONE)
        setTitle(getString(R.string.live_pptmanager_navigation_title))
    }
}
