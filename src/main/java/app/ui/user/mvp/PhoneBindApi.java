/*
 * Declares phone binding calls as Observables: change and bind both send BindParams,
 * sendVerifyCode sends SendCodeData, and getCountryCodes returns a list of CountryCodeBean.
 */
package app.ui.user.mvp;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.BindParams;
import com.app.hongxinglin.ui.model.entity.CountryCodeBean;
import com.app.hongxinglin.ui.model.entity.SendCodeData;

import io.reactivex.Observable;

import java.util.List;

import com.jess.arms.mvp.IModel;

public interface PhoneBindApi extends IModel {
    /**
     * changePhone and bindPhone share the BindParams type, so only the method chosen separates the
     * two requests.
     */
    Observable<BaseResponse> changePhone(BindParams bindParams);

    Observable<BaseResponse> bindPhone(BindParams bindParams);

    Observable<BaseResponse<List<CountryCodeBean>>> getCountryCodes();

    Observable<BaseResponse> sendVerifyCode(SendCodeData sendCodeData);
}
