package booking.schedule;

import com.cyvator.core.ErrorHandler;
import com.cyvator.logic.booking.BookingConfirmationViewModel;

import gl.e_2;

import app.services.AuthService;
import app.services.BookingRepository;
import app.services.PackageRepository;
import app.services.ScheduleRepository;
import app.services.UserRepository;

import app.factory.main.ResultChannel;

import app.util2.SchedulerProvider;

import analytics.event.AnalyticsTracker;

import jm.a_2;

/**
 * This class provides dependencies to the injected {@link BookingConfirmationViewModel}.
 */
public final class BookingConfirmationViewModelFactory implements e_2<BookingConfirmationViewModel> {
    /**
     * Names do not follow types. userProvider gives the SchedulerProvider, bookingProvider the
     * ScheduleRepository, scheduleProvider the AuthService, spotProvider the BookingRepository,
     * slotProvider the PackageRepository, priceProvider the UserRepository, analyticsProvider the
     * ResultChannel, coreProvider the ErrorHandler and navigatorProvider the AnalyticsTracker.
     */
    private final a_2<SchedulerProvider> userProvider;
    private final a_2<ScheduleRepository> bookingProvider;
    private final a_2<AuthService> scheduleProvider;
    private final a_2<BookingRepository> spotProvider;
    private final a_2<PackageRepository> slotProvider;
    private final a_2<UserRepository> priceProvider;
    private final a_2<ResultChannel> analyticsProvider;
    private final a_2<ErrorHandler> coreProvider;
    private final a_2<AnalyticsTracker> navigatorProvider;

    public BookingConfirmationViewModelFactory(a_2<SchedulerProvider> userProvider, a_2<ScheduleRepository> bookingProvider, a_2<AuthService> scheduleProvider, a_2<BookingRepository> spotProvider, a_2<PackageRepository> slotProvider, a_2<UserRepository> priceProvider, a_2<ResultChannel> analyticsProvider, a_2<ErrorHandler> coreProvider, a_2<AnalyticsTracker> navigatorProvider) {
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
    public static BookingConfirmationViewModelFactory create(final a_2<SchedulerProvider> userProvider,
                                                             final a_2<ScheduleRepository> bookingProvider,
                                                             final a_2<AuthService> scheduleProvider,
                                                             final a_2<BookingRepository> spotProvider,
                                                             final a_2<PackageRepository> slotProvider,
                                                             final a_2<UserRepository> priceProvider,
                                                             final a_2<ResultChannel> analyticsProvider,
                                                             final a_2<ErrorHandler> coreProvider,
                                                             final a_2<AnalyticsTracker> navigatorProvider) {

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
