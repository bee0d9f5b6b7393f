/*
 * Supplies PerformanceHistoryFragment objects to Dagger. A ViewModelFactory provider is captured
 * once. Each get() resolves it and builds a fresh fragment via newInstance.
 */
package app.account.factory;

import com.cyvator.account.PerformanceHistoryFragment;
import com.cyvator.core.account.PerformanceHistoryContract;

import app.di.ViewModelFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PerformanceHistoryFragmentFactory implements Factory<PerformanceHistoryFragment> {
  /**
   * Final and set only in the constructor, so the provider never changes for the lifetime of this
   * factory.
   */
  private final Provider<ViewModelFactory<PerformanceHistoryContract.ViewModel>> viewModelProvider;

  public PerformanceHistoryFragmentFactory(
      Provider<ViewModelFactory<PerformanceHistoryContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public PerformanceHistoryFragment get() {
    return newInstance(viewModelProvider.get());
  }

  public static PerformanceHistoryFragmentFactory create(
      Provider<ViewModelFactory<PerformanceHistoryContract.ViewModel>> viewModelProvider) {
    return new PerformanceHistoryFragmentFactory(viewModelProvider);
  }

  /**
   * Direct construction path for callers that already have the ViewModelFactory, bypassing any
   * provider lookup.
   */
  public static PerformanceHistoryFragment newInstance(
      ViewModelFactory<PerformanceHistoryContract.ViewModel> viewModelFactory) {
    return new PerformanceHistoryFragment(viewModelFactory);
  }
}
