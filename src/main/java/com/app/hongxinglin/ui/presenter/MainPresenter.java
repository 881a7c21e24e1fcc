/*
 * Sends one study record to the study API and, when the server answers with a success code, asks
 * the home view to refresh its near-study section. Request errors go to the RxErrorHandler through
 * ErrorHandleSubscriber. A response with a failure code is dropped and no message is shown.
 */
package com.app.hongxinglin.ui.presenter;

import com.app.common.module.contract.MvpView;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.StudyRecordParams;
import com.jess.arms.mvp.BasePresenter;

import app.core.base.util.RxUtils;
import app.ui.user.mvp.StudyApi;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Home screen: reports the study records that the lessons post, then refreshes the near-study
 * section.
 */
public class MainPresenter extends BasePresenter<StudyApi, MvpView> {

    /**
     * The subscriber built in recordStudy takes whatever handler this field holds at that moment,
     * so assign it before recordStudy runs.
     */
    public RxErrorHandler mErrorHandler;

    public MainPresenter(StudyApi model, MvpView rootView) {
        super(model, rootView);
    }

    /**
     * 添加学习记录
     */
    public void recordStudy(StudyRecordParams params) {
        mModel.submitStudyRecord(params)
                .compose(RxUtils.applySchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Only the success code triggers the refresh; the response body is not
                        // read any further.
                        if (response.isCodeSuccess()) {
                            mRootView.refreshNearStudy();
                        }
                    }
                });
    }
}
