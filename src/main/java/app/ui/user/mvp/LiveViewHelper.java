/*
 * Final class with no fields, holding the static routines that LivePlayerView's defaults call,
 * each with the view as its first argument. Every LivePlayerView default except showLoading maps
 * to exactly one routine here. No state is kept between calls.
 */
package app.ui.user.mvp;

import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.LiveInfoStatusBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;

public final class LiveViewHelper {
    public static void playSuperModel(LivePlayerView livePlayerView, SuperPlayerModel superPlayerModel) {

    }

    public static void onLiveStart(LivePlayerView livePlayerView) {

    }

    /**
     * countTime receives the int given to LivePlayerView.seekTo.
     */
    public static void seekLive(LivePlayerView livePlayerView, int countTime) {
    }

    public static void playVideoSign(LivePlayerView livePlayerView, VideoPSignBean videoSignInfo) {
    }

    public static void onLiveEnd(LivePlayerView livePlayerView) {
    }

    public static void updateLiveStatus(LivePlayerView livePlayerView, LiveInfoStatusBean liveInfoStatusBean) {
    }

    /**
     * Reached from LivePlayerView.dismissLoading.
     */
    public static void onLivePause(LivePlayerView livePlayerView) {

    }

    public static void playCurriculum(LivePlayerView livePlayerView, CurriculumInfosBean curriculumInfosBean) {

    }

    /**
     * Reached from LivePlayerView.reloadCurriculum.
     */
    public static void onLiveRetry(LivePlayerView livePlayerView) {
    }
}
