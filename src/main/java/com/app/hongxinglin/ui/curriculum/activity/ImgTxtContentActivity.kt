/*
 * Shows one image-and-text lesson from a curriculum, with its discussion list below. The
 * curriculum and content codes come from the saved bundle. initData then attaches a
 * DiscussListFragment and asks the presenter for the curriculum. When the presenter calls back
 * onCurriculumInfoLoaded, the matching content is picked out and added to listItems. That list is
 * shared with the RecyclerView adapter built in setupRecyclerView, which relies on binding already
 * being inflated. The share, discuss and column clicks all read this loaded state, so they do
 * nothing until it is set.
 */
package com.app.hongxinglin.ui.curriculum.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.app.hongxinglin.databinding.ActivityImagetextDetailBinding
import com.app.hongxinglin.ui.adapter.common.ImageTextTitleItemType
import com.app.hongxinglin.ui.base.BaseAppActivity
import com.app.hongxinglin.ui.curriculum.adapter.SystemClassWebType
import com.app.hongxinglin.ui.curriculum.fragment.DiscussListFragment
import com.app.hongxinglin.ui.dialog.ShareDialog
import com.app.hongxinglin.ui.model.LoadingMenu
import com.app.hongxinglin.ui.model.entity.ClassDescBean
import com.app.hongxinglin.ui.model.entity.CurriculumContentsBean
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean
import com.app.hongxinglin.ui.presenter.SystemClassDetailPresenter
import com.app.hongxinglin.view.MyPopuWindow
import com.baijiayun.liveuiee.R

import com.jess.arms.di.component.AppComponent

