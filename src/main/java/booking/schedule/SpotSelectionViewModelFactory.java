package booking.schedule;

import com.cyvator.core.ErrorHandler;
import com.cyvator.logic.booking.SpotSelectionViewModel;

import gl.e_2;

import app.services.AuthService;
import app.services.BookingRepository;
import app.services.StudioRepository;

import app.util2.SchedulerProvider;

import analytics.event.AnalyticsTracker;

import jm.a_2;

/**
 * This class provides dependencies to the injected {@link SpotSelectionViewModel}.
 */
public final class SpotSelectionViewModelFactory implements e_2<SpotSelectionViewModel> {
    /**
     * Field names do not follow their types. userProvider supplies the SchedulerProvider,
     * spotProvider the BookingRepository, scheduleProvider the AuthService, coreProvider the
     * ErrorHandler and navigatorProvider the AnalyticsTracker.
     */
    private final a_2<SchedulerProvider> userProvider;
    private final a_2<BookingRepository> spotProvider;
    private final a_2<AuthService> scheduleProvider;
    private final a_2<StudioRepository> studioProvider;
    private final a_2<ErrorHandler> coreProvider;
    private final a_2<AnalyticsTracker> navigatorProvider;

    public SpotSelectionViewModelFactory(a_2<SchedulerProvider> userProvider, a_2<BookingRepository> spotProvider, a_2<AuthService> scheduleProvider, a_2<StudioRepository> studioProvider, a_2<ErrorHandler> coreProvider, a_2<AnalyticsTracker> navigatorProvider) {
        this.userProvider = userProvider;
        this.spotProvider = spotProvider;
        this.scheduleProvider = scheduleProvider;
        this.studioProvider = studioProvider;
        this.coreProvider = coreProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Static counterpart of the constructor, with identical parameter order.
     */
    public static SpotSelectionViewModelFactory create(final a_2<SchedulerProvider> userProvider,
                                                       final a_2<BookingRepository> spotProvider,
                                                       final a_2<AuthService> scheduleProvider,
                                                       final a_2<StudioRepository> studioProvider,
                                                       final a_2<ErrorHandler> coreProvider,
                                                       final a_2<AnalyticsTracker> navigatorProvider) {

        return new SpotSelectionViewModelFactory(userProvider, spotProvider, scheduleProvider, studioProvider, coreProvider, navigatorProvider);
    }

    /**
     * Parameter order mirrors the SpotSelectionViewModel constructor. get() must pass provider
     * values in this same order.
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
     * Every call resolves the six providers and returns a new view model; nothing is cached.
     */
    @Override
    public SpotSelectionViewModel get() {
        return newInstance(userProvider.get(), spotProvider.get(), scheduleProvider.get(), studioProvider.get(), coreProvider.get(), navigatorProvider.get());
    }
}
