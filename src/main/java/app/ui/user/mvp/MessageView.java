/*
 * Extends BaseView2 with one callback that takes a message string.
 */
package app.ui.user.mvp;

import app.ui.base.contract.BaseView2;

public interface MessageView extends BaseView2 {

    void showToast2(String msg);
}
