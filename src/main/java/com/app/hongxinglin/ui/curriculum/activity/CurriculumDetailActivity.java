/*
 * Shows one curriculum: readParams keeps its code, getData asks the injected presenter for it, and
 * onCurriculumInfoLoaded fills the title, the header, the collection entry and the list rows. The
 * rows come from rowsOf and are drawn by getAdapter, and SystemClassDetailActivity overrides both
 * to list study groups instead of contents. A tapped content is checked with
 * CourseNavigator.canAccessContent and then opened by its content type. A live content first asks
 * for its live status. The collection form opens for a result, and only an OK result leads on to
 * CollectSuccessActivity.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.common.ui.listener.OnItemClickListener;
import com.app.core.utils.AppUtils;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.curriculum.adapter.ColumnDialogListItemType;
import com.app.hongxinglin.ui.model.LoadingMenu;
import com.app.hongxinglin.ui.model.entity.CurriculumContentsBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.LiveInfoStatusBean;
import com.app.hongxinglin.ui.presenter.SystemClassDetailPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.di.factory.ColumnSuggestModelFactory;
import app.live.entry.CourseNavigator;
import kit.base.app.di.component.DaggerSystemClassDetailComponent;
import kit.base.app.module.course.SystemClassDetailView;

/**
 * A curriculum (its code in `id`) and its contents; a tapped content opens through
 * CourseNavigator's checks: image-text and video lessons, live rooms after their live status.
 */
