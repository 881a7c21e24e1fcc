/*
 * Shows one video lesson of a curriculum, with its player, an optional exam card and a discussion
 * list below. Curriculum and content codes come from the launch bundle; requestData asks the
 * presenter for curriculum info, and showCurriculum then picks the matching content entry and asks
 * for a video signature. showVideoSign builds a player model that either plays at once for trial
 * content or goes back to the presenter first. Pausing and ending playback report a study record
 * keyed by the record id created each time showPlayer starts playback.
 */
package com.app.hongxinglin.ui.curriculum.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import app.common.core.config.AppConfig
import app.common.core.di.component.DaggerColumnSuggestComponent
import app.live.entry.CourseNavigator
import app.common.core.ui.manager.PlaybackManager
import app.ui.user.mvp.LivePlayerView
import kit.base.app.util.ImageLoader
import app.core.base.util.CollectionUtils
import app.core.common.util.StudyRecordUtils
import app.common.core.util.PlayRecordUtils
import app.common.core.util.UrlHelper
import com.app.hongxinglin.databinding.AppActivityCurriculumVideoDetailBinding
import com.app.hongxinglin.ui.base.BaseAppActivity
import com.app.hongxinglin.ui.curriculum.fragment.DiscussListFragment
import com.app.hongxinglin.ui.dialog.ShareDialog
import com.app.hongxinglin.ui.model.LoadingMenu
import com.app.hongxinglin.ui.model.entity.CurriculumContentsBean
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean
import com.app.hongxinglin.ui.model.entity.VideoPSignBean
import com.app.hongxinglin.ui.presenter.ColumnSuggestPresenter
import com.app.hongxinglin.view.MyPopuWindow
import com.app.common.ui.listener.OnItemClickListener
import com.app.hongxinglin.view.player.HxlSuperPlayerViewCallback
import com.baijiayun.liveuiee.R
import com.jess.arms.di.component.AppComponent
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId

/**
 * 视频内容页
 */
