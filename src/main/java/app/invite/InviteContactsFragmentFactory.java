/*
 * Implements Dagger's Factory for InviteContactsFragment. Each get() asks the provider for a
 * ViewModelFactory<InvitePermissionViewModel> and passes it to newInstance, so every call builds a
 * new fragment. create() only wraps the provider, and newInstance() lets a caller build a fragment
 * directly from a factory it already holds.
 */
package app.invite;

import com.cyvator.invitecontacts.InviteContactsFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.di.ViewModelFactory;

public final class InviteContactsFragmentFactory implements Factory<InviteContactsFragment> {
  private final Provider<ViewModelFactory<InvitePermissionViewModel>> viewModelFactoryProvider;

  public InviteContactsFragmentFactory(
      Provider<ViewModelFactory<InvitePermissionViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public InviteContactsFragment get() {
    return newInstance(viewModelFactoryProvider.get());
  }

  public static InviteContactsFragmentFactory create(
      Provider<ViewModelFactory<InvitePermissionViewModel>> viewModelFactoryProvider) {
    return new InviteContactsFragmentFactory(viewModelFactoryProvider);
  }

  public static InviteContactsFragment newInstance(
      ViewModelFactory<InvitePermissionViewModel> viewModelFactory) {
    return new InviteContactsFragment(viewModelFactory);
  }
}
