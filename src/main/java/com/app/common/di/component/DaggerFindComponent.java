/*
 * Implements FindComponent: builder() returns a Builder that stores the app component and a
 * MassageView, and build() passes them to the private constructor. Each of the three inject
 * methods builds a new FindPresenter and stores it as that activity's mPresenter. The presenter's
 * model comes from FindModelFactory, which is given the app component's repositoryManager; the
 * view comes from the builder, and the app's RxErrorHandler is set on the presenter afterwards.
 */
package com.app.common.di.component;

import app.di.factory.FindModelFactory;
import app.ui.user.mvp.MassageView;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.app.hongxinglin.ui.tool.activity.ToolDetailActivity;
import com.app.hongxinglin.ui.tool.activity.ZhuanTiDetailActivity;
import com.app.hongxinglin.ui.tool.activity.ZhuanYeBanActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * FindComponent as Dagger would generate it: the model from its factory, the presenter from the model
 * and the view, the error handler from the app component.
 */
public final class DaggerFindComponent implements FindComponent {
    private final AppComponent appComponent;
    private final MassageView view;

    private DaggerFindComponent(AppComponent appComponent, MassageView view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static FindComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Creates a new model and presenter on each call, so ZhuanTiDetailActivity, ZhuanYeBanActivity
     * and ToolDetailActivity never share a presenter. The factory gets
     * appComponent::repositoryManager as a reference, and get() supplies the model.
     */
    private FindPresenter presenter() {
        FindPresenter presenter = new FindPresenter(FindModelFactory.create(appComponent::repositoryManager).get(), view);
        // The handler is assigned on the field after the constructor runs, before injection hands
        // the presenter to its activity.
        presenter.mErrorHandler = appComponent.rxErrorHandler();
        return presenter;
    }

    @Override
    public void inject(ZhuanTiDetailActivity zhuanTiDetailActivity) {
        BaseActivity_MembersInjector.injectMPresenter(zhuanTiDetailActivity, presenter());
    }

    @Override
    public void inject(ZhuanYeBanActivity zhuanYeBanActivity) {
        BaseActivity_MembersInjector.injectMPresenter(zhuanYeBanActivity, presenter());
    }

    @Override
    public void inject(ToolDetailActivity toolDetailActivity) {
        BaseActivity_MembersInjector.injectMPresenter(toolDetailActivity, presenter());
    }

    private static final class Builder implements FindComponent.Builder {
        private AppComponent appComponent;
        private MassageView view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        @Override
        public Builder view(MassageView view) {
            this.view = view;
            return this;
        }

        @Override
        public FindComponent build() {
            // Nothing is checked here: a missing appComponent surfaces as a NullPointerException
            // when presenter() runs during inject, and a missing view reaches FindPresenter as
            // null.
            return new DaggerFindComponent(appComponent, view);
        }
    }
}
