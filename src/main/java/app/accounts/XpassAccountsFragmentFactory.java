/*
 * Supplies XpassAccountsFragment objects through Dagger's Factory contract: get() asks the stored
 * provider for a ViewModelFactory<AccountsViewModel> and passes it to the fragment constructor via
 * newInstance, so each get() builds a new fragment.
 */
package app.accounts;

import com.cyvator.xpass.screens.accounts.XpassAccountsFragment;

import app.di.ViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XpassAccountsFragmentFactory implements Factory<XpassAccountsFragment> {
  private final Provider<ViewModelFactory<AccountsViewModel>> viewModelProvider;

  public XpassAccountsFragmentFactory(Provider<ViewModelFactory<AccountsViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static XpassAccountsFragmentFactory create(
      Provider<ViewModelFactory<AccountsViewModel>> viewModelProvider) {
    return new XpassAccountsFragmentFactory(viewModelProvider);
  }

  public static XpassAccountsFragment newInstance(ViewModelFactory<AccountsViewModel> viewModelProvider) {
    return new XpassAccountsFragment(viewModelProvider);
  }

  @Override
  public XpassAccountsFragment get() {
    // The provider is queried on every call; this class keeps no instance of its own.
    return newInstance(viewModelProvider.get());
  }
}
