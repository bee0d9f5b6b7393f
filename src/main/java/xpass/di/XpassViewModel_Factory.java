package xpass.di;

import app.location.AnalyticsTracker;
import app.location.BackendManager;
import app.location.XpassCacheManager;
import app.location.XpassLocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for XpassViewModel. Field names do not match their types, so match on the type
 * parameters when rewiring.
 */
public final class XpassViewModel_Factory implements Factory<XpassViewModel> {
  private final Provider<AnalyticsTracker> configProvider;

  private final Provider<BackendManager> sessionProvider;

  private final Provider<XpassCacheManager> userProvider;

  private final Provider<XpassLocationManager> storeProvider;

  public XpassViewModel_Factory(Provider<AnalyticsTracker> configProvider,
      Provider<BackendManager> sessionProvider, Provider<XpassCacheManager> userProvider,
      Provider<XpassLocationManager> storeProvider) {
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.storeProvider = storeProvider;
  }

  public static XpassViewModel_Factory create(Provider<AnalyticsTracker> configProvider,
      Provider<BackendManager> sessionProvider, Provider<XpassCacheManager> userProvider,
      Provider<XpassLocationManager> storeProvider) {
    return new XpassViewModel_Factory(configProvider, sessionProvider, userProvider, storeProvider);
  }

  /**
   * Argument order must match the XpassViewModel constructor: analytics tracker, backend, cache,
   * location.
   */
  public static XpassViewModel newInstance(AnalyticsTracker config, BackendManager session,
      XpassCacheManager user, XpassLocationManager store) {
    return new XpassViewModel(config, session, user, store);
  }

  /**
   * All four providers are queried in turn on each call, producing a new view model each time.
   */
  @Override
  public XpassViewModel get() {
    return newInstance(configProvider.get(), sessionProvider.get(), userProvider.get(), storeProvider.get());
  }
}
