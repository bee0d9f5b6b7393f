package app.purchase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.factory.main.ResultChannel;

import app.location.BackendManager;

import app.location.XpassCacheManager;

/**
 * Builds PurchaseViewModel2 from the same three dependency types as the booking alert view model
 * factory.
 */
public final class XpassPurchaseViewModelFactory implements Factory<PurchaseViewModel2> {
  private final Provider<ResultChannel> navigatorProvider;

  /**
   * purchaseServiceProvider supplies the BackendManager, passed second; analyticsTrackerProvider
   * supplies the XpassCacheManager, passed third.
   */
  private final Provider<BackendManager> purchaseServiceProvider;

  private final Provider<XpassCacheManager> analyticsTrackerProvider;

  public XpassPurchaseViewModelFactory(Provider<ResultChannel> navigatorProvider,
      Provider<BackendManager> purchaseServiceProvider,
      Provider<XpassCacheManager> analyticsTrackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.purchaseServiceProvider = purchaseServiceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public PurchaseViewModel2 get() {
    // Each call resolves all three providers again.
    return newInstance(navigatorProvider.get(), purchaseServiceProvider.get(), analyticsTrackerProvider.get());
  }

  public static XpassPurchaseViewModelFactory create(Provider<ResultChannel> navigatorProvider,
      Provider<BackendManager> purchaseServiceProvider,
      Provider<XpassCacheManager> analyticsTrackerProvider) {
    return new XpassPurchaseViewModelFactory(navigatorProvider, purchaseServiceProvider, analyticsTrackerProvider);
  }

  public static PurchaseViewModel2 newInstance(ResultChannel resultChannel,
      BackendManager backendManager, XpassCacheManager xpassCacheManager) {
    return new PurchaseViewModel2(resultChannel, backendManager, xpassCacheManager);
  }
}
