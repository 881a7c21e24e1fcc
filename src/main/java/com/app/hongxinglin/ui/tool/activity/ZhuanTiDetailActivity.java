/*
 * Shows a topic detail screen: a note rendered from HTML, a horizontal list of two video entries,
 * and an embedded video player. getData asks the presenter for the detail, and onSuccess fills the
 * note and the list and starts the teaching video. Tapping an entry requests a play signature
 * either straight from its URL or through the operation-video list (showMassageList). Every
 * signature ends in showVideoSign, which plays it. The player's full-screen callbacks hide and
 * show the content area, and the player gets the first chance to handle back.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.databinding.ActivityZhuantiDetailBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.model.entity.MassageDetailBean;
import com.app.hongxinglin.ui.model.entity.OperationVadioBean;
import com.app.hongxinglin.ui.model.entity.RefreshXueBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.model.entity.WuXingDetailBean;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.app.hongxinglin.ui.tool.adapter.WuXingListItemType;
import com.app.hongxinglin.view.player.HxlSuperPlayerViewCallback;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.app.common.di.component.DaggerFindComponent;
import com.app.common.di.component.FindComponent;
import app.ui.user.mvp.MassageView;
import com.app.common.ui.listener.OnItemClickListener;
import com.app.core.utils.AppUtils;
import com.jess.arms.di.component.AppComponent;

/**
 * 专题专项
 */
public class ZhuanTiDetailActivity extends BaseAppListActivity<FindPresenter> implements MassageView, HxlSuperPlayerViewCallback {

