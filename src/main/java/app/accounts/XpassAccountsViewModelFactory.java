package app.accounts;

import app.location.BackendManager;

import app.location.XpassCacheManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a new AccountsViewModel on every get(). The backend and cache managers are fetched from
 * their providers each time.
 */
public final class XpassAccountsViewModelFactory implements Factory<AccountsViewModel> {
  private final Provider<BackendManager> repositoryProvider;

  private final Provider<XpassCacheManager> dataProvider;

  public XpassAccountsViewModelFactory(Provider<BackendManager> repositoryProvider,
      Provider<XpassCacheManager> dataProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataProvider = dataProvider;
  }

  public static XpassAccountsViewModelFactory create(
      Provider<BackendManager> repositoryProvider, Provider<XpassCacheManager> dataProvider) {
    return new XpassAccountsViewModelFactory(repositoryProvider, dataProvider);
  }

  /**
   * Argument order mirrors the AccountsViewModel constructor: backend manager first, cache manager
   * second.
   */
  public static AccountsViewModel newInstance(BackendManager repositoryProvider,
      XpassCacheManager dataProvider) {
    return new AccountsViewModel(repositoryProvider, dataProvider);
  }

  @Override
  public AccountsViewModel get() {
    return newInstance(repositoryProvider.get(), dataProvider.get());
  }
}
