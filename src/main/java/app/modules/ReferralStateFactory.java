package app.modules;

import app.dashboard.modules.PerformanceStatsRepository;
import app.factory.main.ResultChannel;
import app.services.ScheduleRepository;
import app.services.UserRepository;
import app.util2.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds PerformanceStatsModuleProvider. The factory name and the field names are misleading, so
 * match each provider to its parameter by type.
 */
public final class ReferralStateFactory implements Factory<PerformanceStatsModuleProvider> {
  private final Provider<PerformanceStatsRepository> repositoryProvider;

  private final Provider<UserRepository> serviceProvider;

  /**
   * Supplies the ScheduleRepository, which newInstance passes in the trackerRepository position.
   */
  private final Provider<ScheduleRepository> storeProvider;

  private final Provider<SchedulerProvider> cacheProvider;

  private final Provider<ResultChannel> clockProvider;

  public ReferralStateFactory(Provider<PerformanceStatsRepository> repositoryProvider,
      Provider<UserRepository> serviceProvider, Provider<ScheduleRepository> storeProvider,
      Provider<SchedulerProvider> cacheProvider, Provider<ResultChannel> clockProvider) {
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
    this.storeProvider = storeProvider;
    this.cacheProvider = cacheProvider;
    this.clockProvider = clockProvider;
  }

  public static ReferralStateFactory create(
      Provider<PerformanceStatsRepository> repositoryProvider,
      Provider<UserRepository> serviceProvider, Provider<ScheduleRepository> storeProvider,
      Provider<SchedulerProvider> cacheProvider, Provider<ResultChannel> clockProvider) {
    return new ReferralStateFactory(repositoryProvider, serviceProvider, storeProvider, cacheProvider, clockProvider);
  }

  public static PerformanceStatsModuleProvider newInstance(
      PerformanceStatsRepository statsRepository, UserRepository userRepository,
      ScheduleRepository trackerRepository, SchedulerProvider schedulerProvider,
      ResultChannel clock) {
    return new PerformanceStatsModuleProvider(statsRepository, userRepository, trackerRepository, schedulerProvider, clock);
  }

  /**
   * A new instance is built on every call; there is no caching here, so any sharing depends on the
   * injected providers.
   */
  @Override
  public PerformanceStatsModuleProvider get() {
    // Five providers are resolved left to right in the same order as the constructor. Reordering
    // the fields here would silently miswire any two parameters of the same type.
    return newInstance(repositoryProvider.get(), serviceProvider.get(), storeProvider.get(), cacheProvider.get(), clockProvider.get());
  }
}
