package app.accounts;

import com.cyvator.xpass.screens.accounts.XpassAccountsFragment;

import app.di.ViewModelFactory;

import gl.e_2;

import jm.a_2;

/**
 * Each get() yields a separate XpassAccountsFragment, built around whatever view-model factory the
 * provider returns at that time.
 */
public final class XpassAccountsFragmentFactory implements e_2<XpassAccountsFragment> {
  private final a_2<ViewModelFactory<AccountsViewModel>> viewModelProvider;

  public XpassAccountsFragmentFactory(a_2<ViewModelFactory<AccountsViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static XpassAccountsFragmentFactory create(
      a_2<ViewModelFactory<AccountsViewModel>> viewModelProvider) {
    return new XpassAccountsFragmentFactory(viewModelProvider);
  }

  public static XpassAccountsFragment newInstance(ViewModelFactory<AccountsViewModel> viewModelProvider) {
    return new XpassAccountsFragment(viewModelProvider);
  }

  @Override
  public XpassAccountsFragment get() {
    return newInstance(viewModelProvider.get());
  }
}
