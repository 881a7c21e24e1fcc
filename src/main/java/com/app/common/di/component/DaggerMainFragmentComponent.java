/*
 * Implements MainFragmentComponent for the home fragment: the Builder stores the app component and
 * the MvpView, and build() passes them to the private constructor. inject builds a MainPresenter,
 * from a model made by MainModelFactory over the app component's repositoryManager and from the
 * view, sets the app's RxErrorHandler on it and stores it as the fragment's mPresenter.
 */
package com.app.common.di.component;

import app.di.factory.MainModelFactory;
import com.app.common.module.contract.MvpView;
import com.app.hongxinglin.ui.base.BaseAppFragment_MembersInjector;
import com.app.hongxinglin.ui.main.home.MainFragment;
import com.app.hongxinglin.ui.presenter.MainPresenter;
import com.jess.arms.di.component.AppComponent;

/**
 * MainFragmentComponent as Dagger would generate it: the model from its factory, the presenter from the model
 * and the view, the error handler from the app component.
 */
public final class DaggerMainFragmentComponent implements MainFragmentComponent {
    private final AppComponent appComponent;
    private final MvpView view;

    private DaggerMainFragmentComponent(AppComponent appComponent, MvpView view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static MainFragmentComponent.Builder builder() {
        return new Builder();
    }

    /**
     * A new model and presenter are built per inject call. The factory receives
     * appComponent::repositoryManager as a reference, and get() returns the model.
     */
    private MainPresenter presenter() {
        MainPresenter presenter = new MainPresenter(MainModelFactory.create(appComponent::repositoryManager).get(), view);
        presenter.mErrorHandler = appComponent.rxErrorHandler();
        return presenter;
    }

    @Override
    public void inject(MainFragment mainFragment) {
        // Uses the fragment-side members injector, since MainFragment takes its presenter through
        // BaseAppFragment rather than BaseActivity.
        BaseAppFragment_MembersInjector.injectMPresenter(mainFragment, presenter());
    }

    private static final class Builder implements MainFragmentComponent.Builder {
        private AppComponent appComponent;
        private MvpView view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        @Override
        public Builder view(MvpView view) {
            this.view = view;
            return this;
        }

        @Override
        public MainFragmentComponent build() {
            // build() accepts unset parts: a null appComponent fails only inside presenter() at
            // inject time.
            return new DaggerMainFragmentComponent(appComponent, view);
        }
    }
}
