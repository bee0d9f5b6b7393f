/*
 * Creates StudioSwitchFragment instances for Dagger. The factory keeps a provider of the
 * studio-switch ViewModelFactory. On get() it resolves the provider and passes the result to
 * newInstance, which calls the fragment constructor.
 */
package app.account.factory;

import com.cyvator.account.StudioSwitchFragment;
import com.cyvator.core.account.StudioSwitchContract;

import app.di.ViewModelFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StudioSwitchFragmentFactory implements Factory<StudioSwitchFragment> {
  private final Provider<ViewModelFactory<StudioSwitchContract.ViewModel>> viewModelProvider;

  public StudioSwitchFragmentFactory(
      Provider<ViewModelFactory<StudioSwitchContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public StudioSwitchFragment get() {
    // A new fragment is built on every call; the factory itself keeps no fragment reference.
    return newInstance(viewModelProvider.get());
  }

  public static StudioSwitchFragmentFactory create(
      Provider<ViewModelFactory<StudioSwitchContract.ViewModel>> viewModelProvider) {
    return new StudioSwitchFragmentFactory(viewModelProvider);
  }

  public static StudioSwitchFragment newInstance(
      ViewModelFactory<StudioSwitchContract.ViewModel> viewModelFactory) {
    return new StudioSwitchFragment(viewModelFactory);
  }
}
