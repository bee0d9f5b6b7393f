/*
 * Supplies AccountsViewModel objects through Dagger's Factory contract: the two stored providers
 * yield a BackendManager and an XpassCacheManager, and get() feeds both into newInstance, which
 * calls the view model constructor, giving a new view model per call.
 */
package app.accounts;

import app.location.BackendManager;

import app.location.XpassCacheManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XpassAccountsViewModelFactory implements Factory<AccountsViewModel> {
  private final Provider<BackendManager> backendManagerProvider;

  private final Provider<XpassCacheManager> cacheManagerProvider;

  public XpassAccountsViewModelFactory(Provider<BackendManager> backendManagerProvider,
      Provider<XpassCacheManager> cacheManagerProvider) {
    this.backendManagerProvider = backendManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static XpassAccountsViewModelFactory create(
      Provider<BackendManager> backendManagerProvider, Provider<XpassCacheManager> cacheManagerProvider) {
    return new XpassAccountsViewModelFactory(backendManagerProvider, cacheManagerProvider);
  }

  public static AccountsViewModel newInstance(BackendManager backendManager,
      XpassCacheManager cacheManager) {
    return new AccountsViewModel(backendManager, cacheManager);
  }

  @Override
  public AccountsViewModel get() {
    // Backend manager goes first and cache manager second, matching newInstance; the distinct
    // types keep the two from being swapped silently.
    return newInstance(backendManagerProvider.get(), cacheManagerProvider.get());
  }
}
