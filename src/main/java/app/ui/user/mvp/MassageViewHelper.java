/*
 * Final class with no fields, holding static routines reached from MassageView's default methods,
 * one per callback. Each receives the view first, followed by that callback's data.
 */
package app.ui.user.mvp;

import com.app.hongxinglin.ui.model.entity.MassageDetailBean;
import com.app.hongxinglin.ui.model.entity.RefreshXueBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;

import java.util.List;

public final class MassageViewHelper {
    public static void onShowData(MassageView massageView, Object data) {

    }

    public static void fillRefreshXue(MassageView massageView, RefreshXueBean refreshXueBean) {

    }

    /**
     * type arrives unchanged from MassageView.showMassageList.
     */
    public static void fillMassageList(MassageView massageView, List data, int type) {

    }

    /**
     * p1 is the data list from MassageView.showMassagePair, and p2 is its result list.
     */
    public static void fillMassagePair(MassageView massageView, List p1, List p2) {

    }

    public static void fillMassageDetail(MassageView massageView, MassageDetailBean data) {

    }

    public static void fillPatientList(MassageView massageView, List data) {

    }

    public static void fillVideoSign(MassageView massageView, VideoPSignBean data) {

    }
}
