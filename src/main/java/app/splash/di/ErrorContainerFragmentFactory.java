/*
 * Supplies ErrorContainerFragment objects through Dagger's Factory contract by pulling a
 * ViewModelFactory for ErrorContainerContract.ViewModel from the stored provider on each get() and
 * passing it to the fragment constructor.
 */
package app.splash.di;

import com.cyvator.core.splash.ErrorContainerContract;
import com.cyvator.splash.ErrorContainerFragment;

import app.di.ViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for ErrorContainerFragment
 */
public final class ErrorContainerFragmentFactory implements Factory<ErrorContainerFragment> {
  private final Provider<ViewModelFactory<ErrorContainerContract.ViewModel>> viewModelProvider;

  public ErrorContainerFragmentFactory(
      Provider<ViewModelFactory<ErrorContainerContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static ErrorContainerFragmentFactory create(
      Provider<ViewModelFactory<ErrorContainerContract.ViewModel>> viewModelProvider) {
    return new ErrorContainerFragmentFactory(viewModelProvider);
  }

  /**
   * Static entry point that builds the fragment from an already obtained ViewModelFactory without
   * going through the provider; get() routes through it so both paths construct the fragment the
   * same way.
   */
  public static ErrorContainerFragment newInstance(ViewModelFactory<ErrorContainerContract.ViewModel> viewModelProvider) {
    return new ErrorContainerFragment(viewModelProvider);
  }

  @Override
  public ErrorContainerFragment get() {
    return newInstance(viewModelProvider.get());
  }
}
