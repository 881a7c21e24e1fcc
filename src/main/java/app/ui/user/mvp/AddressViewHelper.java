/*
 * Static counterparts to AddressView's two methods, each taking the view first; the list is raw.
 */
package app.ui.user.mvp;

import java.util.List;

public final class AddressViewHelper {
 public static void showAddressList(AddressView addressView, List list) {
}
 public static void showAddressStatus(AddressView addressView, int i) {
}
}
