package app.ui.user.mvp;

import android.app.Activity;

import app.ui.base.contract.AdapterListView;
import app.ui.base.contract.LoadingView;

import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.LiveInfoStatusBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;

/**
 * Live and recorded player view. It declares its own showLoading and dismissLoading next to those
 * inherited from LoadingView.
 */
public interface LivePlayerView extends LoadingView, AdapterListView {
    void showLiveStatus(LiveInfoStatusBean liveInfoStatusBean);

    void showPlayer(SuperPlayerModel superPlayerModel);

    void showLoading();

    void hidePlayer();

    void dismissLoading();

    void showVideoSign(VideoPSignBean videoSignInfo);

    void showCurriculum(CurriculumInfosBean curriculumInfosBean);

    /**
     * The int position is passed through unchanged.
     */
    void seekTo(int data);

    void onPlayerReady();

    /**
     * Redeclared so the Activity type is available on this interface itself.
     */
    @Override
    Activity getActivity();
}
