/*
 * Declares the two paged lookups of the medical-card screen. Each takes a free-form Object-valued
 * parameter map and returns one PageBean page wrapped in BaseResponse.
 */
package medicalcard;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CertificateDataBean;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;
import com.app.hongxinglin.ui.model.entity.PageBean;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Extends IModel so MedicalCardPresenterFactory can pass it to MedicalCardPresenter as its model.
 */
public interface MedicalCardApi extends IModel {

  /**
   * 获取 我的病例
   */
  Observable<BaseResponse<PageBean<MedicalCardBean>>> getMedicalCardPage(
      Map<String, Object> params);

  /**
   * 获取 我的证书
   */
  Observable<BaseResponse<PageBean<CertificateDataBean>>> getCertificatePage(
      Map<String, Object> params);


}
