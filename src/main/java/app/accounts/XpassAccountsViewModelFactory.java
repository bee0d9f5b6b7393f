package app.accounts;

import app.location.BackendManager;

import app.location.XpassCacheManager;

import gl.e_2;

import jm.a_2;

/**
 * Produces a new AccountsViewModel on every get(). The backend and cache managers are fetched from
 * their providers each time.
 */
public final class XpassAccountsViewModelFactory implements e_2<AccountsViewModel> {
  private final a_2<BackendManager> repositoryProvider;

  private final a_2<XpassCacheManager> dataProvider;

  public XpassAccountsViewModelFactory(a_2<BackendManager> repositoryProvider,
      a_2<XpassCacheManager> dataProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataProvider = dataProvider;
  }

  public static XpassAccountsViewModelFactory create(
      a_2<BackendManager> repositoryProvider, a_2<XpassCacheManager> dataProvider) {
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
