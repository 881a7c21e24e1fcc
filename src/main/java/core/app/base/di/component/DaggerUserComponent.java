/*
 * Builds the logistics screens' presenter by hand, in the shape of a generated Dagger component.
 * The builder stores the app component and the view and passes them to the constructor. Each
 * inject call makes a new PersonPresenter from a model the factory creates, gives it the app
 * component's error handler and sets it on the activity as its presenter.
 */
package core.app.base.di.component;

import app.di.factory.PersonModelFactory;
import app.ui.user.mvp.ToolDataView;
import com.app.hongxinglin.ui.presenter.PersonPresenter;
import com.app.hongxinglin.ui.user.activity.LogisticFindedActivity;
import com.app.hongxinglin.ui.user.activity.LogisticsActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * UserComponent as Dagger would generate it: the model from its factory, the presenter from the model
 * and the view, the error handler from the app component.
 */
public final class DaggerUserComponent implements UserComponent {
    private final AppComponent appComponent;
    private final ToolDataView view;

    private DaggerUserComponent(AppComponent appComponent, ToolDataView view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static UserComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Nothing is cached, so two inject calls on one component give two presenters, each with its
     * own model.
     */
    private PersonPresenter presenter() {
        PersonPresenter presenter = new PersonPresenter(PersonModelFactory.create(appComponent::repositoryManager).get(), view);
        presenter.mErrorHandler = appComponent.rxErrorHandler();
        return presenter;
    }

    @Override
    public void inject(LogisticFindedActivity logisticFindedActivity) {
        BaseActivity_MembersInjector.injectMPresenter(logisticFindedActivity, presenter());
    }

    @Override
    public void inject(LogisticsActivity logisticsActivity) {
        BaseActivity_MembersInjector.injectMPresenter(logisticsActivity, presenter());
    }

    private static final class Builder implements UserComponent.Builder {
        private AppComponent appComponent;
        private ToolDataView view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        @Override
        public Builder activity(ToolDataView view) {
            this.view = view;
            return this;
        }

        @Override
        public UserComponent build() {
            return new DaggerUserComponent(appComponent, view);
        }
    }
}
