/*
 * Produces LogoutFragment objects on demand for Dagger. A stored provider of the logout
 * ViewModelFactory is resolved in get(), and newInstance hands the result to the fragment
 * constructor.
 */
package app.account.factory;

import com.cyvator.account.LogoutFragment;
import com.cyvator.core.account.LogoutContract;

import app.di.ViewModelFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LogoutFragmentFactory implements Factory<LogoutFragment> {
  private final Provider<ViewModelFactory<LogoutContract.ViewModel>> viewModelProvider;

  public LogoutFragmentFactory(
      Provider<ViewModelFactory<LogoutContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public LogoutFragment get() {
    // Each call creates a separate LogoutFragment; whether the ViewModelFactory inside it is
    // shared depends on how the provider is bound.
    return newInstance(viewModelProvider.get());
  }

  public static LogoutFragmentFactory create(
      Provider<ViewModelFactory<LogoutContract.ViewModel>> viewModelProvider) {
    return new LogoutFragmentFactory(viewModelProvider);
  }

  public static LogoutFragment newInstance(
      ViewModelFactory<LogoutContract.ViewModel> viewModelFactory) {
    return new LogoutFragment(viewModelFactory);
  }
}
