/*
 * Builds the home screen from separate section components stacked in one container and keeps them
 * up to date. initView creates every component and wires up search and pull-to-refresh. initData
 * must run afterwards, because the component fields are lateinit; it attaches the components and
 * subscribes to app events. A pull refreshes all sections at once, while refreshNearStudy
 * refreshes only the recent-study section.
 */
package com.app.hongxinglin.ui.main.home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.hongxinglin.app.guide.GuideManager
import com.app.hongxinglin.databinding.FragmentMainBinding
import com.app.hongxinglin.ui.base.BaseAppFragment
import com.app.hongxinglin.ui.curriculum.activity.SearchSecondActivity
import com.app.hongxinglin.ui.presenter.MainPresenter
import com.app.common.di.component.DaggerMainFragmentComponent
import com.app.common.event.Events
import com.app.common.module.contract.MvpView
import com.app.common.module.home.component.AdvertComponent
import com.app.common.module.home.component.ClassifyComponent
import com.app.common.module.home.component.LiveComponent
import com.app.common.module.home.component.NearStudyComponent
import com.app.common.module.home.component.RecomLabelComponent
import com.app.common.module.home.component.SnapeComponent
import app.core.common.util.UserManager
import com.app.common.util.StatusBarUtil
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

/**
 * 首页
 */
class MainFragment : BaseAppFragment<MainPresenter>(), MvpView {

    private lateinit var binding: FragmentMainBinding
    private lateinit var bannerCp: BannerComponent
    private lateinit var advertCp: AdvertComponent
    private lateinit var classifyCp: ClassifyComponent
    private lateinit var snapeCp: SnapeComponent
    private lateinit var liveCp: LiveComponent
    private lateinit var recomLabelCp: RecomLabelComponent
    private lateinit var nearStudyCp: NearStudyComponent


    /**
     * Builds the Dagger graph with this fragment as the view. This graph supplies the mPresenter
     * that the events and the near-study component use.
     */
    override fun injectComponent(appComponent: AppComponent) {
        DaggerMainFragmentComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Attach order sets the top-to-bottom order of sections in llContainer, with the banner
        // first and the label recommendations last.
        bannerCp.attachTo(binding.llContainer)
        classifyCp.attachTo(binding.llContainer)
        nearStudyCp.attachTo(binding.llContainer)
        snapeCp.attachTo(binding.llContainer)
        advertCp.attachTo(binding.llContainer)
        liveCp.attachTo(binding.llContainer)
        recomLabelCp.attachTo(binding.llContainer)
        // The home guide is shown only to a logged-in user.
        if (UserManager.get().isLogin)
            GuideManager.showHomeGuide(this)

        // Study records without params are dropped. If mPresenter is null, the record is skipped.
        Events.studyRecordEvents().observe(this) {
            it.params?.also { p ->
                mPresenter?.recordStudy(p)
            }
        }
        Events.integerEvents().observe(this) {
            // Only integer events 100 and 10 refresh the label recommendations; any other value is
            // ignored.
            if (it.value == 100 || it.value == 10)
                recomLabelCp.refresh()
        }
    }

    override fun initView(view: View?) {
        super.initView(view)
        StatusBarUtil.setColor(statusBarView, Color.WHITE)

        binding.searchBar.setOnClickListener {
            ArmsUtils.startActivity(Intent(mContext, SearchSecondActivity::class.java))
        }
        // Only pull-down refresh is enabled; loading more at the bottom is disabled.
        binding.refreshLayout.setEnableLoadMore(false)
        // The listener reads the component fields only when a pull happens, so setting it before
        // the components are created below works.
        binding.refreshLayout.setOnRefreshListener {
            //轮播图，分类刷新
            bannerCp.loadAdverts()

            advertCp.refresh()
            classifyCp.refresh()
            snapeCp.refresh()
            liveCp.refresh()
            recomLabelCp.refresh()
            nearStudyCp.refresh()

            // The spinner stops after a fixed 1500 ms, whether or not the section loads have
            // finished.
            binding.refreshLayout.postDelayed({ binding.refreshLayout.finishRefresh() }, 1500L)
        }

        //轮播图
        bannerCp = BannerComponent(mContext)
        //最近学习
        nearStudyCp = NearStudyComponent(mContext, mPresenter)
        //分类
        classifyCp = ClassifyComponent(mContext)
        snapeCp = SnapeComponent(mContext)
        //直播
        liveCp = LiveComponent(mContext)

        //标签推荐
        recomLabelCp = RecomLabelComponent(mContext)
        advertCp = AdvertComponent(mContext)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The white status bar is applied again each time the fragment becomes visible after being
        // hidden.
        if (!hidden)
            StatusBarUtil.setColor(statusBarView, Color.WHITE)
    }

    override fun refreshNearStudy() {
        nearStudyCp.refresh()
    }
}