class VideoContentActivity : BaseAppActivity<ColumnSuggestPresenter?>(), LivePlayerView,
    HxlSuperPlayerViewCallback {
    /*************************view***********************************************/
    lateinit var binding: AppActivityCurriculumVideoDetailBinding

    /*************************Data***********************************************/
    private var contentBean: CurriculumContentsBean? = null
    private var curriculumInfos: CurriculumInfosBean? = null //课程信息
    private var curriculumCode: String? = null
    private var contentCode: String? = null
    private var discussFragment: DiscussListFragment? = null

    /**
     * A new value is made by onPlaying on each call to showPlayer, so reports after that share one
     * id until the next model is played.
     */
    private var playRecordId: String? = null      //当前播放记录
    private var playPosition = 0

    override fun initView(view: View?) {
        super.initView(view)
        setTitle(getString(R.string.app_video_detail_title))
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.llHeader.left.setOnClickListener(this)
        binding.llHeader.title.setOnClickListener((this))
        binding.llHeader.right.visibility = View.GONE
        binding.player.setPlayerViewCallback(this)

        binding.lin.count.setOnClickListener(this)
        binding.lin.home.setOnClickListener(this)

        //only shown for signed curricula whose content has exam info
        var display = false
        if (curriculumInfos != null && curriculumInfos?.isSign == 1) {
            display = CollectionUtils.isNotEmpty(contentBean?.examInfoList)
        }
        binding.llContent.visibility = if (display) View.VISIBLE else View.GONE
        binding.tvTime.visibility = if (display) View.VISIBLE else View.GONE
    }

    /**
     * Dagger builds the column suggest component with this view and injects mPresenter, which
     * every presenter call here reaches through a null-safe or non-null access.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
            val builder = DaggerColumnSuggestComponent.builder()
            builder.appComponent(appComponent)
            builder.view(this)
            builder.build().inject(this)
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // The page is closed only when both codes are empty; either one alone is enough to
        // continue.
        if (TextUtils.isEmpty(curriculumCode) && TextUtils.isEmpty(contentCode)) {
            showMessage(getString(R.string.app_curriculum_lost))
            finish()
            return
        }

        //讨论吧
        discussFragment = DiscussListFragment.newInstance(curriculumCode, 2, 0, contentCode)
        // commitNow runs the add at once, so the isAdded checks in showCurriculum and onClick can
        // see the fragment right after this; AllowingStateLoss lets it commit even after state has
        // been saved.
        supportFragmentManager.beginTransaction()
            .add(R.id.frag_container, discussFragment!!).commitNowAllowingStateLoss()
    }

    override fun initView(bundle: Bundle?): Int {
        binding = AppActivityCurriculumVideoDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        return 0
    }

    /**
     * 获取上个页面传进来的数据
     *
     * @param bundle
     */
    override fun readParams(bundle: Bundle?) {
        if (bundle != null) {
            curriculumCode = bundle.getString("curriculumCode")
            contentCode = bundle.getString("contentCode")
        }
    }

    public override fun showCurriculum(infos: CurriculumInfosBean?) {
        if (infos == null) {
            showMessage(getString(R.string.app_curriculum_lost))
            return
        }
        curriculumInfos = infos
        if (infos.curriculumContents != null) {
            // The first entry with an equal contentCode wins; a null curriculumContents list skips
            // the search.
            for (bean in infos.curriculumContents) {
                if (bean.contentCode == contentCode) {
                    contentBean = bean
                    break
                }
            }
        }
        // A content entry without a contentCode is treated the same as no match: a message is
        // shown and no signature is requested.
        if (contentBean == null || contentBean?.contentCode == null) {
            showMessage(getString(R.string.app_curriculum_lost))
            return
        }
        val examInfoBeans = contentBean?.examInfoList
        // The exam card needs both a signed curriculum (isSign == 1) and a non-empty exam list;
        // only the first exam's name and image are shown.
        val display = infos.isSign == 1 && CollectionUtils.isNotEmpty(examInfoBeans)
        binding.llContent.visibility = if (display) View.VISIBLE else View.GONE
        binding.tvTime.visibility = if (display) View.VISIBLE else View.GONE
        //绑定数据
        binding.tvContent.text = contentBean?.contentName
        binding.tvPrice.text = examInfoBeans?.firstOrNull()?.examName
        ImageLoader.loadImage(binding.ivCover.context, examInfoBeans?.firstOrNull()?.examImg, binding.ivCover)

        //更新讨论吧
        if (discussFragment != null && discussFragment!!.isAdded) {
            discussFragment!!.setCurriculumInfo(curriculumInfos)
        }
        //签名
        mPresenter?.getVideoSign(contentBean?.contentFile)
    }

    /**
     * 签名获取成功
     *
     * @param bean
     */
    override fun showVideoSign(bean: VideoPSignBean?) {
        // Also guards against a response that arrives after onDestroy, which clears contentBean
        // and curriculumInfos, or while the activity is finishing.
        if (bean == null || contentBean == null || curriculumInfos == null || isFinishing) {
            return
        }
        //是否可以试看
        bean.isTry = contentBean?.isTry == 1
        bean.contentCode = contentBean?.contentCode

        // 初始化播放信息
        val model = SuperPlayerModel()
        model.appId = bean.appID.toInt()
        model.videoId = SuperPlayerVideoId()
        model.videoId.fileId = bean.fileID
        model.videoId.pSign = bean.psign
        // Non-trial content hands the model and codes to the presenter's requestPlay; trial
        // content is played directly through showPlayer.
        if (!bean.isTry) {  //不是试看
            mPresenter!!.requestPlay(bean.contentCode, model, curriculumCode)
        } else {
            showPlayer(model)
        }
    }

    override fun requestData() = reloadCurriculum()

    /**
     * 重新加载课程信息
     */
    override fun reloadCurriculum() {
        if (mPresenter != null) {
            mPresenter?.getCurriculumInfo(curriculumCode)
        }
    }

    override fun showPlayer(model: SuperPlayerModel?) {
        if (model == null) return
        val coverPictureUrl = curriculumInfos?.curriculumCover
        if (coverPictureUrl != null) {
            model.coverPictureUrl = if (!coverPictureUrl.contains("http")) {
                UrlHelper.getInstance().getImageBaseUrl() + coverPictureUrl
            } else {
                coverPictureUrl
            }
        }
        // 开始播放
        binding.player.playWithModel(model)
        // Called right after playWithModel so the reports that follow use a fresh record id for
        // this playback.
        onPlaying()
    }

    /**
     * 分享对话框
     */
    fun showShareDialog(position: Int) {
        // Both beans must be loaded because the title and image come from them.
        if (curriculumInfos == null || contentBean == null) return
        activity?.let {
            val shareDialog: ShareDialog = ShareDialog(it)
            shareDialog.setShareTitle(contentBean!!.contentName)
            // Kotlin string concatenation turns a null code into the text "null"; with codes C1
            // and V2 the link ends in "/specialDetails?code=C1&content=V2&isExternal=1".
            shareDialog.setShareUrl(AppConfig.getWebBaseUrl() + "/specialDetails?code=" + curriculumCode+ "&content=" + contentCode + "&isExternal=1")
            shareDialog.setShareImage(curriculumInfos!!.curriculumCover)
            shareDialog.setShareText(getString(R.string.app_temp_share))
            shareDialog.show()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.llHeader.left.id -> onBackPressed()
            // The header's right view is set to GONE in initView, so this branch runs only if
            // something makes it visible and clickable.
            binding.llHeader.right.id -> {
                val curriculumContents = curriculumInfos?.curriculumContents
                if (curriculumContents != null) {
                    MyPopuWindow.getInstance()
                        .showColumnPop(this, curriculumContents, object :
                            OnItemClickListener {
                            override fun onItemClick(view: View?, data: Any?, position: Int) {
                                if (data is CurriculumContentsBean){
                                    // Picking another entry opens it as a new page, passing its
                                    // trial flag, and finishes this one.
                                    CourseNavigator.openVideoContent(this@VideoContentActivity, data.contentCode, curriculumInfos!!.curriculumCode, data.isTry == 1)
                                    finish()
                                }
                            }
                        })
                }
            }
            //评论
            binding.lin.count.id -> {
                // The reply box lives in the discussion fragment, so the tap is ignored until that
                // fragment is attached.
                if (discussFragment != null && discussFragment!!.isAdded) {
                    discussFragment!!.showReplyInput()
                }
            }
            //分享
            binding.lin.home.id -> showShareDialog(0)
        }
    }

    override fun onBackPressed() {
        //播放器可能自行处理返回
        if (binding.player != null) {
            // When the player returns false, the press stops here and the activity is not closed.
            if (!binding.player.onBackPress()) {
                return
            }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing these makes any late signature or share call return early through their null
        // checks.
        contentBean = null
        curriculumInfos = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The player gets only the request code and results, not the permission names.
        binding.player.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onStartFullScreenPlay() {
        // Full-screen play hides the header and the content below, and onStopFullScreenPlay shows
        // both again.
        binding.llHeader.root.visibility = View.GONE
        binding.coordinator.visibility = View.GONE
    }

    override fun onStopFullScreenPlay() {
        binding.llHeader.root.visibility = View.VISIBLE
        binding.coordinator.visibility = View.VISIBLE
    }

    /**
     * 播放结束
     */
    override fun onPlayEnd() {
        reportStudyRecord()
    }

    override fun onPlayPause() {
        // The pause is passed to the shared playback manager before the study record is sent.
        PlaybackManager.getInstance().update(this, true)
        reportStudyRecord()
    }

    override fun onPlaying() {
        playRecordId = PlayRecordUtils.createRecordId()
    }

    /**
     * 记录学习记录
     */
    public fun reportStudyRecord() {
        // The current player time is kept in playPosition each time a record is reported, even if
        // the report is skipped.
        playPosition = binding.player.getNowTime()
        //播放时间太短，不记录
        if (playPosition <= 1) return
        StudyRecordUtils.reportStudyRecord(
            contentCode, curriculumCode, curriculumInfos?.curriculumName ?: "", playRecordId, playPosition
        )
    }

    override fun showLoading2(menu: LoadingMenu?) {

    }

    override fun onError(e: Throwable?) {

    }
}
