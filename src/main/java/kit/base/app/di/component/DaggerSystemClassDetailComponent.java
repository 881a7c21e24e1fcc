/*
 * Hand-written counterpart of a generated Dagger component for the curriculum detail and
 * image-text lesson screens. The builder stores the app component and the SystemClassDetailView
 * and passes them to the private constructor. Each inject call then makes a new
 * SystemClassDetailPresenter over a model from SystemClassDetailModelFactory. It sets the app
 * component's error handler on the presenter and installs it as the activity's presenter.
 */
package kit.base.app.di.component;

import app.di.factory.SystemClassDetailModelFactory;
import com.app.hongxinglin.ui.curriculum.activity.CurriculumDetailActivity;
import com.app.hongxinglin.ui.curriculum.activity.ImgTxtContentActivity;
import com.app.hongxinglin.ui.presenter.SystemClassDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import kit.base.app.module.course.SystemClassDetailView;

/**
 * SystemClassDetailComponent as Dagger would generate it: the model from its factory, the presenter from the model
 * and the view, the error handler from the app component.
 */
public final class DaggerSystemClassDetailComponent implements SystemClassDetailComponent {
    private final AppComponent appComponent;
    private final SystemClassDetailView view;

    private DaggerSystemClassDetailComponent(AppComponent appComponent, SystemClassDetailView view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static SystemClassDetailComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Called again for each injection, so the two activities never share a presenter or a model,
     * even when they come from one component.
     */
    private SystemClassDetailPresenter presenter() {
        SystemClassDetailPresenter presenter = new SystemClassDetailPresenter(SystemClassDetailModelFactory.create(appComponent::repositoryManager).get(), view);
        presenter.mErrorHandler = appComponent.rxErrorHandler();
        return presenter;
    }

    @Override
    public void inject(ImgTxtContentActivity imgTxtContentActivity) {
        // The activity gets the presenter in its base class field. The view the presenter reports
        // to is the one given to the builder, which is not necessarily this activity.
        BaseActivity_MembersInjector.injectMPresenter(imgTxtContentActivity, presenter());
    }

    @Override
    public void inject(CurriculumDetailActivity curriculumDetailActivity) {
        BaseActivity_MembersInjector.injectMPresenter(curriculumDetailActivity, presenter());
    }

    private static final class Builder implements SystemClassDetailComponent.Builder {
        private AppComponent appComponent;
        private SystemClassDetailView view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        @Override
        public Builder view(SystemClassDetailView view) {
            this.view = view;
            return this;
        }

        @Override
        public SystemClassDetailComponent build() {
            return new DaggerSystemClassDetailComponent(appComponent, view);
        }
    }
}
