/*
 * Contract the clock screen implements: a caller pushes calendar days, detail, notices, rank,
 * themes, video signature and plain results into it. Loading, error, toast and list-binding
 * behaviour come from the LoadingView and AdapterListView defaults.
 */
package app.ui.clock.mvp;

import android.app.Activity;

import com.app.hongxinglin.ui.model.entity.ClockCalendarBean;
import com.app.hongxinglin.ui.model.entity.ClockDataBean;
import com.app.hongxinglin.ui.model.entity.ClockDetailBean;
import com.app.hongxinglin.ui.model.entity.ClockNoticeBean;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.ClockSortMeBean;
import com.app.hongxinglin.ui.model.entity.ClockThemeBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;

import java.util.List;

import app.ui.base.contract.AdapterListView;
import app.ui.base.contract.LoadingView;

public interface ClockView extends LoadingView, AdapterListView {
    void finishPage();

    @Override
    Activity getActivity();

    void hideLoading();

    void refreshPage();

    void showCalendar(List<ClockCalendarBean> list);

    void showCheckedDaysCount(int i);

    void showClockDetail(ClockDetailBean clockDetailBean);

    void showClockInfo(ClockDataBean clockDataBean);

    void showNotice(ClockNoticeBean clockNoticeBean);

    void showRank(ClockRankBean clockRankBean);

    /**
     * showResult and showSuccess take Object, so caller and implementer must agree on the runtime
     * type and cast it.
     */
    void showResult(Object obj);

    void showSortMe(ClockSortMeBean clockSortMeBean);

    void showSuccess(Object obj);

    void showTheme(ClockThemeBean clockThemeBean);

    void showThemes(List<ClockThemeBean> list);

    /**
     * Receives the VideoPSignBean exactly as ClockApi.getVideoSign emits it, with no BaseResponse
     * wrapper.
     */
    void showVideoSign(VideoPSignBean videoPSignBean);
}
