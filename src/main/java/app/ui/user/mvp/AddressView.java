package app.ui.user.mvp;

import com.app.hongxinglin.ui.model.entity.UserAddressBean;

import java.util.List;

import com.jess.arms.mvp.IView;

/**
 * Screen contract that receives the address list and an int status.
 */
public interface AddressView extends IView {
    void showAddressList(List<UserAddressBean> list);

    void showAddressStatus(int i);
}
