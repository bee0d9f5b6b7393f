package factory.xpass;

import app.factory.main.ResultChannel;
import app.location.BackendManager;
import app.location.XpassCacheManager;
import app.util2.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds XpassClassViewModel. Here the ResultChannel comes first, unlike the module factories,
 * which take the scheduler before it.
 */
public final class ClassStateFactory implements Factory<XpassClassViewModel> {
  private final Provider<ResultChannel> clockProvider;

  private final Provider<SchedulerProvider> cacheProvider;

  /**
   * Supplies the BackendManager, which the constructor names managedSystemRepository.
   */
  private final Provider<BackendManager> storeProvider;

  private final Provider<XpassCacheManager> serviceProvider;

  public ClassStateFactory(Provider<ResultChannel> clockProvider,
      Provider<SchedulerProvider> cacheProvider, Provider<BackendManager> storeProvider,
      Provider<XpassCacheManager> serviceProvider) {
    this.clockProvider = clockProvider;
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
    this.serviceProvider = serviceProvider;
  }

  public static ClassStateFactory create(Provider<ResultChannel> clockProvider,
      Provider<SchedulerProvider> cacheProvider, Provider<BackendManager> storeProvider,
      Provider<XpassCacheManager> serviceProvider) {
    return new ClassStateFactory(clockProvider, cacheProvider, storeProvider, serviceProvider);
  }

  public static XpassClassViewModel newInstance(ResultChannel clock,
      SchedulerProvider schedulerProvider, BackendManager managedSystemRepository,
      XpassCacheManager xpassCacheManager) {
    return new XpassClassViewModel(clock, schedulerProvider, managedSystemRepository, xpassCacheManager);
  }

  @Override
  public XpassClassViewModel get() {
    // Order: ResultChannel, scheduler, BackendManager, cache manager. It must match the
    // XpassClassViewModel constructor.
    return newInstance(clockProvider.get(), cacheProvider.get(), storeProvider.get(), serviceProvider.get());
  }
}
