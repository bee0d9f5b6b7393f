/*
 * Builds a HealthCheckWaiverFragment by constructor injection. get() resolves a view-model factory
 * from its provider on each call and passes it to newInstance, so every fragment receives whatever
 * that binding's scope yields.
 */
package app.home.factory;

import app.di.ViewModelFactory;
import com.cyvator.core.waiver.HealthCheckWaiverContract;
import com.cyvator.waiver.HealthCheckWaiverFragment;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for HealthCheckWaiverFragment.
 */
public final class HealthCheckWaiverFragmentFactory implements Factory<HealthCheckWaiverFragment> {
  private final Provider<ViewModelFactory<HealthCheckWaiverContract.ViewModel>> viewModelFactoryProvider;

  public HealthCheckWaiverFragmentFactory(Provider<ViewModelFactory<HealthCheckWaiverContract.ViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static HealthCheckWaiverFragmentFactory create(Provider<ViewModelFactory<HealthCheckWaiverContract.ViewModel>> viewModelFactoryProvider) {
    return new HealthCheckWaiverFragmentFactory(viewModelFactoryProvider);
  }

  /**
   * A static entry point that needs no Provider, for callers that already hold the view-model
   * factory.
   */
  public static HealthCheckWaiverFragment newInstance(ViewModelFactory<HealthCheckWaiverContract.ViewModel> viewModelFactory) {
    return new HealthCheckWaiverFragment(viewModelFactory);
  }

  @Override
  public HealthCheckWaiverFragment get() {
    return newInstance(viewModelFactoryProvider.get());
  }
}
