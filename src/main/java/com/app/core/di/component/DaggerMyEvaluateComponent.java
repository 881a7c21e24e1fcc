package com.app.core.di.component;

import app.di.factory.ColumnSuggestModelFactory;
import app.ui.user.mvp.LivePlayerView;
import com.app.hongxinglin.ui.curriculum.activity.ColumnMyEvaluateActivity;
import com.app.hongxinglin.ui.presenter.ColumnSuggestPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * MyEvaluateComponent as Dagger would generate it: the model from its factory, the presenter from the model
 * and the view, the error handler from the app component.
 */
public final class DaggerMyEvaluateComponent implements MyEvaluateComponent {
    private final AppComponent appComponent;
    private final LivePlayerView view;

    private DaggerMyEvaluateComponent(AppComponent appComponent, LivePlayerView view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static MyEvaluateComponent.Builder builder() {
        return new Builder();
    }

    private ColumnSuggestPresenter presenter() {
        ColumnSuggestPresenter presenter = new ColumnSuggestPresenter(ColumnSuggestModelFactory.create(appComponent::repositoryManager).get(), view);
        presenter.mErrorHandler = appComponent.rxErrorHandler();
        return presenter;
    }

    @Override
    public void inject(ColumnMyEvaluateActivity columnMyEvaluateActivity) {
        BaseActivity_MembersInjector.injectMPresenter(columnMyEvaluateActivity, presenter());
    }

    private static final class Builder implements MyEvaluateComponent.Builder {
        private AppComponent appComponent;
        private LivePlayerView view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        @Override
        public Builder activity(LivePlayerView view) {
            this.view = view;
            return this;
        }

        @Override
        public MyEvaluateComponent build() {
            return new DaggerMyEvaluateComponent(appComponent, view);
        }
    }
}
