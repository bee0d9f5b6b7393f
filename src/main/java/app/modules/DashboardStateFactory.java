/*
 * Creates BookingModulePresenter objects for dependency injection, pairing each of eight
 * constructor arguments with a stored provider. Building the factory, or calling create, only
 * records the providers, and nothing is resolved until get runs. Each get call pulls one value
 * from every provider in declaration order and routes the values through newInstance. Adding a
 * dependency therefore means extending the fields, both parameter lists and get at the same
 * position.
 */
package app.modules;

import analytics.event.AnalyticsTracker;
import app.factory.main.ResultChannel;
import app.services.AuthService;
import app.services.BookingRepository;
import app.services.ScheduleRepository;
import app.util2.SchedulerProvider;
import booking.schedule.ScheduleStatusTracker;
import com.cyvator.core.ErrorMessageProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BookingModulePresenter from eight dependencies.
 */
public final class DashboardStateFactory implements Factory<BookingModulePresenter> {
  private final Provider<BookingRepository> bookingServiceProvider;

  private final Provider<ScheduleRepository> brandServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<SchedulerProvider> schedulersProviderProvider;

  private final Provider<ResultChannel> communicationBusProvider;

  private final Provider<ErrorMessageProvider> errorHandlerProvider;

  private final Provider<ScheduleStatusTracker> geofenceHelperProvider;

  private final Provider<AnalyticsTracker> eventTrackerProvider;

  /**
   * Stores the providers without calling them or checking them for null. A null provider only
   * surfaces as a NullPointerException when get reaches it.
   */
  public DashboardStateFactory(Provider<BookingRepository> bookingServiceProvider,
      Provider<ScheduleRepository> brandServiceProvider, Provider<AuthService> authServiceProvider,
      Provider<SchedulerProvider> schedulersProviderProvider, Provider<ResultChannel> communicationBusProvider,
      Provider<ErrorMessageProvider> errorHandlerProvider,
      Provider<ScheduleStatusTracker> geofenceHelperProvider, Provider<AnalyticsTracker> eventTrackerProvider) {
    this.bookingServiceProvider = bookingServiceProvider;
    this.brandServiceProvider = brandServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.communicationBusProvider = communicationBusProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.geofenceHelperProvider = geofenceHelperProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static DashboardStateFactory create(Provider<BookingRepository> bookingServiceProvider,
      Provider<ScheduleRepository> brandServiceProvider, Provider<AuthService> authServiceProvider,
      Provider<SchedulerProvider> schedulersProviderProvider, Provider<ResultChannel> communicationBusProvider,
      Provider<ErrorMessageProvider> errorHandlerProvider,
      Provider<ScheduleStatusTracker> geofenceHelperProvider, Provider<AnalyticsTracker> eventTrackerProvider) {
    return new DashboardStateFactory(bookingServiceProvider, brandServiceProvider, authServiceProvider, schedulersProviderProvider, communicationBusProvider, errorHandlerProvider, geofenceHelperProvider, eventTrackerProvider);
  }

  /**
   * Builds the presenter from values that are already resolved, for callers that bypass the
   * providers. The values go straight to the presenter constructor in the order received.
   */
  public static BookingModulePresenter newInstance(BookingRepository bookingService,
      ScheduleRepository scheduleRepository, AuthService authService,
      SchedulerProvider schedulerProvider, ResultChannel communicationBusProvider,
      ErrorMessageProvider errorMessageProvider, ScheduleStatusTracker scheduleStatusTracker,
      AnalyticsTracker analyticsTracker) {
    return new BookingModulePresenter(bookingService, scheduleRepository, authService, schedulerProvider, communicationBusProvider, errorMessageProvider, scheduleStatusTracker, analyticsTracker);
  }

  @Override
  public BookingModulePresenter get() {
    // Evaluates the eight lookups left to right. If the fifth one, the ResultChannel provider,
    // throws, the remaining three are never asked and no presenter is returned. A fresh presenter
    // is created on every successful call.
    return newInstance(bookingServiceProvider.get(), brandServiceProvider.get(), authServiceProvider.get(), schedulersProviderProvider.get(), communicationBusProvider.get(), errorHandlerProvider.get(), geofenceHelperProvider.get(), eventTrackerProvider.get());
  }
}
