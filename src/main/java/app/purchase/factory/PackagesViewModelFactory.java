/*
 * Creates PackagesViewModel instances for Dagger. Nine dependencies are each stored as a provider:
 * schedulers, packages, preferences, a ResultChannel, error handling, authentication, bookings, a
 * ScheduleRepository and analytics. Nothing is resolved when the factory is constructed. Each
 * get() calls every provider once, in field order, and feeds the values to newInstance.
 * newInstance calls the view-model constructor with the same positional order. The view model
 * itself is never cached.
 */
package app.purchase.factory;

import com.cyvator.core.ErrorHandler;
import com.cyvator.logic.purchase.PackagesViewModel;

import analytics.event.AnalyticsTracker;
import app.factory.main.ResultChannel;
import app.preferences.PreferenceStore;
import app.services.AuthService;
import app.services.BookingRepository;
import app.services.PackageRepository;
import app.services.ScheduleRepository;
import app.util2.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PackagesViewModelFactory implements Factory<PackagesViewModel> {
  private final Provider<SchedulerProvider> schedulersProviderProvider;

  private final Provider<PackageRepository> packagesServiceProvider;

  /**
   * Supplies the PreferenceStore, which is the third constructor argument.
   */
  private final Provider<PreferenceStore> prefsProvider;

  private final Provider<ResultChannel> communicationBusProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<BookingRepository> bookingServiceProvider;

  /**
   * This provider yields a ScheduleRepository. Its value goes into the eighth argument of
   * PackagesViewModel, between the booking repository and the tracker.
   */
  private final Provider<ScheduleRepository> brandServiceProvider;

  private final Provider<AnalyticsTracker> eventTrackerProvider;

  /**
   * The order of these nine parameters differs from the other purchase factories: preferences and
   * the ResultChannel come right after the package repository. Callers must follow this order, not
   * the sibling factories'.
   */
  public PackagesViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<PackageRepository> packagesServiceProvider, Provider<PreferenceStore> prefsProvider,
      Provider<ResultChannel> communicationBusProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<AuthService> authServiceProvider, Provider<BookingRepository> bookingServiceProvider,
      Provider<ScheduleRepository> brandServiceProvider, Provider<AnalyticsTracker> eventTrackerProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.packagesServiceProvider = packagesServiceProvider;
    this.prefsProvider = prefsProvider;
    this.communicationBusProvider = communicationBusProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.authServiceProvider = authServiceProvider;
    this.bookingServiceProvider = bookingServiceProvider;
    this.brandServiceProvider = brandServiceProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public PackagesViewModel get() {
    // All nine providers are resolved left to right before the constructor runs. If one fails,
    // those to its left have already been called, and no view model is produced.
    return newInstance(schedulersProviderProvider.get(), packagesServiceProvider.get(), prefsProvider.get(), communicationBusProvider.get(), errorHandlerProvider.get(), authServiceProvider.get(), bookingServiceProvider.get(), brandServiceProvider.get(), eventTrackerProvider.get());
  }

  /**
   * Static wrapper around the constructor with identical parameters and order.
   */
  public static PackagesViewModelFactory create(Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<PackageRepository> packagesServiceProvider, Provider<PreferenceStore> prefsProvider,
      Provider<ResultChannel> communicationBusProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<AuthService> authServiceProvider, Provider<BookingRepository> bookingServiceProvider,
      Provider<ScheduleRepository> brandServiceProvider, Provider<AnalyticsTracker> eventTrackerProvider) {
    return new PackagesViewModelFactory(schedulersProviderProvider, packagesServiceProvider, prefsProvider, communicationBusProvider, errorHandlerProvider, authServiceProvider, bookingServiceProvider, brandServiceProvider, eventTrackerProvider);
  }

  /**
   * Builds the view model from resolved values without providers. The argument order mirrors the
   * constructor and get() and must be kept in step with PackagesViewModel's constructor.
   */
  public static PackagesViewModel newInstance(SchedulerProvider schedulersProvider,
      PackageRepository packagesService, PreferenceStore prefs,
      ResultChannel communicationBus, ErrorHandler errorHandler, AuthService authService,
      BookingRepository bookingService, ScheduleRepository brandService,
      AnalyticsTracker eventTracker) {
    return new PackagesViewModel(schedulersProvider, packagesService, prefs, communicationBus, errorHandler, authService, bookingService, brandService, eventTracker);
  }
}