    /**
     * View binding created in initView(Bundle); every view this class touches is reached through
     * it, so nothing here can run before that inflation.
     */
    public ActivityZhuantiDetailBinding binding;
    /**
     * studyCode and symptom are passed as they are to the detail request in getData; title becomes
     * the screen title in initView(View).
     */
    public String studyCode;
    public String symptom;
    public String title;
    /**
     * Set in onSuccess; the operation-video branch of the item click reads its id, which is safe
     * because the list items themselves are only created in onSuccess.
     */
    public WuXingDetailBean detailBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent activityComponent) {
        FindComponent.Builder builder = DaggerFindComponent.builder();
        builder.appComponent(activityComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void initView(View view) {
        // The list view comes from the binding and is assigned before the base setup runs.
        recyclerView = binding.recyclerView;
        super.initView(view);
        setTitle(title);
    }

    @Override
    public MultiTypeAdapter getAdapter() {

        // Maps each item class to the item type that draws it; only AcupointConfigListBean is
        // registered, the one class that onSuccess puts in the list.
        Map classItemTypeMap = new HashMap<>();

        WuXingListItemType wuXingListItemType = new WuXingListItemType(this, new OnItemClickListener() {
            @Override
            public void onLongClick(int position) {
                OnItemClickListener.super.onLongClick(position);
            }

            @Override
            public void onItemDeleteClick(int position) {
                OnItemClickListener.super.onItemDeleteClick(position);
            }

            @Override
            public void onItemClick(View view, Object item, int position) {
                OnItemClickListener.super.onItemClick(view, item, position);
            }

            @Override
            public void onItemClick(Object item, int position, int viewId, Boolean videoStastus) {
                OnItemClickListener.super.onItemClick(item, position, viewId, videoStastus);
            }

            @Override
            public void onBack() {
                OnItemClickListener.super.onBack();
            }

            @Override
            public void onNext() {
                OnItemClickListener.super.onNext();
            }

            @Override
            public void onItemClick(Object item, int position, int viewId) {
                // The teaching entry carries the detail's video URL, so it requests a signature
                // directly. The operation entry has no URL, so it asks for the operation videos of
                // the detail id, and showMassageList turns the first of those into a signature
                // request. Both branches redraw the list.
                WuXingDetailBean.AcupointConfigListBean bean = (WuXingDetailBean.AcupointConfigListBean) item;

                if (!TextUtils.isEmpty(bean.getVideoUrl())) {
                    mPresenter.getVideoSign(bean.getVideoUrl());
                    recyclerAdapter.refreshData(itemList);

                } else {
                    mPresenter.getOperationVideos(detailBean.getId());
                    recyclerAdapter.refreshData(itemList);
                }

            }

            @Override
            public void onPlay(View view, Object item, int position, int type) {
                OnItemClickListener.super.onPlay(view, item, position, type);
            }
        });

        classItemTypeMap.put(WuXingDetailBean.AcupointConfigListBean.class, wuXingListItemType);


        // Horizontal layout, so the two video entries sit side by side.
        return AppUtils.createAdapter(binding.recyclerView, itemList, classItemTypeMap, new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
    }

    @Override
    public void readParams(Bundle savedInstanceState) {
        super.readParams(savedInstanceState);
        if (savedInstanceState != null) {
            studyCode = getIntent().getStringExtra("studyCode");
            symptom = getIntent().getStringExtra("symptom");
            title = getIntent().getStringExtra("title");
        }
    }

    @Override
    public void initListConfig() {
        super.initListConfig();
        // All three list flags are cleared, so the screen starts with no first-load, refresh or
        // load-more state.
        isFirstLoad = false;
        isRefreshing = false;
        isLoadingMore = false;
    }

    @Override
    public void getData() {
        // The last three request arguments are fixed to two empty strings and 0; only studyCode
        // and symptom vary.
        mPresenter.getWuXingDetail(studyCode, symptom, "", "", 0);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getData();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // 绑定视图
        binding = ActivityZhuantiDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        return 0;
    }

    @Override
    public void onBackPressed() {
        // The player handles back first. When its onBackPress returns false the method returns and
        // the activity stays; when it returns true, default back handling runs.
        if (binding.layoutPlayer.superVodPlayer != null) {
            boolean handle = binding.layoutPlayer.superVodPlayer.onBackPress();
            if (!handle) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onStartFloatWindowPlay() {
        HxlSuperPlayerViewCallback.super.onStartFloatWindowPlay();
    }

    @Override
    public void onStartFullScreenPlay() {
        // Hiding the content area leaves only the player visible while in full screen;
        // onStopFullScreenPlay shows it again.
        binding.layoutContent.setVisibility(View.GONE);
    }

    @Override
    public void onStopFullScreenPlay() {
        binding.layoutContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClickFloatCloseBtn() {
        HxlSuperPlayerViewCallback.super.onClickFloatCloseBtn();
    }

    @Override
    public void onClickSmallReturnBtn() {
        HxlSuperPlayerViewCallback.super.onClickSmallReturnBtn();
    }

    @Override
    public void onError(int code) {
        HxlSuperPlayerViewCallback.super.onError(code);
    }

    @Override
    public void onPlaying() {
        HxlSuperPlayerViewCallback.super.onPlaying();
    }

    @Override
    public void onPlayEnd() {
        HxlSuperPlayerViewCallback.super.onPlayEnd();
    }

    @Override
    public void onPlayPause() {
        HxlSuperPlayerViewCallback.super.onPlayPause();
    }

    @Override
    public void onShowCacheListClick() {
        HxlSuperPlayerViewCallback.super.onShowCacheListClick();
    }

    @Override
    public void showMassageList(List data, int type) {
        // Only type 1 responses are handled; a null or empty list does nothing, and when there are
        // several videos only the one at index 0 is played.
        if (type == 1) {
            if (data != null && data.size() > 0) {
                OperationVadioBean bean = (OperationVadioBean) data.get(0);
                mPresenter.getVideoSign(bean.getVedioUrl());

            }
        }
    }

    @Override
    public void onSuccess(Object data) {

        // The result must be a WuXingDetailBean; any other object fails this cast.
        detailBean = (WuXingDetailBean) data;
        if (detailBean.getCarefulMatter() != null) {
            // The precautions text is HTML and is shown as styled text; when it is null the view
            // keeps its previous text.
            binding.tvCarefulMatter.setText(Html.fromHtml(detailBean.getCarefulMatter()));
        }
        // Exactly two entries are built. The teaching video carries the detail's URL. The
        // operation video has none, so tapping it takes the operation-video request path.
        List<WuXingDetailBean.AcupointConfigListBean> datas = new ArrayList<>();
        WuXingDetailBean.AcupointConfigListBean bean = new WuXingDetailBean.AcupointConfigListBean();
        bean.setAcupoint("教学视频");
        bean.setVideoUrl(detailBean.getVideoUrl());
        WuXingDetailBean.AcupointConfigListBean bean1 = new WuXingDetailBean.AcupointConfigListBean();
        bean1.setAcupoint("操作视频");
        datas.add(bean);
        datas.add(bean1);
        // The teaching video starts without any tap, as soon as the detail arrives.
        mPresenter.getVideoSign(detailBean.getVideoUrl());
        setItems(datas);

    }

    @Override
    public void showVideoSign(VideoPSignBean bean) {

        // Registering this activity as callback is what lets the full-screen start and stop events
        // toggle the content area.
        binding.layoutPlayer.superVodPlayer.setVisibility(View.VISIBLE);

        binding.layoutPlayer.superVodPlayer.setPlayerViewCallback(this);
        SuperPlayerModel model = new SuperPlayerModel();
        // The app id arrives as a string and must parse as a decimal int, or Integer.parseInt
        // throws NumberFormatException. The video is addressed by file id plus signature, not by
        // URL.
        model.appId = Integer.parseInt(bean.getAppID());
        SuperPlayerVideoId videoId = new SuperPlayerVideoId();
        videoId.fileId = bean.getFileID();
        videoId.pSign = bean.getPsign();
        model.videoId = videoId;
        // 开始播放
        binding.layoutPlayer.superVodPlayer.playWithModel(model);


    }

    @Override
    public void showRefreshXue(RefreshXueBean refreshXue) {
        MassageView.super.showRefreshXue(refreshXue);
    }

    @Override
    public void showMassagePair(List num, List pair) {
        MassageView.super.showMassagePair(num, pair);
    }

    @Override
    public void showPatientList(List patients) {
        MassageView.super.showPatientList(patients);
    }

    @Override
    public void showMassageDetail(MassageDetailBean data) {
        MassageView.super.showMassageDetail(data);
    }


}
