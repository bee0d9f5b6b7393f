/*
 * Builds WelnoRioViewModel objects from five dependencies: a BackendManager, an XpassCacheManager,
 * an XpoBackendManager, an AuthService and an XpassLocationManager. The constructor and create
 * only store the providers. get resolves them and hands the values to newInstance, which calls the
 * view model's constructor. The factory keeps no state besides the five final providers, so one
 * instance can serve many get calls.
 */
package app.welnorio;

import app.location.BackendManager;
import app.location.XpassCacheManager;
import app.location.XpassLocationManager;

import app.services.AuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

import xpo.managers.XpoBackendManager;

public final class XpassViewModelFactory implements Factory<WelnoRioViewModel> {

  private final Provider<BackendManager> backendManagerProvider;
  private final Provider<XpassCacheManager> cacheManagerProvider;
  /**
   * Supplies the XpoBackendManager from package xpo.managers, a different type from the
   * BackendManager above; the two are passed first and third.
   */
  private final Provider<XpoBackendManager> xpoBackendManagerProvider;
  /**
   * Supplies the AuthService that newInstance receives as authManager, fourth in line.
   */
  private final Provider<AuthService> authServiceProvider;
  /**
   * Supplies the XpassLocationManager, the last argument.
   */
  private final Provider<XpassLocationManager> locationManagerProvider;

  public XpassViewModelFactory(Provider<BackendManager> backendManagerProvider,
      Provider<XpassCacheManager> cacheManagerProvider,
      Provider<XpoBackendManager> xpoBackendManagerProvider, Provider<AuthService> authServiceProvider,
      Provider<XpassLocationManager> locationManagerProvider) {
    this.backendManagerProvider = backendManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.xpoBackendManagerProvider = xpoBackendManagerProvider;
    this.authServiceProvider = authServiceProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  /**
   * Static counterpart of the constructor with the same five providers in the same order; nothing
   * is resolved yet.
   */
  public static XpassViewModelFactory create(Provider<BackendManager> backendManagerProvider,
      Provider<XpassCacheManager> cacheManagerProvider,
      Provider<XpoBackendManager> xpoBackendManagerProvider, Provider<AuthService> authServiceProvider,
      Provider<XpassLocationManager> locationManagerProvider) {
    return new XpassViewModelFactory(backendManagerProvider, cacheManagerProvider, xpoBackendManagerProvider, authServiceProvider,
        locationManagerProvider);
  }

  /**
   * The five values reach WelnoRioViewModel by position, in this order: BackendManager,
   * XpassCacheManager, XpoBackendManager, AuthService, XpassLocationManager.
   */
  public static WelnoRioViewModel newInstance(BackendManager backendManager,
      XpassCacheManager cacheManager, XpoBackendManager xpoBackendManager,
      AuthService authManager, XpassLocationManager locationManager) {
    return new WelnoRioViewModel(backendManager, cacheManager, xpoBackendManager,
        authManager, locationManager);
  }

  /**
   * Each call builds a new WelnoRioViewModel, calling get once on each provider in constructor
   * order.
   */
  @Override public WelnoRioViewModel get() {
    return newInstance(backendManagerProvider.get(), cacheManagerProvider.get(), xpoBackendManagerProvider.get(),
        authServiceProvider.get(), locationManagerProvider.get());
  }
}
