/* Stand-in for MVPArms (com.jess.arms, not served): the view side of a screen's MVP contract. */
package com.jess.arms.mvp;

import androidx.annotation.NonNull;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(@NonNull String message);
}
