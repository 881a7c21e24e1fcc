package com.app.common.module.contract;

import com.jess.arms.mvp.IView;

/**
 * View contract of the home screen.
 */
public interface MvpView extends IView {
    void refreshNearStudy();
}
