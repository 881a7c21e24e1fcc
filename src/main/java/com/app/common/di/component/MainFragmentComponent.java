/*
 * Declares the home screen's component: the Builder takes the app component and the MvpView, and
 * build() returns a component whose inject gives MainFragment its presenter.
 */
package com.app.common.di.component;

import com.app.common.module.contract.MvpView;
import com.app.hongxinglin.ui.main.home.MainFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects the home screen.
 */
public interface MainFragmentComponent {
    void inject(MainFragment mainFragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(MvpView view);

        MainFragmentComponent build();
    }
}
