/*
 * View contract for massage screens in which every callback is a default method. Each forwards to
 * one MassageViewHelper static method, passing the view itself and its arguments unchanged.
 * Implementers therefore get this wiring without writing it and override only where a screen needs
 * different handling.
 */
package app.ui.user.mvp;

import app.ui.base.contract.AdapterListView;
import app.ui.base.contract.LoadingView;

import com.app.hongxinglin.ui.model.entity.MassageDetailBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.RefreshXueBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;

import java.util.List;

public interface MassageView extends LoadingView, AdapterListView {
    default void showRefreshXue(RefreshXueBean data) {
        MassageViewHelper.fillRefreshXue(this, data);
    }

    default void showVideoSign(VideoPSignBean data) {
        MassageViewHelper.fillVideoSign(this, data);
    }

    /**
     * The typed patient list is handed to a helper that takes a raw List.
     */
    default void showPatientList(List<PatientInfoBean> data) {
        MassageViewHelper.fillPatientList(this, data);
    }

    /**
     * Both lists are passed in order; the helper receives data as p1 and result as p2.
     */
    default void showMassagePair(List data, List result) {
        MassageViewHelper.fillMassagePair(this, data, result);
    }

    /**
     * type is passed unchanged to fillMassageList.
     */
    default void showMassageList(List data, int type) {
        MassageViewHelper.fillMassageList(this, data, type);
    }

    default void showMassageDetail(MassageDetailBean data) {
        MassageViewHelper.fillMassageDetail(this, data);
    }

    /**
     * Any result object goes to MassageViewHelper.onShowData as a plain Object.
     */
    default void onSuccess(Object data) {
        MassageViewHelper.onShowData(this, data);
    }
}
