/*
 * Implements Dagger's Factory for XpassBookingAlertViewModel, built from a ResultChannel, a
 * BackendManager and an XpassCacheManager. The constructor keeps one provider for each. Every
 * get() resolves all three and hands them to newInstance, which returns a new view model. create()
 * is the static form of the constructor.
 */
package app.xpass.bookingalert;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.factory.main.ResultChannel;

import app.location.BackendManager;

import app.location.XpassCacheManager;

public final class XpassBookingAlertViewModelFactory implements Factory<XpassBookingAlertViewModel> {
  private final Provider<ResultChannel> resultChannelProvider;

  private final Provider<BackendManager> backendManagerProvider;

  private final Provider<XpassCacheManager> cacheManagerProvider;

  public XpassBookingAlertViewModelFactory(Provider<ResultChannel> resultChannelProvider,
      Provider<BackendManager> backendManagerProvider,
      Provider<XpassCacheManager> cacheManagerProvider) {
    this.resultChannelProvider = resultChannelProvider;
    this.backendManagerProvider = backendManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public XpassBookingAlertViewModel get() {
    // Providers are resolved left to right, matching newInstance's parameter order. Each call asks
    // every provider again rather than caching the results.
    return newInstance(resultChannelProvider.get(), backendManagerProvider.get(), cacheManagerProvider.get());
  }

  public static XpassBookingAlertViewModelFactory create(Provider<ResultChannel> resultChannelProvider,
      Provider<BackendManager> backendManagerProvider,
      Provider<XpassCacheManager> cacheManagerProvider) {
    return new XpassBookingAlertViewModelFactory(resultChannelProvider, backendManagerProvider, cacheManagerProvider);
  }

  public static XpassBookingAlertViewModel newInstance(ResultChannel resultChannel,
      BackendManager backendManager, XpassCacheManager xpassCacheManager) {
    return new XpassBookingAlertViewModel(resultChannel, backendManager, xpassCacheManager);
  }
}