import app.common.core.config.AppConfig
import kit.base.app.di.component.DaggerSystemClassDetailComponent
import app.live.entry.CourseNavigator
import kit.base.app.module.course.SystemClassDetailView
import com.app.common.ui.listener.OnItemClickListener
import app.core.base.util.CollectionUtils
import com.app.core.utils.AppUtils
class ImgTxtContentActivity : BaseAppActivity<SystemClassDetailPresenter>(), SystemClassDetailView,
    View.OnClickListener {

    /**
     * Whole curriculum returned by the presenter; null until a successful load.
     */
    private var curriculumInfo: CurriculumInfosBean? = null

    /**
     * Entry of curriculumInfo.curriculumContents whose contentCode matches contentCode.
     */
    private var curriculumContent: CurriculumContentsBean? = null
    private var discussFragment: DiscussListFragment? = null
    private var binding: ActivityImagetextDetailBinding? = null
    // 列表数据：内容标题与详情网页
    private val listItems: MutableList<Any> = ArrayList()
    private var curriculumCode: String? = null
    private var contentCode: String? = null

    /**
     * The two codes are filled only from a non-null bundle; otherwise they stay null and initData
     * stops with an error message.
     */
    override fun readParams(savedInstanceState: Bundle?) {
        super.readParams(savedInstanceState)
        if (savedInstanceState != null) {
            curriculumCode = savedInstanceState.getString("curriculumCode")
            contentCode = savedInstanceState.getString("contentCode")
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSystemClassDetailComponent.builder().apply {
            appComponent(appComponent)
            view(this@ImgTxtContentActivity)
        }.build().inject(this)
    }

    /**
     * The binding root is set as content view here, so later code can use binding!!.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        binding = ActivityImagetextDetailBinding.inflate(layoutInflater)
        this.setContentView(binding!!.root)
        return 0
    }

    override fun initView(view: View) {
        super.initView(view)
        setTitle(getString(R.string.video_content))
        binding!!.titleBar.tvRight.visibility = View.GONE
        binding!!.bottomBar.llDiscuss.setOnClickListener(this)
        binding!!.bottomBar.llColumn.setOnClickListener(this)
        binding!!.titleBar.ivShare.setOnClickListener(this)
        setupRecyclerView()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val currCode = curriculumCode
        val content = contentCode
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(currCode)) {
            showMessage(getString(R.string.request_error_tip))
            return
        }
        // The fragment is added synchronously, so isAdded is already true when the curriculum
        // callback arrives.
        discussFragment = DiscussListFragment.newInstance(currCode, 2, 0, content)
        supportFragmentManager.beginTransaction().add(R.id.frag_container, discussFragment!!).commitNowAllowingStateLoss()
        mPresenter!!.requestCurriculumInfo(currCode, true)
    }

    override fun onCurriculumInfoLoaded(infosBean: CurriculumInfosBean?) {
        // 检查数据
        if (infosBean == null) {
            showMessage(getString(R.string.request_error_tip))
            return
        }
        curriculumInfo = infosBean
        // Picks the first matching content; if none matches, curriculumContent keeps its previous
        // value, null on the first load.
        infosBean.curriculumContents?.firstOrNull { it.contentCode == contentCode }?.let {
            curriculumContent = it
        }
        if (curriculumContent == null || curriculumContent!!.contentCode == null) {
            showMessage(getString(R.string.request_error_tip))
            return
        }
        // Copies the curriculum cover onto the content so the title item can show it.
        curriculumContent!!.cover = curriculumInfo!!.curriculumCover
        // Items are appended, not replaced, so a second callback would add the title and web item
        // again. The order is title first, then the optional web detail.
        listItems.add(curriculumContent!!)
        if (TextUtils.isEmpty(curriculumContent!!.contentDtail).not()) {
            listItems.add(ClassDescBean().also {
                it.webUrl = curriculumContent!!.contentDtail
                it.isStart = true
            })
        }
        // listItems is the same list the adapter holds, so a refresh is enough to show the new
        // rows.
        if (binding != null) binding!!.recyclerView?.adapter?.notifyDataSetChanged()
        // 设置评论
        if (discussFragment?.isAdded == true) {
            discussFragment!!.setCurriculumInfo(curriculumInfo)
        }
    }

    private fun setupRecyclerView() {
        // The adapter chooses a row type by the item's class, so each class put into listItems
        // needs an entry here.
        val typeMaps: MutableMap<Class<*>, Any> = HashMap()
        typeMaps[CurriculumContentsBean::class.java] = ImageTextTitleItemType(getActivity())
        typeMaps[ClassDescBean::class.java] =
            SystemClassWebType(this, true)
        AppUtils.createAdapter(binding!!.recyclerView, listItems, typeMaps, LinearLayoutManager(this))
    }

    fun showShareDialog(shareType: Int) {
        if (curriculumInfo == null || curriculumContent == null) return
        val shareDialog = ShareDialog(getActivity())
        shareDialog.setShareTitle(curriculumContent!!.contentName)
        // For curriculum "C1" and content "K1", this gives the web base URL followed by
        // "/specialDetails?code=C1&content=K1&isExternal=1".
        val weChatUrl = AppConfig.getWebBaseUrl().toString() + "/specialDetails?code=" + curriculumInfo!!.curriculumCode + "&content=" + curriculumContent!!.contentCode + "&isExternal=1"
        shareDialog.setShareUrl(weChatUrl)
        shareDialog.setShareImage(curriculumInfo!!.curriculumCover)
        shareDialog.setShareDesc(getString(R.string.share_message))
        shareDialog.show()
    }

    override fun onClick(v: View) {
        when(v.id) {
            // The branches compare view ids, so each clickable view registered in initView needs a
            // branch here.
            binding!!.titleBar.ivShare.id-> showShareDialog(0)
            binding!!.bottomBar.llDiscuss.id-> { if (discussFragment?.isAdded == true) discussFragment!!.showDiscussInput()}
            // The column popup opens only when the curriculum has loaded and has at least one
            // content.
            binding!!.bottomBar.llColumn.id->{ if (curriculumInfo != null && CollectionUtils.isNotEmpty(curriculumInfo!!.curriculumContents)) {
                MyPopuWindow.getInstance().showColumnPop(this@ImgTxtContentActivity, curriculumInfo!!.curriculumContents,
                    object : OnItemClickListener {
                        override fun onItemClick(view: View, content: Any, position: Int) {
                            if (content is CurriculumContentsBean) {
                                // An isTry of 1 is passed as true. This activity then finishes, so
                                // the chosen content replaces it rather than stacking on top of
                                // it.
                                CourseNavigator.openVideoContent(view.context, content.contentCode, curriculumInfo!!.curriculumCode, content.isTry == 1)
                                finish()
                            }
                        }
                    })
            }
            }
        }
    }

    override fun showLoading2(loadingMenu: LoadingMenu?) {
    }

    override fun onError(throwable: Throwable?) {
    }
}