@Route(path = "/hxl/app/curriculum")
public class CurriculumDetailActivity extends BaseAppListActivity<SystemClassDetailPresenter> implements
        SystemClassDetailView, OnItemClickListener {
    /**
     * Read from the "id" argument and stays null if there are no arguments; each request and
     * navigation here passes it as the curriculum code.
     */
    public String curriculumCode;
    /**
     * Null until the first non-null load; onItemClick and openCollectInfo read it, and the
     * collection entry only becomes visible after it is set.
     */
    public CurriculumInfosBean curriculumInfo;
    public TextView header;
    /** Opens the curriculum's information-collection form; shown when the curriculum has one open. */
    public TextView collectEntry;
    /**
     * Request code of the collection form; onActivityResult reacts only to results carrying it.
     */
    private static final int REQUEST_COLLECT = 16;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The Dagger component injects mPresenter here, and getData relies on it.
        DaggerSystemClassDetailComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void readParams(@Nullable Bundle arguments) {
        if (arguments != null) curriculumCode = arguments.getString("id");
    }

    @Override
    public void initListConfig() {
        // The curriculum and all its rows arrive in one response, so the base list's isLoadingMore
        // flag is cleared.
        isLoadingMore = false;
    }

    @Override
    public void initView(View view) {
        // The header is built in code and added to the base layout's header container, which is
        // then made visible.
        header = new TextView(this);
        header.setPadding(24, 24, 24, 24);
        baseBinding.headerContainer.addView(header);
        baseBinding.headerContainer.setVisibility(View.VISIBLE);
        collectEntry = new TextView(this);
        collectEntry.setPadding(24, 24, 24, 24);
        collectEntry.setText(R.string.collect_entry);
        // Hidden until onCurriculumInfoLoaded finds an open collection form; Gravity.END places it
        // at the far end of the header container, over the header.
        collectEntry.setVisibility(View.GONE);
        collectEntry.setOnClickListener(v -> openCollectInfo());
        baseBinding.headerContainer.addView(collectEntry, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END));
    }

    @Override
    public MultiTypeAdapter getAdapter() {
        Map types = new HashMap();
        // This activity is passed as the item listener, so taps on content rows arrive in
        // onItemClick.
        types.put(CurriculumContentsBean.class, new ColumnDialogListItemType(this, this));
        return AppUtils.createAdapter(recyclerView, dataList, types, new LinearLayoutManager(this));
    }

    @Override
    public void getData() {
        mPresenter.requestCurriculumInfo(curriculumCode, true);
    }

    @Override
    public void onCurriculumInfoLoaded(CurriculumInfosBean info) {
        // A null curriculum only shows a message; the earlier title, header and rows stay as they
        // were.
        if (info == null) {
            showMessage(getString(R.string.app_curriculum_lost));
            return;
        }
        curriculumInfo = info;
        setTitle(info.getCurriculumName());
        header.setText(info.getCurriculumName());
        // Both conditions are needed: for example isOpenCollection 1 with no collection info, or
        // collection info with isOpenCollection 0, leaves the entry hidden, so openCollectInfo
        // always has a collection id to read.
        collectEntry.setVisibility(info.getCollectionInfo() != null && info.getIsOpenCollection() == 1 ? View.VISIBLE : View.GONE);
        // rowsOf is the override point for subclasses; here it yields the content list.
        setItems(rowsOf(info));
    }

    /** The rows the screen lists for the curriculum: its contents. */
    public List rowsOf(CurriculumInfosBean info) {
        // A missing content list becomes an empty list, so setItems empties the screen instead of
        // receiving null.
        return info.getCurriculumContents() == null ? new ArrayList() : info.getCurriculumContents();
    }

    /** The form through its route, with the extras CollectInfoActivity reads; a saved form opens the success screen. */
    private void openCollectInfo() {
        // Started for a result with REQUEST_COLLECT, so the form's answer comes back to
        // onActivityResult.
        ARouter.getInstance().build("/hxl/app/collectInfo")
                .withInt("id", curriculumInfo.getCollectionInfo().getId())
                .withString("currId", curriculumCode)
                .withString("curriculumName", curriculumInfo.getCurriculumName())
                .navigation(this, REQUEST_COLLECT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed form, or any other request code, does nothing here.
        if (requestCode == REQUEST_COLLECT && resultCode == RESULT_OK) {
            // The success screen receives the curriculum code under "id".
            startActivity(new Intent(this, CollectSuccessActivity.class).putExtra("id", curriculumCode));
        }
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        // The cast assumes every clicked row is a curriculum content, which holds for the adapter
        // built in getAdapter.
        CurriculumContentsBean content = (CurriculumContentsBean) item;
        // The access check comes first; when it fails, nothing opens whatever the content type.
        if (!CourseNavigator.INSTANCE.canAccessContent(this, curriculumInfo, content)) return;
        // Type 1 opens as image-text and 3 as video, 4 goes through the live-status request, and
        // any other type is ignored.
        switch (content.getContentType()) {
            case 1:
                CourseNavigator.INSTANCE.openImgTxtContent(this, content.getContentCode(), curriculumCode);
                break;
            case 3:
                // isTry equal to 1 becomes the trial flag, so for example 0 opens the video
                // without it.
                CourseNavigator.INSTANCE.openVideoContent(this, content.getContentCode(), curriculumCode, content.getIsTry() == 1);
                break;
            case 4:
                openLive(content);
                break;
            default:
                break;
        }
    }

    /** Asks the live status of the content, then enters its room or playback if the checks allow. */
    private void openLive(CurriculumContentsBean content) {
        // The live-status request is keyed by both the curriculum code and the content code.
        Map<String, String> params = new HashMap<>();
        params.put("curriculumCode", curriculumCode);
        params.put("contentCode", content.getContentCode());
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(this);
        // The model is built from the app component's repository manager, and the callback runs
        // when the response arrives.
        request(ColumnSuggestModelFactory.create(appComponent::repositoryManager).get().getLiveInfoStatus(params), response -> {
            LiveInfoStatusBean live = response.getData();
            // isLive is true only when status data exists and isReview is not 1; for example
            // isReview 1 gives false, and so does a null status. canEnterLive and openLive both
            // receive this flag.
            boolean isLive = live != null && live.getIsReview() != 1;
            if (CourseNavigator.INSTANCE.canEnterLive(live, this, isLive)) {
                CourseNavigator.INSTANCE.openLive(this, live, isLive, content);
            }
        });
    }

    @Override
    public void showLoading2(LoadingMenu loadingMenu) {
    }

    @Override
    public void onError(Throwable throwable) {
        // Every request error shows the same generic tip.
        showMessage(getString(R.string.request_error_tip));
    }
}
