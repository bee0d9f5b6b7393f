/*
 * Builds ManageFavoritesFragment instances for Dagger. A ViewModelFactory provider is captured at
 * construction. The provider is resolved on every get(), and the result is passed through
 * newInstance into the fragment constructor.
 */
package app.account.factory;

import com.cyvator.account.ManageFavoritesFragment;
import com.cyvator.core.account.ManageFavoritesContract;

import app.di.ViewModelFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ManageFavoritesFragmentFactory implements Factory<ManageFavoritesFragment> {
  private final Provider<ViewModelFactory<ManageFavoritesContract.ViewModel>> viewModelProvider;

  public ManageFavoritesFragmentFactory(
      Provider<ViewModelFactory<ManageFavoritesContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ManageFavoritesFragment get() {
    return newInstance(viewModelProvider.get());
  }

  /**
   * This is the static entry point equivalent to calling the constructor. It does no validation,
   * so a null provider is accepted here and fails later in get().
   */
  public static ManageFavoritesFragmentFactory create(
      Provider<ViewModelFactory<ManageFavoritesContract.ViewModel>> viewModelProvider) {
    return new ManageFavoritesFragmentFactory(viewModelProvider);
  }

  public static ManageFavoritesFragment newInstance(
      ViewModelFactory<ManageFavoritesContract.ViewModel> viewModelFactory) {
    return new ManageFavoritesFragment(viewModelFactory);
  }
}
