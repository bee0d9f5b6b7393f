package booking.schedule;

import com.cyvator.core.ErrorHandler;
import com.cyvator.logic.booking.InstructorDetailViewModel;

import dagger.internal.Factory;

import app.services.AuthService;
import app.services.BookingRepository;
import app.services.ScheduleRepository;
import app.services.StudioRepository;

import app.preferences.PreferenceStore;

import app.util2.SchedulerProvider;

import app.factory.main.ResultChannel;

import analytics.event.AnalyticsTracker;

import javax.inject.Provider;

/**
 * This class provides dependencies to the injected {@link InstructorDetailViewModel}.
 */
public final class InstructorDetailViewModelFactory implements Factory<InstructorDetailViewModel> {
    /**
     * Field names do not follow their types. userProvider supplies the SchedulerProvider,
     * repositoryProvider the PreferenceStore, resourceProvider the ScheduleStatusTracker,
     * scheduleProvider the AuthService, spotProvider the BookingRepository, bookingProvider the
     * ScheduleRepository, coreProvider the ErrorHandler, analyticsProvider the ResultChannel and
     * navigatorProvider the AnalyticsTracker. Go by the type when rewiring.
     */
    private final Provider<SchedulerProvider> userProvider;
    private final Provider<PreferenceStore> repositoryProvider;
    private final Provider<ScheduleStatusTracker> resourceProvider;
    private final Provider<AuthService> scheduleProvider;
    private final Provider<StudioRepository> studioProvider;
    private final Provider<BookingRepository> spotProvider;
    private final Provider<ScheduleRepository> bookingProvider;
    private final Provider<ErrorHandler> coreProvider;
    private final Provider<ResultChannel> analyticsProvider;
    private final Provider<AnalyticsTracker> navigatorProvider;

    public InstructorDetailViewModelFactory(Provider<SchedulerProvider> userProvider, Provider<PreferenceStore> repositoryProvider, Provider<ScheduleStatusTracker> resourceProvider, Provider<AuthService> scheduleProvider, Provider<StudioRepository> studioProvider, Provider<BookingRepository> spotProvider, Provider<ScheduleRepository> bookingProvider, Provider<ErrorHandler> coreProvider, Provider<ResultChannel> analyticsProvider, Provider<AnalyticsTracker> navigatorProvider) {
        this.userProvider = userProvider;
        this.repositoryProvider = repositoryProvider;
        this.resourceProvider = resourceProvider;
        this.scheduleProvider = scheduleProvider;
        this.studioProvider = studioProvider;
        this.spotProvider = spotProvider;
        this.bookingProvider = bookingProvider;
        this.coreProvider = coreProvider;
        this.analyticsProvider = analyticsProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Static counterpart of the constructor, taking the same ten providers in the same order.
     */
    public static InstructorDetailViewModelFactory create(final Provider<SchedulerProvider> userProvider,
                                                          final Provider<PreferenceStore> repositoryProvider,
                                                          final Provider<ScheduleStatusTracker> resourceProvider,
                                                          final Provider<AuthService> scheduleProvider,
                                                          final Provider<StudioRepository> studioProvider,
                                                          final Provider<BookingRepository> spotProvider,
                                                          final Provider<ScheduleRepository> bookingProvider,
                                                          final Provider<ErrorHandler> coreProvider,
                                                          final Provider<ResultChannel> analyticsProvider,
                                                          final Provider<AnalyticsTracker> navigatorProvider) {

        return new InstructorDetailViewModelFactory(userProvider, repositoryProvider, resourceProvider, scheduleProvider,
                studioProvider, spotProvider, bookingProvider, coreProvider, analyticsProvider, navigatorProvider);
    }

    /**
     * Parameter order mirrors the InstructorDetailViewModel constructor and the argument order
     * used in get(). Change all three together.
     */
    public static InstructorDetailViewModel newInstance(final SchedulerProvider scheduler,
                                                        final PreferenceStore preferenceStore,
                                                        final ScheduleStatusTracker scheduleStatusTracker,
                                                        final AuthService authService,
                                                        final StudioRepository studioRepository,
                                                        final BookingRepository bookingRepository,
                                                        final ScheduleRepository scheduleRepository,
                                                        final ErrorHandler errorHandler,
                                                        final ResultChannel resultChannel,
                                                        final AnalyticsTracker analyticsTracker) {
        return new InstructorDetailViewModel(scheduler, preferenceStore, scheduleStatusTracker, authService, studioRepository,
                bookingRepository, scheduleRepository, errorHandler, resultChannel, analyticsTracker);
    }

    /**
     * Resolves all ten providers on each call, left to right, and builds a new view model. A
     * provider that returns a shared object makes that dependency shared across view models.
     */
    @Override
    public InstructorDetailViewModel get() {
        return newInstance(userProvider.get(), repositoryProvider.get(), resourceProvider.get(), scheduleProvider.get(),
                studioProvider.get(), spotProvider.get(), bookingProvider.get(), coreProvider.get(), analyticsProvider.get(), navigatorProvider.get());
    }
}
