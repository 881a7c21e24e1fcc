/*
 * Static helpers, one for each kind of MedicalView callback, each taking the view and, where
 * relevant, a payload. Every body is empty, so calling any of them leaves the view untouched. List
 * parameters are raw List, so element types are not checked at compile time.
 */
package medical;

import com.app.hongxinglin.ui.model.entity.ClockDetailBean;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.ClockSortMeBean;
import com.app.hongxinglin.ui.model.entity.MedicalDetailBean;

import java.util.List;

/**
 * Default no-op handlers for MedicalView callbacks.
 */
public final class MedicalViewRenderer {
  /**
   * Accepts any list, and nothing is forwarded to view.showPatientList.
   */
  public static void renderPatientList(MedicalView view, List list) {
  }

  public static void renderMedicalWayList(MedicalView view, List list) {
  }

  public static void renderClockRank(MedicalView view, ClockRankBean clockRankMeBean) {
  }

  public static void renderClockSortMe(MedicalView view, ClockSortMeBean clockSortMeBean) {
  }

  public static void renderCommentList(MedicalView view, List list) {
  }

  public static void renderClockDetail(MedicalView view, ClockDetailBean clockDetailBean) {
  }

  public static void renderMedicalDetail(MedicalView view, MedicalDetailBean medicalDetailBean) {
  }

  public static void renderResult(MedicalView view, Object bean) {
  }

  /**
   * Has the same signature as renderResult: both accept any Object and do nothing with it.
   */
  public static void renderObject(MedicalView view, Object bean) {
  }

  public static void renderProgress(MedicalView view, int progress) {
  }

  public static void renderUploadImages(MedicalView view, List list) {
  }

  public static void renderClassList(MedicalView view, List list) {

  }

  /**
   * Takes the view but leaves its loading state unchanged; hideLoading and onRefreshComplete
   * behave the same way.
   */
  public static void showLoading(MedicalView view) {
  }

  public static void hideLoading(MedicalView view) {
  }

  public static void onRefreshComplete(MedicalView view) {
  }


}
