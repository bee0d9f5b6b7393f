/*
 * Builds a BookingConfirmationViewModel for dependency injection. The factory holds nine
 * providers, one per constructor argument. get() asks each one for a value and passes them in a
 * fixed order to newInstance, which just calls the view model's constructor. The factory keeps no
 * view model itself, so each get() call builds a new one, and whether the dependencies inside are
 * shared depends on how the providers are bound.
 */
package booking.schedule;

import com.cyvator.core.ErrorHandler;
import com.cyvator.logic.booking.BookingConfirmationViewModel;

import dagger.internal.Factory;

import app.services.AuthService;
import app.services.BookingRepository;
import app.services.PackageRepository;
import app.services.ScheduleRepository;
import app.services.UserRepository;

import app.factory.main.ResultChannel;

import app.util2.SchedulerProvider;

import analytics.event.AnalyticsTracker;

import javax.inject.Provider;

/**
 * This class provides dependencies to the injected {@link BookingConfirmationViewModel}.
 */
public final class BookingConfirmationViewModelFactory implements Factory<BookingConfirmationViewModel> {
    /**
     * Field names differ from the types they hold, such as brandServiceProvider for
     * ScheduleRepository and communicationBusProvider for ResultChannel. The types, not the names,
     * decide what is injected.
     */
    private final Provider<SchedulerProvider> schedulersProviderProvider;
    private final Provider<ScheduleRepository> brandServiceProvider;
    private final Provider<AuthService> authServiceProvider;
    private final Provider<BookingRepository> bookingServiceProvider;
    private final Provider<PackageRepository> packagesServiceProvider;
    private final Provider<UserRepository> userServiceProvider;
    private final Provider<ResultChannel> communicationBusProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;
    private final Provider<AnalyticsTracker> eventTrackerProvider;

    /**
     * Stores the providers without calling them, so no dependency is created until get() runs.
     */
    public BookingConfirmationViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider, Provider<ScheduleRepository> brandServiceProvider, Provider<AuthService> authServiceProvider, Provider<BookingRepository> bookingServiceProvider, Provider<PackageRepository> packagesServiceProvider, Provider<UserRepository> userServiceProvider, Provider<ResultChannel> communicationBusProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<AnalyticsTracker> eventTrackerProvider) {
        this.schedulersProviderProvider = schedulersProviderProvider;
        this.brandServiceProvider = brandServiceProvider;
        this.authServiceProvider = authServiceProvider;
        this.bookingServiceProvider = bookingServiceProvider;
        this.packagesServiceProvider = packagesServiceProvider;
        this.userServiceProvider = userServiceProvider;
        this.communicationBusProvider = communicationBusProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    /**
     * Static counterpart of the constructor; it takes the same nine providers in the same order
     * and adds nothing.
     */
    public static BookingConfirmationViewModelFactory create(final Provider<SchedulerProvider> schedulersProviderProvider,
                                                             final Provider<ScheduleRepository> brandServiceProvider,
                                                             final Provider<AuthService> authServiceProvider,
                                                             final Provider<BookingRepository> bookingServiceProvider,
                                                             final Provider<PackageRepository> packagesServiceProvider,
                                                             final Provider<UserRepository> userServiceProvider,
                                                             final Provider<ResultChannel> communicationBusProvider,
                                                             final Provider<ErrorHandler> errorHandlerProvider,
                                                             final Provider<AnalyticsTracker> eventTrackerProvider) {

        // The argument order here must match the constructor's, which is also the field order.
        return new BookingConfirmationViewModelFactory(schedulersProviderProvider, brandServiceProvider, authServiceProvider, bookingServiceProvider,
                packagesServiceProvider, userServiceProvider, communicationBusProvider, errorHandlerProvider, eventTrackerProvider);
    }

    /**
     * Lets callers that already hold the nine dependencies build the view model directly,
     * bypassing the providers. All nine parameter types differ, so a misordered argument list here
     * or in get() fails to compile instead of injecting the wrong object.
     */
    public static BookingConfirmationViewModel newInstance(final SchedulerProvider scheduler,
                                                           final ScheduleRepository scheduleRepository,
                                                           final AuthService authService,
                                                           final BookingRepository bookingRepository,
                                                           final PackageRepository packageRepository,
                                                           final UserRepository userRepository,
                                                           final ResultChannel resultChannel,
                                                           final ErrorHandler errorHandler,
                                                           final AnalyticsTracker analyticsTracker) {

        return new BookingConfirmationViewModel(scheduler, scheduleRepository, authService, bookingRepository,
                packageRepository, userRepository, resultChannel, errorHandler, analyticsTracker);
    }

    /**
     * Each call invokes get() on all nine providers, left to right in the order of newInstance's
     * parameters. If any provider throws, no view model is built.
     */
    @Override
    public BookingConfirmationViewModel get() {
        return newInstance(schedulersProviderProvider.get(), brandServiceProvider.get(), authServiceProvider.get(), bookingServiceProvider.get(),
                packagesServiceProvider.get(), userServiceProvider.get(), communicationBusProvider.get(), errorHandlerProvider.get(), eventTrackerProvider.get());
    }
}
