/*
 * Supplies GoalModuleProvider objects for dependency injection. The five providers, for
 * UserRepository, SchedulerProvider, ErrorMessageProvider, MilestoneProvider and Brand, are fixed
 * at construction. Each get call resolves them in that order and forwards the results to
 * newInstance, which constructs a new GoalModuleProvider every time.
 */
package app.modules;

import app.brand.Brand;
import app.dashboard.modules.MilestoneProvider;
import app.services.UserRepository;
import app.util2.SchedulerProvider;
import com.cyvator.core.ErrorMessageProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds GoalModuleProvider.
 */
public final class ProfileStateFactory implements Factory<GoalModuleProvider> {
  private final Provider<UserRepository> userServiceProvider;

  private final Provider<SchedulerProvider> schedulersProviderProvider;

  private final Provider<ErrorMessageProvider> errorHandlerProvider;

  private final Provider<MilestoneProvider> milestoneProviderProvider;

  private final Provider<Brand> brandProvider;

  /**
   * No provider is invoked here, so building the factory never triggers creation of its
   * dependencies.
   */
  public ProfileStateFactory(Provider<UserRepository> userServiceProvider,
      Provider<SchedulerProvider> schedulersProviderProvider, Provider<ErrorMessageProvider> errorHandlerProvider,
      Provider<MilestoneProvider> milestoneProviderProvider, Provider<Brand> brandProvider) {
    this.userServiceProvider = userServiceProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.milestoneProviderProvider = milestoneProviderProvider;
    this.brandProvider = brandProvider;
  }

  public static ProfileStateFactory create(Provider<UserRepository> userServiceProvider,
      Provider<SchedulerProvider> schedulersProviderProvider, Provider<ErrorMessageProvider> errorHandlerProvider,
      Provider<MilestoneProvider> milestoneProviderProvider, Provider<Brand> brandProvider) {
    return new ProfileStateFactory(userServiceProvider, schedulersProviderProvider, errorHandlerProvider, milestoneProviderProvider, brandProvider);
  }

  /**
   * Accepts resolved values directly and passes them unchanged, including any nulls, to the
   * GoalModuleProvider constructor.
   */
  public static GoalModuleProvider newInstance(UserRepository userService,
      SchedulerProvider schedulerProvider, ErrorMessageProvider errorMessageProvider,
      MilestoneProvider milestoneProvider, Brand brand) {
    return new GoalModuleProvider(userService, schedulerProvider, errorMessageProvider, milestoneProvider, brand);
  }

  @Override
  public GoalModuleProvider get() {
    // Resolution is repeated on every call rather than cached here, so three calls mean fifteen
    // provider lookups. The first lookup that throws aborts the rest.
    return newInstance(userServiceProvider.get(), schedulersProviderProvider.get(), errorHandlerProvider.get(), milestoneProviderProvider.get(), brandProvider.get());
  }
}
