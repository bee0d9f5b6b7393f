/*
 * Builds AccountDetailFragment instances for Dagger. The constructor or the static create stores
 * one provider of the fragment's ViewModelFactory. Each get() resolves that provider and passes
 * the result to newInstance, which calls the fragment constructor. Nothing is cached.
 */
package app.account.factory;

import com.cyvator.account.AccountDetailFragment;
import com.cyvator.core.account.AccountDetailContract;

import app.di.ViewModelFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountDetailFragmentFactory implements Factory<AccountDetailFragment> {
  /**
   * The provider is only read inside get(), not in the constructor, so a null provider surfaces as
   * a NullPointerException on the first get() rather than at construction.
   */
  private final Provider<ViewModelFactory<AccountDetailContract.ViewModel>> viewModelProvider;

  public AccountDetailFragmentFactory(
      Provider<ViewModelFactory<AccountDetailContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AccountDetailFragment get() {
    return newInstance(viewModelProvider.get());
  }

  public static AccountDetailFragmentFactory create(
      Provider<ViewModelFactory<AccountDetailContract.ViewModel>> viewModelProvider) {
    return new AccountDetailFragmentFactory(viewModelProvider);
  }

  public static AccountDetailFragment newInstance(
      ViewModelFactory<AccountDetailContract.ViewModel> viewModelFactory) {
    return new AccountDetailFragment(viewModelFactory);
  }
}
