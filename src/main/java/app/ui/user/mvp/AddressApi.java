/*
 * Declares address book calls as Observables: add and update send a whole UserAddressBean, delete
 * sends an Integer-valued map, and the list call takes no input.
 */
package app.ui.user.mvp;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.UserAddressBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import com.jess.arms.mvp.IModel;

public interface AddressApi extends IModel {
    Observable<BaseResponse> addAddress(UserAddressBean userAddressBean);

    Observable<BaseResponse> deleteAddress(Map<String, Integer> map);

    Observable<BaseResponse<List<UserAddressBean>>> getAddressList();

    Observable<BaseResponse> updateAddress(UserAddressBean userAddressBean);
}
