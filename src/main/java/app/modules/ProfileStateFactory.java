package app.modules;

import app.brand.Brand;
import app.dashboard.modules.MilestoneProvider;
import app.services.UserRepository;
import app.util2.SchedulerProvider;
import com.cyvator.core.ErrorMessageProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds GoalModuleProvider. The field names do not reflect their types; for example,
 * analyticsProvider supplies the ErrorMessageProvider.
 */
public final class ProfileStateFactory implements Factory<GoalModuleProvider> {
  private final Provider<UserRepository> serviceProvider;

  private final Provider<SchedulerProvider> cacheProvider;

  private final Provider<ErrorMessageProvider> analyticsProvider;

  /**
   * Supplies the MilestoneProvider, which the constructor receives as stepProvider.
   */
  private final Provider<MilestoneProvider> storeProvider;

  private final Provider<Brand> clockProvider;

  public ProfileStateFactory(Provider<UserRepository> serviceProvider,
      Provider<SchedulerProvider> cacheProvider, Provider<ErrorMessageProvider> analyticsProvider,
      Provider<MilestoneProvider> storeProvider, Provider<Brand> clockProvider) {
    this.serviceProvider = serviceProvider;
    this.cacheProvider = cacheProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
  }

  public static ProfileStateFactory create(Provider<UserRepository> serviceProvider,
      Provider<SchedulerProvider> cacheProvider, Provider<ErrorMessageProvider> analyticsProvider,
      Provider<MilestoneProvider> storeProvider, Provider<Brand> clockProvider) {
    return new ProfileStateFactory(serviceProvider, cacheProvider, analyticsProvider, storeProvider, clockProvider);
  }

  public static GoalModuleProvider newInstance(UserRepository userService,
      SchedulerProvider schedulerProvider, ErrorMessageProvider errorMessageProvider,
      MilestoneProvider stepProvider, Brand clock) {
    return new GoalModuleProvider(userService, schedulerProvider, errorMessageProvider, stepProvider, clock);
  }

  /**
   * All five providers are queried on each call. The order must stay user repo, scheduler, error
   * messages, milestones, brand to match GoalModuleProvider.
   */
  @Override
  public GoalModuleProvider get() {
    return newInstance(serviceProvider.get(), cacheProvider.get(), analyticsProvider.get(), storeProvider.get(), clockProvider.get());
  }
}
