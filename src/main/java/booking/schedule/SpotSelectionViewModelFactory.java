/*
 * Builds a SpotSelectionViewModel for dependency injection from six providers. get() takes one
 * value from each and passes them to newInstance, which only calls the view model's constructor.
 * Nothing is cached, so each get() returns a new view model. Unlike the booking confirmation and
 * instructor factories, this one takes no ScheduleRepository and no ResultChannel.
 */
package booking.schedule;

import com.cyvator.core.ErrorHandler;
import com.cyvator.logic.booking.SpotSelectionViewModel;

import dagger.internal.Factory;

import app.services.AuthService;
import app.services.BookingRepository;
import app.services.StudioRepository;

import app.util2.SchedulerProvider;

import analytics.event.AnalyticsTracker;

import javax.inject.Provider;

/**
 * This class provides dependencies to the injected {@link SpotSelectionViewModel}.
 */
public final class SpotSelectionViewModelFactory implements Factory<SpotSelectionViewModel> {
    /**
     * Names such as schedulersProviderProvider wrap a SchedulerProvider in a Provider. The type,
     * not the name, is what gets injected.
     */
    private final Provider<SchedulerProvider> schedulersProviderProvider;
    private final Provider<BookingRepository> bookingServiceProvider;
    private final Provider<AuthService> authServiceProvider;
    private final Provider<StudioRepository> studioProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;
    private final Provider<AnalyticsTracker> eventTrackerProvider;

    /**
     * Keeps the providers unresolved; values are drawn only when get() runs.
     */
    public SpotSelectionViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider, Provider<BookingRepository> bookingServiceProvider, Provider<AuthService> authServiceProvider, Provider<StudioRepository> studioProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<AnalyticsTracker> eventTrackerProvider) {
        this.schedulersProviderProvider = schedulersProviderProvider;
        this.bookingServiceProvider = bookingServiceProvider;
        this.authServiceProvider = authServiceProvider;
        this.studioProvider = studioProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    /**
     * Static counterpart of the constructor with the same six providers in the same order.
     */
    public static SpotSelectionViewModelFactory create(final Provider<SchedulerProvider> schedulersProviderProvider,
                                                       final Provider<BookingRepository> bookingServiceProvider,
                                                       final Provider<AuthService> authServiceProvider,
                                                       final Provider<StudioRepository> studioProvider,
                                                       final Provider<ErrorHandler> errorHandlerProvider,
                                                       final Provider<AnalyticsTracker> eventTrackerProvider) {

        return new SpotSelectionViewModelFactory(schedulersProviderProvider, bookingServiceProvider, authServiceProvider, studioProvider, errorHandlerProvider, eventTrackerProvider);
    }

    /**
     * Builds the view model from ready values. The six parameter types all differ, so swapped
     * arguments fail to compile.
     */
    public static SpotSelectionViewModel newInstance(final SchedulerProvider scheduler,
                                                     final BookingRepository bookingRepository,
                                                     final AuthService authService,
                                                     final StudioRepository studioRepository,
                                                     final ErrorHandler errorHandler,
                                                     final AnalyticsTracker analyticsTracker) {
        return new SpotSelectionViewModel(scheduler, bookingRepository, authService, studioRepository, errorHandler, analyticsTracker);
    }

    /**
     * Each call queries every provider once, left to right, and an exception from any of them
     * stops construction.
     */
    @Override
    public SpotSelectionViewModel get() {
        return newInstance(schedulersProviderProvider.get(), bookingServiceProvider.get(), authServiceProvider.get(), studioProvider.get(), errorHandlerProvider.get(), eventTrackerProvider.get());
    }
}
