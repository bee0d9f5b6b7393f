/*
 * Builds StudiosViewModel objects from nine injected dependencies: a scheduler provider, studio,
 * user and schedule repositories, auth, a result channel, error messages, analytics and geocoding.
 * The constructor and create only store the nine providers. Nothing is resolved until get, which
 * asks each provider once and forwards the values to newInstance, which calls the StudiosViewModel
 * constructor. All four argument lists share one order, so adding or moving a dependency means
 * changing every one of them together.
 */
package app.factory.studios;

import analytics.event.AnalyticsTracker;

import app.factory.main.ResultChannel;

import app.services.AuthService;
import app.services.GeocoderService;
import app.services.ScheduleRepository;
import app.services.StudioRepository;
import app.services.UserRepository;

import app.util2.SchedulerProvider;

import com.cyvator.core.ErrorMessageProvider;
import com.cyvator.logic.studios.StudiosViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudiosViewModelFactory implements Factory<StudiosViewModel> {

  private final Provider<SchedulerProvider> schedulersProviderProvider;
  private final Provider<StudioRepository> studiosServiceProvider;
  private final Provider<AuthService> authProvider;
  private final Provider<UserRepository> userServiceProvider;
  /**
   * Supplies the ScheduleRepository, passed fifth, after UserRepository and before ResultChannel.
   */
  private final Provider<ScheduleRepository> brandServiceProvider;
  /**
   * Supplies the ResultChannel passed sixth.
   */
  private final Provider<ResultChannel> communicationBusProvider;
  /**
   * Supplies the ErrorMessageProvider passed seventh.
   */
  private final Provider<ErrorMessageProvider> errorHandlerProvider;
  /**
   * Supplies the AnalyticsTracker passed eighth, just before GeocoderService.
   */
  private final Provider<AnalyticsTracker> eventTrackerProvider;
  private final Provider<GeocoderService> geocoderServiceProvider;

  public StudiosViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<StudioRepository> studiosServiceProvider, Provider<AuthService> authProvider,
      Provider<UserRepository> userServiceProvider, Provider<ScheduleRepository> brandServiceProvider,
      Provider<ResultChannel> communicationBusProvider, Provider<ErrorMessageProvider> errorHandlerProvider,
      Provider<AnalyticsTracker> eventTrackerProvider, Provider<GeocoderService> geocoderServiceProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.studiosServiceProvider = studiosServiceProvider;
    this.authProvider = authProvider;
    this.userServiceProvider = userServiceProvider;
    this.brandServiceProvider = brandServiceProvider;
    this.communicationBusProvider = communicationBusProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.geocoderServiceProvider = geocoderServiceProvider;
  }

  /**
   * Static twin of the constructor; it takes the same nine providers in the same order and returns
   * a factory that has resolved none of them yet.
   */
  public static StudiosViewModelFactory create(Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<StudioRepository> studiosServiceProvider, Provider<AuthService> authProvider,
      Provider<UserRepository> userServiceProvider, Provider<ScheduleRepository> brandServiceProvider,
      Provider<ResultChannel> communicationBusProvider, Provider<ErrorMessageProvider> errorHandlerProvider,
      Provider<AnalyticsTracker> eventTrackerProvider, Provider<GeocoderService> geocoderServiceProvider) {
    return new StudiosViewModelFactory(schedulersProviderProvider, studiosServiceProvider, authProvider, userServiceProvider,
        brandServiceProvider, communicationBusProvider, errorHandlerProvider, eventTrackerProvider, geocoderServiceProvider);
  }

  /**
   * Position is what counts: the nine values go
   * to StudiosViewModel in exactly this order, so swapping two of the same shape would not
   * compile, but renaming leaves the wiring untouched.
   */
  public static StudiosViewModel newInstance(SchedulerProvider schedulersProvider,
      StudioRepository studiosService, AuthService authService,
      UserRepository userService, ScheduleRepository brandService,
      ResultChannel communicationBus, ErrorMessageProvider errorHandler,
      AnalyticsTracker eventTracker, GeocoderService geocoderService) {
    return new StudiosViewModel(schedulersProvider, studiosService, authService, userService,
        brandService, communicationBus, errorHandler, eventTracker, geocoderService);
  }

  /**
   * Each call constructs a new StudiosViewModel after calling get once on every provider, in field
   * order; if a provider throws, no view model is built and the exception leaves this method.
   */
  @Override public StudiosViewModel get() {
    return newInstance(schedulersProviderProvider.get(), studiosServiceProvider.get(), authProvider.get(), userServiceProvider.get(),
        brandServiceProvider.get(), communicationBusProvider.get(), errorHandlerProvider.get(), eventTrackerProvider.get(),
        geocoderServiceProvider.get());
  }
}
