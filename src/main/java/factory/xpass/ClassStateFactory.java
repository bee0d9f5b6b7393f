/*
 * Produces XpassClassViewModel objects for dependency injection from four stored providers: a
 * ResultChannel, a SchedulerProvider, a BackendManager and an XpassCacheManager. Creating the
 * factory only records the providers. Each get call resolves all four in that order and passes
 * them to newInstance, so every call returns a separate view model.
 */
package factory.xpass;

import app.factory.main.ResultChannel;
import app.location.BackendManager;
import app.location.XpassCacheManager;
import app.util2.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClassStateFactory implements Factory<XpassClassViewModel> {
  private final Provider<ResultChannel> communicationBusProvider;

  private final Provider<SchedulerProvider> schedulersProviderProvider;

  private final Provider<BackendManager> backendManagerProvider;

  private final Provider<XpassCacheManager> cacheManagerProvider;

  /**
   * Providers are stored unchecked, so a null one fails only when get calls it.
   */
  public ClassStateFactory(Provider<ResultChannel> communicationBusProvider,
      Provider<SchedulerProvider> schedulersProviderProvider, Provider<BackendManager> backendManagerProvider,
      Provider<XpassCacheManager> cacheManagerProvider) {
    this.communicationBusProvider = communicationBusProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.backendManagerProvider = backendManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static ClassStateFactory create(Provider<ResultChannel> communicationBusProvider,
      Provider<SchedulerProvider> schedulersProviderProvider, Provider<BackendManager> backendManagerProvider,
      Provider<XpassCacheManager> cacheManagerProvider) {
    return new ClassStateFactory(communicationBusProvider, schedulersProviderProvider, backendManagerProvider, cacheManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold the four resolved values.
   */
  public static XpassClassViewModel newInstance(ResultChannel communicationBus,
      SchedulerProvider schedulerProvider, BackendManager backendManager,
      XpassCacheManager xpassCacheManager) {
    return new XpassClassViewModel(communicationBus, schedulerProvider, backendManager, xpassCacheManager);
  }

  @Override
  public XpassClassViewModel get() {
    // If any lookup throws, the later ones are skipped and no view model is built.
    return newInstance(communicationBusProvider.get(), schedulersProviderProvider.get(), backendManagerProvider.get(), cacheManagerProvider.get());
  }
}
