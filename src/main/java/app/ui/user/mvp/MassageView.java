package app.ui.user.mvp;

import app.ui.base.contract.AdapterListView;
import app.ui.base.contract.LoadingView;

import com.app.hongxinglin.ui.model.entity.MassageDetailBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.RefreshXueBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;

import java.util.List;

/**
 * View contract for massage screens, with loading and adapter-list behaviour.
 */
public interface MassageView extends LoadingView, AdapterListView {
    void showRefreshXue(RefreshXueBean data);

    void showVideoSign(VideoPSignBean data);

    /**
     * Typed as PatientInfoBean here, while the helper passes a raw List.
     */
    void showPatientList(List<PatientInfoBean> data);

    /**
     * Takes two lists that are shown as one pair.
     */
    void showMassagePair(List data, List result);

    void showMassageList(List data, int type);

    void showMassageDetail(MassageDetailBean data);

    /**
     * Object result, so callers must cast it.
     */
    void onSuccess(Object data);
}
