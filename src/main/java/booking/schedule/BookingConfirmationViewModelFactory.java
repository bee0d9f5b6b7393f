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
     * Names do not follow types. userProvider gives the SchedulerProvider, bookingProvider the
     * ScheduleRepository, scheduleProvider the AuthService, spotProvider the BookingRepository,
     * slotProvider the PackageRepository, priceProvider the UserRepository, analyticsProvider the
     * ResultChannel, coreProvider the ErrorHandler and navigatorProvider the AnalyticsTracker.
     */
    private final Provider<SchedulerProvider> userProvider;
    private final Provider<ScheduleRepository> bookingProvider;
    private final Provider<AuthService> scheduleProvider;
    private final Provider<BookingRepository> spotProvider;
    private final Provider<PackageRepository> slotProvider;
    private final Provider<UserRepository> priceProvider;
    private final Provider<ResultChannel> analyticsProvider;
    private final Provider<ErrorHandler> coreProvider;
    private final Provider<AnalyticsTracker> navigatorProvider;

    public BookingConfirmationViewModelFactory(Provider<SchedulerProvider> userProvider, Provider<ScheduleRepository> bookingProvider, Provider<AuthService> scheduleProvider, Provider<BookingRepository> spotProvider, Provider<PackageRepository> slotProvider, Provider<UserRepository> priceProvider, Provider<ResultChannel> analyticsProvider, Provider<ErrorHandler> coreProvider, Provider<AnalyticsTracker> navigatorProvider) {
        this.userProvider = userProvider;
        this.bookingProvider = bookingProvider;
        this.scheduleProvider = scheduleProvider;
        this.spotProvider = spotProvider;
        this.slotProvider = slotProvider;
        this.priceProvider = priceProvider;
        this.analyticsProvider = analyticsProvider;
        this.coreProvider = coreProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Static counterpart of the constructor, taking the same nine providers in the same order.
     */
    public static BookingConfirmationViewModelFactory create(final Provider<SchedulerProvider> userProvider,
                                                             final Provider<ScheduleRepository> bookingProvider,
                                                             final Provider<AuthService> scheduleProvider,
                                                             final Provider<BookingRepository> spotProvider,
                                                             final Provider<PackageRepository> slotProvider,
                                                             final Provider<UserRepository> priceProvider,
                                                             final Provider<ResultChannel> analyticsProvider,
                                                             final Provider<ErrorHandler> coreProvider,
                                                             final Provider<AnalyticsTracker> navigatorProvider) {

        return new BookingConfirmationViewModelFactory(userProvider, bookingProvider, scheduleProvider, spotProvider,
                slotProvider, priceProvider, analyticsProvider, coreProvider, navigatorProvider);
    }

    /**
     * Parameter order follows the BookingConfirmationViewModel constructor. ResultChannel comes
     * before ErrorHandler here, the reverse of InstructorDetailViewModelFactory.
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
     * Resolves every provider on each call, left to right in argument order, and returns a new
     * view model; no instance is cached.
     */
    @Override
    public BookingConfirmationViewModel get() {
        return newInstance(userProvider.get(), bookingProvider.get(), scheduleProvider.get(), spotProvider.get(),
                slotProvider.get(), priceProvider.get(), analyticsProvider.get(), coreProvider.get(), navigatorProvider.get());
    }
}
