/*
 * The builder stores an AppComponent and a ClassifyView, and build passes both to the private
 * constructor. Each inject call then makes its own ClassifyPresenter. So the activity, the
 * fragment and repeated injections never share a presenter, yet every one of them is built with
 * the single view given to the builder.
 */
package com.app.core.di.component;

import app.di.factory.ClassifyModelFactory;
import app.ui.user.mvp.ClassifyView;
import com.app.hongxinglin.ui.base.BaseAppFragment_MembersInjector;
import com.app.hongxinglin.ui.curriculum.activity.ClassifyListActivity;
import com.app.hongxinglin.ui.curriculum.fragment.ShopFragment;
import com.app.hongxinglin.ui.presenter.ClassifyPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * ClassifyComponent as Dagger would generate it: the model from its factory, the presenter from the model
 * and the view, the error handler from the app component.
 */
public final class DaggerClassifyComponent implements ClassifyComponent {
    private final AppComponent appComponent;
    private final ClassifyView view;

    private DaggerClassifyComponent(AppComponent appComponent, ClassifyView view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static ClassifyComponent.Builder builder() {
        return new Builder();
    }

    private ClassifyPresenter presenter() {
        // The factory receives a reference to appComponent's repositoryManager rather than the
        // manager itself, and get yields the model.
        ClassifyPresenter presenter = new ClassifyPresenter(ClassifyModelFactory.create(appComponent::repositoryManager).get(), view);
        // Assigned after construction, so mErrorHandler is not yet set while the presenter's
        // constructor runs.
        presenter.mErrorHandler = appComponent.rxErrorHandler();
        return presenter;
    }

    @Override
    public void inject(ClassifyListActivity classifyListActivity) {
        BaseActivity_MembersInjector.injectMPresenter(classifyListActivity, presenter());
    }

    @Override
    public void inject(ShopFragment shopFragment) {
        // The fragment goes through BaseAppFragment's injector rather than BaseActivity's.
        BaseAppFragment_MembersInjector.injectMPresenter(shopFragment, presenter());
    }

    private static final class Builder implements ClassifyComponent.Builder {
        private AppComponent appComponent;
        private ClassifyView view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        @Override
        public Builder activity(ClassifyView view) {
            this.view = view;
            return this;
        }

        @Override
        public ClassifyComponent build() {
            // A setter that was never called leaves its field null, and that null goes into the
            // component.
            return new DaggerClassifyComponent(appComponent, view);
        }
    }
}
