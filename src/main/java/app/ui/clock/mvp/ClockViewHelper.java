/*
 * Static counterparts to ClockView's display calls; each takes the target ClockView first, and
 * most then take the data to show. The list-taking methods use a raw List, so element types are
 * not checked at compile time. ClockView.showCalendar and showThemes, by contrast, declare
 * List<ClockCalendarBean> and List<ClockThemeBean>.
 */
package app.ui.clock.mvp;

import com.app.hongxinglin.ui.model.entity.ClockDataBean;
import com.app.hongxinglin.ui.model.entity.ClockDetailBean;
import com.app.hongxinglin.ui.model.entity.ClockNoticeBean;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.ClockSortMeBean;
import com.app.hongxinglin.ui.model.entity.ClockThemeBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;

import java.util.List;

public final class ClockViewHelper {
    /**
     * Takes the count as an int, matching ClockView.showCheckedDaysCount.
     */
    public static void showCheckedDays(ClockView clockView, int i) {
    }

    public static void showClockList(ClockView clockView, List list) {
    }

    /**
     * Takes the ClockDataBean that ClockView.showClockInfo receives.
     */
    public static void showClockData(ClockView clockView, ClockDataBean clockDataBean) {
    }

    public static void showClockDetail(ClockView clockView, ClockDetailBean clockDetailBean) {
    }

    public static void showSortMe(ClockView clockView, ClockSortMeBean clockSortMeBean) {
    }

    public static void showNotice(ClockView clockView, ClockNoticeBean clockNoticeBean) {
    }

    public static void showRank(ClockView clockView, ClockRankBean clockRankBean) {
    }

    public static void showThemes(ClockView clockView, List list) {
    }

    public static void showTheme(ClockView clockView, ClockThemeBean clockThemeBean) {
    }

    /**
     * Object payload, so the same cast agreement as ClockView.showSuccess applies.
     */
    public static void showSuccess(ClockView clockView, Object obj) {
    }

    /**
     * hideLoading, finishPage and refreshPage take only the view, with no data.
     */
    public static void hideLoading(ClockView clockView) {
    }

    public static void showResult(ClockView clockView, Object obj) {
    }

    public static void showVideoSign(ClockView clockView, VideoPSignBean videoPSignBean) {
    }

    public static void finishPage(ClockView clockView) {
    }

    public static void refreshPage(ClockView clockView) {
    }
}
