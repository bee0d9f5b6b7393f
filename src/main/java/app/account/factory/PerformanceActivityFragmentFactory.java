/*
 * Builds PerformanceActivityFragment instances for Dagger. The only dependency is a provider of
 * the matching ViewModelFactory. get() resolves it at call time and passes the value to
 * newInstance, which invokes the fragment constructor.
 */
package app.account.factory;

import com.cyvator.account.PerformanceActivityFragment;
import com.cyvator.core.account.PerformanceActivityContract;

import app.di.ViewModelFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PerformanceActivityFragmentFactory implements Factory<PerformanceActivityFragment> {
  private final Provider<ViewModelFactory<PerformanceActivityContract.ViewModel>> viewModelProvider;

  public PerformanceActivityFragmentFactory(
      Provider<ViewModelFactory<PerformanceActivityContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public PerformanceActivityFragment get() {
    // The provider is resolved here rather than in the constructor, so the factory can be created
    // before its dependency is available.
    return newInstance(viewModelProvider.get());
  }

  /**
   * Static counterpart to the constructor; it stores the provider unchanged.
   */
  public static PerformanceActivityFragmentFactory create(
      Provider<ViewModelFactory<PerformanceActivityContract.ViewModel>> viewModelProvider) {
    return new PerformanceActivityFragmentFactory(viewModelProvider);
  }

  public static PerformanceActivityFragment newInstance(
      ViewModelFactory<PerformanceActivityContract.ViewModel> viewModelFactory) {
    return new PerformanceActivityFragment(viewModelFactory);
  }
}
