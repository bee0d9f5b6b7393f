/*
 * Creates PerformanceStatsModuleProvider instances for dependency injection from five providers
 * held in final fields. Creating the factory, directly or through create, only stores the
 * providers. Then get resolves the PerformanceStatsRepository, UserRepository, ScheduleRepository,
 * SchedulerProvider and ResultChannel in that order and hands them to newInstance, producing a new
 * object on every call.
 */
package app.modules;

import app.dashboard.modules.PerformanceStatsRepository;
import app.factory.main.ResultChannel;
import app.services.ScheduleRepository;
import app.services.UserRepository;
import app.util2.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds PerformanceStatsModuleProvider, despite the factory name.
 */
public final class ReferralStateFactory implements Factory<PerformanceStatsModuleProvider> {
  private final Provider<PerformanceStatsRepository> brandStatsProvider;

  private final Provider<UserRepository> userServiceProvider;

  private final Provider<ScheduleRepository> brandServiceProvider;

  private final Provider<SchedulerProvider> schedulersProviderProvider;

  private final Provider<ResultChannel> communicationBusProvider;

  /**
   * Accepts the providers in the same order that get later resolves them. A null argument is not
   * rejected here and would fail only when get dereferences it.
   */
  public ReferralStateFactory(Provider<PerformanceStatsRepository> brandStatsProvider,
      Provider<UserRepository> userServiceProvider, Provider<ScheduleRepository> brandServiceProvider,
      Provider<SchedulerProvider> schedulersProviderProvider, Provider<ResultChannel> communicationBusProvider) {
    this.brandStatsProvider = brandStatsProvider;
    this.userServiceProvider = userServiceProvider;
    this.brandServiceProvider = brandServiceProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.communicationBusProvider = communicationBusProvider;
  }

  public static ReferralStateFactory create(
      Provider<PerformanceStatsRepository> brandStatsProvider,
      Provider<UserRepository> userServiceProvider, Provider<ScheduleRepository> brandServiceProvider,
      Provider<SchedulerProvider> schedulersProviderProvider, Provider<ResultChannel> communicationBusProvider) {
    return new ReferralStateFactory(brandStatsProvider, userServiceProvider, brandServiceProvider, schedulersProviderProvider, communicationBusProvider);
  }

  /**
   * Builds the object from values the caller already holds, skipping the provider lookups
   * entirely.
   */
  public static PerformanceStatsModuleProvider newInstance(
      PerformanceStatsRepository statsRepository, UserRepository userRepository,
      ScheduleRepository brandService, SchedulerProvider schedulerProvider,
      ResultChannel communicationBusProvider) {
    return new PerformanceStatsModuleProvider(statsRepository, userRepository, brandService, schedulerProvider, communicationBusProvider);
  }

  @Override
  public PerformanceStatsModuleProvider get() {
    // Each call does five lookups and one construction. Nothing is cached, so whether a dependency
    // is reused is decided by its provider.
    return newInstance(brandStatsProvider.get(), userServiceProvider.get(), brandServiceProvider.get(), schedulersProviderProvider.get(), communicationBusProvider.get());
  }
}
