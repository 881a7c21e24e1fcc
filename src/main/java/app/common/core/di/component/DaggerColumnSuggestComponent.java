/*
 * Implements ColumnSuggestComponent: builder() returns a Builder that stores the app component and
 * the view, build() hands both to the private constructor, and each inject call builds a new
 * ColumnSuggestPresenter and stores it as the activity's mPresenter. The presenter gets its model
 * from ColumnSuggestModelFactory, which is given the app component's repositoryManager, plus the
 * view; the app's RxErrorHandler is then set on it.
 */
package app.common.core.di.component;

import app.di.factory.ColumnSuggestModelFactory;
import app.ui.user.mvp.LivePlayerView;
import com.app.hongxinglin.ui.curriculum.activity.ColumnMyEvaluateActivity;
import com.app.hongxinglin.ui.curriculum.activity.VideoContentActivity;
import com.app.hongxinglin.ui.presenter.ColumnSuggestPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * ColumnSuggestComponent as Dagger would generate it: the model from its factory, the presenter from the model
 * and the view, the error handler from the app component.
 */
public final class DaggerColumnSuggestComponent implements ColumnSuggestComponent {
    private final AppComponent appComponent;
    private final LivePlayerView view;

    private DaggerColumnSuggestComponent(AppComponent appComponent, LivePlayerView view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static ColumnSuggestComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each call builds a new model and presenter, so every inject call, including two injections
     * of the same activity, gets its own instance. The factory receives
     * appComponent::repositoryManager as a reference, and get() returns the model passed to the
     * presenter.
     */
    private ColumnSuggestPresenter presenter() {
        ColumnSuggestPresenter presenter = new ColumnSuggestPresenter(ColumnSuggestModelFactory.create(appComponent::repositoryManager).get(), view);
        // mErrorHandler is set on the field after construction rather than through the
        // constructor, so the presenter holds its handler before injection hands it to the
        // activity.
        presenter.mErrorHandler = appComponent.rxErrorHandler();
        return presenter;
    }

    @Override
    public void inject(VideoContentActivity videoContentActivity) {
        BaseActivity_MembersInjector.injectMPresenter(videoContentActivity, presenter());
    }

    @Override
    public void inject(ColumnMyEvaluateActivity columnMyEvaluateActivity) {
        BaseActivity_MembersInjector.injectMPresenter(columnMyEvaluateActivity, presenter());
    }

    private static final class Builder implements ColumnSuggestComponent.Builder {
        private AppComponent appComponent;
        private LivePlayerView view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        @Override
        public Builder view(LivePlayerView view) {
            this.view = view;
            return this;
        }

        @Override
        public ColumnSuggestComponent build() {
            // build() checks nothing: an unset appComponent stays null and fails only when
            // presenter() dereferences it at inject time, and an unset view reaches the presenter
            // as null.
            return new DaggerColumnSuggestComponent(appComponent, view);
        }
    }
}
