/*
 * Builds an XpassViewModel from an AnalyticsTracker, a BackendManager, an XpassCacheManager and an
 * XpassLocationManager. create stores one provider for each dependency. get() queries the four
 * providers in that order and passes the values to newInstance, which calls the constructor, so
 * each call produces a new view model. Adding a dependency requires a new field plus a parameter
 * in the constructor, create and newInstance, and an argument in get(), all at the same position.
 */
package xpass.di;

import app.location.AnalyticsTracker;
import app.location.BackendManager;
import app.location.XpassCacheManager;
import app.location.XpassLocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for XpassViewModel.
 */
public final class XpassViewModel_Factory implements Factory<XpassViewModel> {
  private final Provider<AnalyticsTracker> analyticsManagerProvider;

  private final Provider<BackendManager> backendManagerProvider;

  private final Provider<XpassCacheManager> cacheManagerProvider;

  private final Provider<XpassLocationManager> locationManagerProvider;

  public XpassViewModel_Factory(Provider<AnalyticsTracker> analyticsManagerProvider,
      Provider<BackendManager> backendManagerProvider, Provider<XpassCacheManager> cacheManagerProvider,
      Provider<XpassLocationManager> locationManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.backendManagerProvider = backendManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  public static XpassViewModel_Factory create(Provider<AnalyticsTracker> analyticsManagerProvider,
      Provider<BackendManager> backendManagerProvider, Provider<XpassCacheManager> cacheManagerProvider,
      Provider<XpassLocationManager> locationManagerProvider) {
    return new XpassViewModel_Factory(analyticsManagerProvider, backendManagerProvider, cacheManagerProvider, locationManagerProvider);
  }

  /**
   * Static so the view model can be built from ready values without providers; get() goes through
   * this path.
   */
  public static XpassViewModel newInstance(AnalyticsTracker analyticsManager, BackendManager backendManager,
      XpassCacheManager cacheManager, XpassLocationManager locationManager) {
    return new XpassViewModel(analyticsManager, backendManager, cacheManager, locationManager);
  }

  @Override
  public XpassViewModel get() {
    return newInstance(analyticsManagerProvider.get(), backendManagerProvider.get(), cacheManagerProvider.get(), locationManagerProvider.get());
  }
}
