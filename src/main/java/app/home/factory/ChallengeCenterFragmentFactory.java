/*
 * Builds a ChallengeCenterFragment by constructor injection. get() asks its provider for a
 * view-model factory on every call and passes it to newInstance. Whether that factory is shared
 * between fragments depends only on how its binding is scoped.
 */
package app.home.factory;

import app.di.ViewModelFactory;
import com.cyvator.challenge.ChallengeCenterFragment;
import com.cyvator.core.challenge.ChallengeCenterContract;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for ChallengeCenterFragment.
 */
public final class ChallengeCenterFragmentFactory implements Factory<ChallengeCenterFragment> {
  private final Provider<ViewModelFactory<ChallengeCenterContract.ViewModel>> viewModelFactoryProvider;

  public ChallengeCenterFragmentFactory(Provider<ViewModelFactory<ChallengeCenterContract.ViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Only wraps the provider; nothing is resolved until get() runs.
   */
  public static ChallengeCenterFragmentFactory create(Provider<ViewModelFactory<ChallengeCenterContract.ViewModel>> viewModelFactoryProvider) {
    return new ChallengeCenterFragmentFactory(viewModelFactoryProvider);
  }

  public static ChallengeCenterFragment newInstance(ViewModelFactory<ChallengeCenterContract.ViewModel> viewModelFactory) {
    return new ChallengeCenterFragment(viewModelFactory);
  }

  @Override
  public ChallengeCenterFragment get() {
    return newInstance(viewModelFactoryProvider.get());
  }
}
