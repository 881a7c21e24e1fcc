/*
 * Sends one request per study-tool screen and routes the reply to the shared view: details to
 * onSuccess, lists to setItems or showMassageList, and play signs to showVideoSign. Detail calls
 * need both a 200 code and non-null data. List calls turn null data into an empty list, and the
 * sign call passes its object on unchecked. Every subscriber gets mErrorHandler, so stream errors
 * never reach onNext. The calls are independent and share only the model, the view and that
 * handler.
 */
package com.app.hongxinglin.ui.presenter;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.GongYiBean;
import com.app.hongxinglin.ui.model.entity.JingLuoDetailBean;
import com.app.hongxinglin.ui.model.entity.OperationVadioBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.model.entity.WuXingDetailBean;
import com.app.hongxinglin.ui.model.entity.WuXingParams;
import com.app.hongxinglin.ui.model.entity.XueWeiDetail;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.base.util.RxUtils;
import app.ui.user.mvp.MassageApi;
import app.ui.user.mvp.MassageView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Study tools: the topic detail with its videos, the professional-class list, and the meridian and
 * acupoint details.
 */
public class FindPresenter extends BasePresenter<MassageApi, MassageView> {

    /**
     * The constructor leaves it unset; it is passed to each subscriber for stream errors.
     */
    public RxErrorHandler mErrorHandler;

    public FindPresenter(MassageApi model, MassageView rootView) {
        super(model, rootView);
    }

    /**
     * 专题详情 of a symptom; the detail goes to onSuccess, a missing one shows the message.
     */
    public void getWuXingDetail(String studyCode, String symptom, String typeCode, String schemeCode, int source) {
        // The five arguments are copied into one WuXingParams object, which is sent whole instead
        // of a map.
        WuXingParams params = new WuXingParams();
        params.studyCode = studyCode;
        params.symptom = symptom;
        params.typeCode = typeCode;
        params.schemeCode = schemeCode;
        params.source = source;
        // applyTypedSchedulers gets true for every call in this presenter.
        mModel.getWuXingDetail(params)
                .compose(RxUtils.applyTypedSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WuXingDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<WuXingDetailBean> response) {
                        // Both checks matter: a 200 with null data falls to the message branch, so
                        // onSuccess never gets null.
                        if (response.isCodeSuccess() && response.getData() != null) {
                            mRootView.onSuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 操作视频: the list comes back as list type 1.
     */
    public void getOperationVideos(int id) {
        // The id goes to the model as a bare int, with no parameter map.
        mModel.getOperationVideos(id)
                .compose(RxUtils.applyTypedSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<OperationVadioBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<OperationVadioBean>> response) {
                        if (response.isCodeSuccess()) {
                            // Null data becomes an empty list, so showMassageList always gets a
                            // non-null list with type 1.
                            mRootView.showMassageList(response.getData() == null ? new ArrayList<>() : response.getData(), 1);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 视频播放签名 of one video file
     */
    public void getVideoSign(String fileId) {
        Map<String, String> pram = new HashMap<>();
        pram.put("fileId", fileId);
        // The reply is the sign object itself, with no envelope, so no code check happens before
        // showVideoSign.
        mModel.getVideoSign(pram)
                .compose(RxUtils.applyTypedSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<VideoPSignBean>(mErrorHandler) {
                    @Override
                    public void onNext(VideoPSignBean sign) {
                        mRootView.showVideoSign(sign);
                    }
                });
    }

    /**
     * 专业班 of a tool; the list goes to setItems.
     */
    public void getGongYiList(String toolCode) {
        mModel.getGongYiList(toolCode)
                .compose(RxUtils.applyTypedSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<GongYiBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<GongYiBean>> response) {
                        // A 200 with null data gives setItems an empty list rather than null.
                        if (response.isCodeSuccess()) {
                            mRootView.setItems(response.getData() == null ? new ArrayList<>() : response.getData());
                        } else {
                            // On a non-200 code setItems is not called; only the message is shown.
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 经络详情 of a meridian type; the detail goes to onSuccess, a missing one shows the message.
     */
    public void getJingLuoDetail(String typeCode) {
        // Same pattern as the topic detail: onSuccess runs only with a 200 code and non-null data.
        mModel.getJingLuoDetail(typeCode)
                .compose(RxUtils.applyTypedSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<JingLuoDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<JingLuoDetailBean> response) {
                        if (response.isCodeSuccess() && response.getData() != null) {
                            mRootView.onSuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 穴位详情 of an acupoint; the detail goes to onSuccess, a missing one shows the message.
     */
    public void getXueWeiDetail(String pulseId) {
        // Same checks as the meridian detail: only a 200 with non-null data reaches onSuccess, and
        // every other reply shows the server message.
        mModel.getXueWeiDetail(pulseId)
                .compose(RxUtils.applyTypedSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<XueWeiDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<XueWeiDetail> response) {
                        if (response.isCodeSuccess() && response.getData() != null) {
                            mRootView.onSuccess(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }
}
