package app.welnorio;

import app.location.BackendManager;
import app.location.XpassCacheManager;
import app.location.XpassLocationManager;

import app.services.AuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

import xpo.managers.XpoBackendManager;

public final class XpassViewModelFactory implements Factory<WelnoRioViewModel> {

  /**
   * Field names such as balanceProvider and paymentProvider do not describe their types; rely on
   * the type parameters when wiring.
   */
  private final Provider<BackendManager> balanceProvider;
  private final Provider<XpassCacheManager> cardProvider;
  private final Provider<XpoBackendManager> paymentProvider;
  private final Provider<AuthService> sessionProvider;
  private final Provider<XpassLocationManager> configProvider;

  public XpassViewModelFactory(Provider<BackendManager> balanceProvider,
      Provider<XpassCacheManager> cardProvider,
      Provider<XpoBackendManager> paymentProvider, Provider<AuthService> sessionProvider,
      Provider<XpassLocationManager> configProvider) {
    this.balanceProvider = balanceProvider;
    this.cardProvider = cardProvider;
    this.paymentProvider = paymentProvider;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
  }

  public static XpassViewModelFactory create(Provider<BackendManager> balanceProvider,
      Provider<XpassCacheManager> cardProvider,
      Provider<XpoBackendManager> paymentProvider, Provider<AuthService> sessionProvider,
      Provider<XpassLocationManager> configProvider) {
    return new XpassViewModelFactory(balanceProvider, cardProvider, paymentProvider, sessionProvider,
        configProvider);
  }

  /**
   * Parameter names do not match their types either. The five values reach WelnoRioViewModel
   * by position, in this order: BackendManager, XpassCacheManager, XpoBackendManager, AuthService,
   * XpassLocationManager.
   */
  public static WelnoRioViewModel newInstance(BackendManager balanceLocalDataSource,
      XpassCacheManager cardLocalDataSource, XpoBackendManager paymentLocalDataSource,
      AuthService authManager, XpassLocationManager configLocalDataSource) {
    return new WelnoRioViewModel(balanceLocalDataSource, cardLocalDataSource, paymentLocalDataSource,
        authManager, configLocalDataSource);
  }

  /**
   * Each call builds a new WelnoRioViewModel, calling get once on each provider in constructor
   * order.
   */
  @Override public WelnoRioViewModel get() {
    return newInstance(balanceProvider.get(), cardProvider.get(), paymentProvider.get(),
        sessionProvider.get(), configProvider.get());
  }
}
