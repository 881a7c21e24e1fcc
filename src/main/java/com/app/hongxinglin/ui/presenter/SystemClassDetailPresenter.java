/*
 * Fetches one curriculum by its code from the lesson API and hands it to SystemClassDetailView.
 * The caller's showLoading flag goes straight to the shared schedulers. A success code forwards
 * the data as it came, a failure code shows the server's message, and request errors go to the
 * RxErrorHandler.
 */
package com.app.hongxinglin.ui.presenter;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import app.core.base.util.RxUtils;
import app.ui.user.mvp.LessonApi;
import kit.base.app.module.course.SystemClassDetailView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Image-text lesson of a system class: loads its curriculum.
 */
public class SystemClassDetailPresenter extends BasePresenter<LessonApi, SystemClassDetailView> {

    /**
     * The subscriber takes the handler this field holds when requestCurriculumInfo is called, so
     * set it before that.
     */
    public RxErrorHandler mErrorHandler;

    public SystemClassDetailPresenter(LessonApi model, SystemClassDetailView rootView) {
        super(model, rootView);
    }

    /**
     * 课程详情; a success without data hands null on, which the screen shows as an error.
     */
    public void requestCurriculumInfo(String curriculumCode, boolean showLoading) {
        Map<String, String> pram = new HashMap<>();
        // The code is the only query parameter.
        pram.put("curriculumCode", curriculumCode);
        mModel.getCurriculumInfo(pram)
                .compose(RxUtils.applyTypedSchedulers(mRootView, showLoading))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CurriculumInfosBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CurriculumInfosBean> response) {
                        if (response.isCodeSuccess()) {
                            mRootView.onCurriculumInfoLoaded(response.getData());
                        } else {
                            // The shown text is the message from the response body for the failing
                            // code.
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }
}
