/*
 * The builder stores an AppComponent and a CollectionView2, and build passes them to the private
 * constructor. inject then builds a CollectInfoPresenter and places it in CollectInfoActivity
 * through BaseActivity's presenter injector.
 */
package com.app.core.di.component;

import app.di.factory.CollectInfoModelFactory;
import app.ui.user.mvp.CollectionView2;
import com.app.hongxinglin.ui.curriculum.activity.CollectInfoActivity;
import com.app.hongxinglin.ui.presenter.CollectInfoPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * CollectComponent as Dagger would generate it: the model from its factory, the presenter from the model
 * and the view, the error handler from the app component.
 */
public final class DaggerCollectComponent implements CollectComponent {
    private final AppComponent appComponent;
    private final CollectionView2 view;

    private DaggerCollectComponent(AppComponent appComponent, CollectionView2 view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static CollectComponent.Builder builder() {
        return new Builder();
    }

    private CollectInfoPresenter presenter() {
        // The model factory gets a reference to the app component's repositoryManager, and get
        // yields the model, which goes to the presenter together with the builder's view.
        CollectInfoPresenter presenter = new CollectInfoPresenter(CollectInfoModelFactory.create(appComponent::repositoryManager).get(), view);
        // Set only once the constructor has returned, so the constructor itself runs without it.
        presenter.mErrorHandler = appComponent.rxErrorHandler();
        return presenter;
    }

    @Override
    public void inject(CollectInfoActivity collectInfoActivity) {
        // Each call makes a new presenter, bound to the view from the builder, not to the activity
        // passed here.
        BaseActivity_MembersInjector.injectMPresenter(collectInfoActivity, presenter());
    }

    private static final class Builder implements CollectComponent.Builder {
        private AppComponent appComponent;
        private CollectionView2 view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        @Override
        public Builder activity(CollectionView2 view) {
            this.view = view;
            return this;
        }

        @Override
        public CollectComponent build() {
            // A skipped setter reaches the component as null.
            return new DaggerCollectComponent(appComponent, view);
        }
    }
}
