/*
 * Provides TeacherModel objects to Dagger. Each get() call fetches an IRepositoryManager from the
 * stored provider and wraps it in a fresh TeacherModel, so repeated calls never return the same
 * instance. create() merely calls the constructor.
 */
package app.di.factory;

import com.app.hongxinglin.ui.model.TeacherModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class TeacherModelFactory implements Factory<TeacherModel> {
  public final Provider<IRepositoryManager> provider;

  public TeacherModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static TeacherModelFactory create(Provider<IRepositoryManager> provider) {
    return new TeacherModelFactory(provider);
  }

  @Override
  public TeacherModel get() {
    return new TeacherModel(provider.get());
  }
}
