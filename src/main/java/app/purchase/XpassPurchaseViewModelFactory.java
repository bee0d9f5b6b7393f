/*
 * Implements Dagger's Factory for PurchaseViewModel2, which needs a ResultChannel, a
 * BackendManager and an XpassCacheManager. The three providers are stored as given. Each get()
 * resolves all three and passes them to newInstance, which builds a new view model. create()
 * mirrors the constructor, and newInstance() serves callers that already hold the three
 * dependencies.
 */
package app.purchase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.factory.main.ResultChannel;

import app.location.BackendManager;

import app.location.XpassCacheManager;

public final class XpassPurchaseViewModelFactory implements Factory<PurchaseViewModel2> {
  private final Provider<ResultChannel> communicationBusProvider;

  private final Provider<BackendManager> backendManagerProvider;

  private final Provider<XpassCacheManager> cacheManagerProvider;

  public XpassPurchaseViewModelFactory(Provider<ResultChannel> communicationBusProvider,
      Provider<BackendManager> backendManagerProvider,
      Provider<XpassCacheManager> cacheManagerProvider) {
    this.communicationBusProvider = communicationBusProvider;
    this.backendManagerProvider = backendManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public PurchaseViewModel2 get() {
    // Providers are resolved left to right on each call, and communicationBusProvider supplies the
    // ResultChannel argument, so the argument order must match newInstance.
    return newInstance(communicationBusProvider.get(), backendManagerProvider.get(), cacheManagerProvider.get());
  }

  public static XpassPurchaseViewModelFactory create(Provider<ResultChannel> communicationBusProvider,
      Provider<BackendManager> backendManagerProvider,
      Provider<XpassCacheManager> cacheManagerProvider) {
    return new XpassPurchaseViewModelFactory(communicationBusProvider, backendManagerProvider, cacheManagerProvider);
  }

  public static PurchaseViewModel2 newInstance(ResultChannel resultChannel,
      BackendManager backendManager, XpassCacheManager xpassCacheManager) {
    return new PurchaseViewModel2(resultChannel, backendManager, xpassCacheManager);
  }
}
