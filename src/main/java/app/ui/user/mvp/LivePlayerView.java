/*
 * View contract for a live or video player. Each default method except showLoading forwards to one
 * LiveViewHelper static method, passing the view itself and any argument unchanged. Implementers
 * thus inherit the behaviour, and only getActivity must be written. Overriding a default replaces
 * its helper call entirely.
 */
package app.ui.user.mvp;

import android.app.Activity;

import app.ui.base.contract.AdapterListView;
import app.ui.base.contract.LoadingView;

import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.LiveInfoStatusBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;

public interface LivePlayerView extends LoadingView, AdapterListView {
    default void showLiveStatus(LiveInfoStatusBean liveInfoStatusBean) {
        LiveViewHelper.updateLiveStatus(this, liveInfoStatusBean);
    }

    default void showPlayer(SuperPlayerModel superPlayerModel) {
        LiveViewHelper.playSuperModel(this, superPlayerModel);
    }

    /**
     * The default body is empty, so a loading request has no effect unless an implementer
     * overrides it.
     */
    default void showLoading() {
    }

    /**
     * Routes to LiveViewHelper.onLiveEnd; an override in an implementer skips that helper.
     */
    default void hidePlayer() {
        LiveViewHelper.onLiveEnd(this);
    }

    /**
     * Routes to LiveViewHelper.onLivePause, not to a loading routine.
     */
    default void dismissLoading() {
        LiveViewHelper.onLivePause(this);
    }

    default void showVideoSign(VideoPSignBean videoSignInfo) {
        LiveViewHelper.playVideoSign(this, videoSignInfo);
    }

    default void showCurriculum(CurriculumInfosBean curriculumInfosBean) {
        LiveViewHelper.playCurriculum(this, curriculumInfosBean);
    }

    /**
     * The int is passed on as seekLive's countTime argument.
     */
    default void seekTo(int data) {
        LiveViewHelper.seekLive(this, data);
    }

    default void onPlayerReady() {
        LiveViewHelper.onLiveStart(this);
    }

    /** Loads the course again. */
    default void reloadCurriculum() {
        // Routes to LiveViewHelper.onLiveRetry with this view.
        LiveViewHelper.onLiveRetry(this);
    }

    @Override
    Activity getActivity();
}
