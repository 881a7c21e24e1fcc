/*
 * Builds request maps for the course page and the category list, sends them through the model, and
 * hands the results to the view on success or shows the server message otherwise. The two calls
 * run independently and share only the view, the model and mErrorHandler. Stream errors go to that
 * handler's subscriber rather than to onNext.
 */
package com.app.hongxinglin.ui.presenter;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.base.util.RxUtils;
import app.ui.user.mvp.ClassifyView;
import app.ui.user.mvp.CourseClassifyApi;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Course list of one category and the category tree for its filter.
 */
public class ClassifyPresenter extends BasePresenter<CourseClassifyApi, ClassifyView> {
    /**
     * Rows asked for per page; sent as pageSize with every course-list request.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * The constructor leaves it unset; each subscriber is built with it to handle stream errors.
     */
    public RxErrorHandler mErrorHandler;

    public ClassifyPresenter(CourseClassifyApi model, ClassifyView rootView) {
        super(model, rootView);
    }

    /**
     * 课程列表: sourceId is the category (0 all), curriculumType 0 all, 1 单课, 2 专栏, 3 系统学习,
     * 4 面授; shopId 0 the platform's courses.
     */
    public void getCurriculumList(int sourceId, int source, int page, int sortType, int curriculumType, int shopId) {
        Map<String, Integer> pram = new HashMap<>();
        pram.put("sourceId", sourceId);
        pram.put("source", source);
        pram.put("pageNum", page);
        pram.put("pageSize", PAGE_SIZE);
        pram.put("sortType", sortType);
        // The parameter curriculumType is sent under the key curriculumCategory.
        pram.put("curriculumCategory", curriculumType);
        pram.put("shopId", shopId);
        // The scheduler flag is true only for page 1, so later pages of the same list are fetched
        // with it false.
        mModel.getCurriculumPage(pram)
                .compose(RxUtils.applyTypedSchedulers(mRootView, page == 1))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CurriculumInfosBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CurriculumInfosBean>> response) {
                        if (response.isCodeSuccess()) {
                            // No data is an empty page, so the list shows its empty state.
                            mRootView.setItems(response.getData() == null ? new ArrayList<>() : response.getData());
                        } else {
                            // On a non-200 code setItems is not called; only the server message is
                            // shown.
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 课程分类
     */
    public void getClassifyList() {
        // The category tree takes no filters, so an empty map is sent.
        mModel.getClassifyList(new HashMap<>())
                .compose(RxUtils.applyTypedSchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ClassifyDataBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ClassifyDataBean>> response) {
                        // A failure shows the message; a success with null data calls nothing, so
                        // showClassifyList never receives null.
                        if (!response.isCodeSuccess()) {
                            mRootView.showMessage(response.getMsg());
                        } else if (response.getData() != null) {
                            mRootView.showClassifyList(response.getData());
                        }
                    }
                });
    }
}
