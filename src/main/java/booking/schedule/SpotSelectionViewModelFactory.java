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
     * Field names do not follow their types. userProvider supplies the SchedulerProvider,
     * spotProvider the BookingRepository, scheduleProvider the AuthService, coreProvider the
     * ErrorHandler and navigatorProvider the AnalyticsTracker.
     */
    private final Provider<SchedulerProvider> userProvider;
    private final Provider<BookingRepository> spotProvider;
    private final Provider<AuthService> scheduleProvider;
    private final Provider<StudioRepository> studioProvider;
    private final Provider<ErrorHandler> coreProvider;
    private final Provider<AnalyticsTracker> navigatorProvider;

    public SpotSelectionViewModelFactory(Provider<SchedulerProvider> userProvider, Provider<BookingRepository> spotProvider, Provider<AuthService> scheduleProvider, Provider<StudioRepository> studioProvider, Provider<ErrorHandler> coreProvider, Provider<AnalyticsTracker> navigatorProvider) {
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
    public static SpotSelectionViewModelFactory create(final Provider<SchedulerProvider> userProvider,
                                                       final Provider<BookingRepository> spotProvider,
                                                       final Provider<AuthService> scheduleProvider,
                                                       final Provider<StudioRepository> studioProvider,
                                                       final Provider<ErrorHandler> coreProvider,
                                                       final Provider<AnalyticsTracker> navigatorProvider) {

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
