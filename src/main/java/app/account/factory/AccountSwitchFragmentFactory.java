/*
 * Supplies AccountSwitchFragment objects to Dagger. The factory keeps a provider of the fragment's
 * ViewModelFactory. get() resolves the provider and routes it through the static newInstance,
 * which passes it to the fragment constructor.
 */
package app.account.factory;

import com.cyvator.account.AccountSwitchFragment;
import com.cyvator.core.account.AccountSwitchContract;

import app.di.ViewModelFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountSwitchFragmentFactory implements Factory<AccountSwitchFragment> {
  private final Provider<ViewModelFactory<AccountSwitchContract.ViewModel>> viewModelProvider;

  public AccountSwitchFragmentFactory(
      Provider<ViewModelFactory<AccountSwitchContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AccountSwitchFragment get() {
    // Nothing is cached here: every call resolves the provider again and returns a new
    // AccountSwitchFragment.
    return newInstance(viewModelProvider.get());
  }

  public static AccountSwitchFragmentFactory create(
      Provider<ViewModelFactory<AccountSwitchContract.ViewModel>> viewModelProvider) {
    return new AccountSwitchFragmentFactory(viewModelProvider);
  }

  public static AccountSwitchFragment newInstance(
      ViewModelFactory<AccountSwitchContract.ViewModel> viewModelFactory) {
    return new AccountSwitchFragment(viewModelFactory);
  }
}
