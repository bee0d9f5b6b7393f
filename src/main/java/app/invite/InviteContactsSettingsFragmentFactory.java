/*
 * Implements Dagger's Factory for InviteContactsSettingsFragment. Each get() asks the provider for
 * a ViewModelFactory<MainViewModel2> and passes it to newInstance, so every call returns a new
 * fragment. The provider is queried on every call, so whether fragments share one view model
 * factory depends on how that provider is bound. create() only wraps the provider.
 */
package app.invite;

import com.cyvator.invitecontacts.InviteContactsSettingsFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.di.ViewModelFactory;

public final class InviteContactsSettingsFragmentFactory implements Factory<InviteContactsSettingsFragment> {
  private final Provider<ViewModelFactory<MainViewModel2>> viewModelFactoryProvider;

  public InviteContactsSettingsFragmentFactory(
      Provider<ViewModelFactory<MainViewModel2>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public InviteContactsSettingsFragment get() {
    return newInstance(viewModelFactoryProvider.get());
  }

  public static InviteContactsSettingsFragmentFactory create(
      Provider<ViewModelFactory<MainViewModel2>> viewModelFactoryProvider) {
    return new InviteContactsSettingsFragmentFactory(viewModelFactoryProvider);
  }

  public static InviteContactsSettingsFragment newInstance(
      ViewModelFactory<MainViewModel2> viewModelFactory) {
    return new InviteContactsSettingsFragment(viewModelFactory);
  }
}
