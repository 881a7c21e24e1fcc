/*
 * Declares the callbacks a medical-record screen implements so a presenter can hand it results:
 * lists, single detail beans, upload progress, loading state and generic operation results. It
 * also inherits the contracts of LoadingView and AdapterListView. Each data callback receives a
 * bean or list rather than a BaseResponse.
 */
package medical;

import android.app.Activity;

import com.app.hongxinglin.ui.model.entity.ClockCommentBean;
import com.app.hongxinglin.ui.model.entity.ClockDetailBean;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.ClockSortMeBean;
import com.app.hongxinglin.ui.model.entity.MedicalClassBean;
import com.app.hongxinglin.ui.model.entity.MedicalDetailBean;
import com.app.hongxinglin.ui.model.entity.MedicalWayBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;

import java.util.List;

import app.ui.base.contract.AdapterListView;
import app.ui.base.contract.LoadingView;

public interface MedicalView extends LoadingView, AdapterListView {
  void showProgress(int progress);

  void showMedicalClasses(List<MedicalClassBean> list);

  /**
   * Typed as Object, so the implementation decides how to read the result; showResult has the same
   * shape.
   */
  void showOperationResult(Object result);

  void showResult(Object list);

  void showPatientList(List<PatientInfoBean> list);

  void showMedicalDetail(MedicalDetailBean medicalDetailBean);

  void showClockSortMe(ClockSortMeBean clockSortMeBean);

  void showClockComments(List<ClockCommentBean> list);

  void showMedicalWays(List<MedicalWayBean> list);

  void showClockRank(ClockRankBean clockRankMeBean);

  void showUploadedImages(List<UploadImageBean> list);

  void showClockDetail(ClockDetailBean clockDetailBean);

  void showLoading();

  void hideLoading();

  void onRefreshComplete();

  /**
   * getActivity is declared in a super-interface and is redeclared here to return an Activity.
   */
  @Override
  Activity getActivity();
}
