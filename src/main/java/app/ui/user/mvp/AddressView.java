package app.ui.user.mvp;

import com.app.hongxinglin.ui.model.entity.UserAddressBean;

import java.util.List;

import k.p.a.e.d;

/**
 * Shows the address list, plus a status code after a change.
 */
public interface AddressView extends d {
    void showAddressList(List<UserAddressBean> list);

    void showAddressStatus(int i);
}
