/*
 * Builds a ChallengeCenterViewModel from five collaborators: scheduler provider, studio and user
 * repositories, analytics tracker and error-message provider. The object holds only Providers.
 * get() resolves each one at call time, in constructor order, and hands the values to newInstance.
 * Nothing is cached here, so any sharing of instances comes from the bindings' scopes.
 */
package app.home.factory;

import analytics.event.AnalyticsTracker;
import app.services.StudioRepository;
import app.services.UserRepository;
import app.util2.SchedulerProvider;
import com.cyvator.core.ErrorMessageProvider;
import com.cyvator.logic.challenge.ChallengeCenterViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for ChallengeCenterViewModel.
 */
public final class ChallengeCenterViewModelFactory implements Factory<ChallengeCenterViewModel> {
  /**
   * The field names follow the view model's parameter names, not their types:
   * studiosServiceProvider yields a StudioRepository, userServiceProvider a UserRepository,
   * eventTrackerProvider an AnalyticsTracker and errorHandlerProvider an ErrorMessageProvider.
   */
  private final Provider<SchedulerProvider> schedulersProviderProvider;
  private final Provider<StudioRepository> studiosServiceProvider;
  private final Provider<UserRepository> userServiceProvider;
  private final Provider<AnalyticsTracker> eventTrackerProvider;
  private final Provider<ErrorMessageProvider> errorHandlerProvider;

  public ChallengeCenterViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider, Provider<StudioRepository> studiosServiceProvider, Provider<UserRepository> userServiceProvider, Provider<AnalyticsTracker> eventTrackerProvider, Provider<ErrorMessageProvider> errorHandlerProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.studiosServiceProvider = studiosServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static ChallengeCenterViewModelFactory create(Provider<SchedulerProvider> schedulersProviderProvider, Provider<StudioRepository> studiosServiceProvider, Provider<UserRepository> userServiceProvider, Provider<AnalyticsTracker> eventTrackerProvider, Provider<ErrorMessageProvider> errorHandlerProvider) {
    return new ChallengeCenterViewModelFactory(schedulersProviderProvider, studiosServiceProvider, userServiceProvider, eventTrackerProvider, errorHandlerProvider);
  }

  /**
   * Takes values that are already resolved, so a caller holding them can build the view model
   * without Providers. The argument order mirrors the ChallengeCenterViewModel constructor.
   */
  public static ChallengeCenterViewModel newInstance(SchedulerProvider schedulersProvider, StudioRepository studiosService, UserRepository userService, AnalyticsTracker eventTracker, ErrorMessageProvider errorHandler) {
    return new ChallengeCenterViewModel(schedulersProvider, studiosService, userService, eventTracker, errorHandler);
  }

  @Override
  public ChallengeCenterViewModel get() {
    return newInstance(schedulersProviderProvider.get(), studiosServiceProvider.get(), userServiceProvider.get(), eventTrackerProvider.get(), errorHandlerProvider.get());
  }
}
