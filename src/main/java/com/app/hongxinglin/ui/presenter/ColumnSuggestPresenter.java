/*
 * Fetches a curriculum's detail, a video file's play sign and a resume position, passing each
 * result to the player view. The detail and resume calls check for code 200 and show the server
 * message otherwise. The sign call has no envelope and hands its object straight on. requestPlay
 * is given the player model up front, because the view shows it only after the server answers.
 */
package com.app.hongxinglin.ui.presenter;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.jess.arms.mvp.BasePresenter;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;

import java.util.HashMap;
import java.util.Map;

import app.core.base.util.RxUtils;
import app.ui.user.mvp.LessonApi;
import app.ui.user.mvp.LivePlayerView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Video lesson and the user's own evaluation: the curriculum, the video sign and where to resume.
 */
public class ColumnSuggestPresenter extends BasePresenter<LessonApi, LivePlayerView> {

    /**
     * The constructor leaves it unset; each subscriber gets it for stream errors, which bypass
     * onNext.
     */
    public RxErrorHandler mErrorHandler;

    public ColumnSuggestPresenter(LessonApi model, LivePlayerView rootView) {
        super(model, rootView);
    }

    /**
     * 课程详情; a success without data hands null on, which the screens show as a lost course.
     */
    public void getCurriculumInfo(String curriculumCode) {
        Map<String, String> pram = new HashMap<>();
        pram.put("curriculumCode", curriculumCode);
        // Uses the typed scheduler with the flag true, as getVideoSign does; requestPlay uses
        // applySchedulers instead.
        mModel.getCurriculumInfo(pram)
                .compose(RxUtils.applyTypedSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CurriculumInfosBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CurriculumInfosBean> response) {
                        if (response.isCodeSuccess()) {
                            mRootView.showCurriculum(response.getData());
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
        // The response is the sign object itself, not a BaseResponse, so no status code is checked
        // before showVideoSign.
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
     * Plays a bought (not trial) content from where the user last stopped: the last study second
     * of the content is asked first, then the player starts and seeks there.
     */
    public void requestPlay(String contentCode, SuperPlayerModel model, String curriculumCode) {
        Map<String, String> pram = new HashMap<>();
        pram.put("contentCode", contentCode);
        pram.put("curriculumCode", curriculumCode);
        // The reply's data field carries the resume position; the raw BaseResponse type leaves it
        // as Object.
        mModel.deleteCollection(pram)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isCodeSuccess()) {
                            mRootView.showMessage(response.getMsg());
                            // On failure nothing plays, so the player model is never shown.
                            return;
                        }
                        // showPlayer runs before seekTo, so the seek applies to the model just
                        // handed to the view.
                        mRootView.showPlayer(model);
                        // Only a positive Number seeks: data 125 (or 125.0 as a Double) jumps to
                        // second 125 after intValue truncates; 0, null or a string leave playback
                        // at the start.
                        if (response.getData() instanceof Number && ((Number) response.getData()).intValue() > 0) {
                            mRootView.seekTo(((Number) response.getData()).intValue());
                        }
                    }
                });
    }
}
