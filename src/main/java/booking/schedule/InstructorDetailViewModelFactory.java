package booking.schedule;

import com.cyvator.core.ErrorHandler;
import com.cyvator.logic.booking.InstructorDetailViewModel;

import gl.e_2;

import app.services.AuthService;
import app.services.BookingRepository;
import app.services.ScheduleRepository;
import app.services.StudioRepository;

import app.preferences.PreferenceStore;

import app.util2.SchedulerProvider;

import app.factory.main.ResultChannel;

import analytics.event.AnalyticsTracker;

import jm.a_2;

/**
 * This class provides dependencies to the injected {@link InstructorDetailViewModel}.
 */
public final class InstructorDetailViewModelFactory implements e_2<InstructorDetailViewModel> {
    /**
     * Field names do not follow their types. userProvider supplies the SchedulerProvider,
     * repositoryProvider the PreferenceStore, resourceProvider the ScheduleStatusTracker,
     * scheduleProvider the AuthService, spotProvider the BookingRepository, bookingProvider the
     * ScheduleRepository, coreProvider the ErrorHandler, analyticsProvider the ResultChannel and
     * navigatorProvider the AnalyticsTracker. Go by the type when rewiring.
     */
    private final a_2<SchedulerProvider> userProvider;
    private final a_2<PreferenceStore> repositoryProvider;
    private final a_2<ScheduleStatusTracker> resourceProvider;
    private final a_2<AuthService> scheduleProvider;
    private final a_2<StudioRepository> studioProvider;
    private final a_2<BookingRepository> spotProvider;
    private final a_2<ScheduleRepository> bookingProvider;
    private final a_2<ErrorHandler> coreProvider;
    private final a_2<ResultChannel> analyticsProvider;
    private final a_2<AnalyticsTracker> navigatorProvider;

    public InstructorDetailViewModelFactory(a_2<SchedulerProvider> userProvider, a_2<PreferenceStore> repositoryProvider, a_2<ScheduleStatusTracker> resourceProvider, a_2<AuthService> scheduleProvider, a_2<StudioRepository> studioProvider, a_2<BookingRepository> spotProvider, a_2<ScheduleRepository> bookingProvider, a_2<ErrorHandler> coreProvider, a_2<ResultChannel> analyticsProvider, a_2<AnalyticsTracker> navigatorProvider) {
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
    public static InstructorDetailViewModelFactory create(final a_2<SchedulerProvider> userProvider,
                                                          final a_2<PreferenceStore> repositoryProvider,
                                                          final a_2<ScheduleStatusTracker> resourceProvider,
                                                          final a_2<AuthService> scheduleProvider,
                                                          final a_2<StudioRepository> studioProvider,
                                                          final a_2<BookingRepository> spotProvider,
                                                          final a_2<ScheduleRepository> bookingProvider,
                                                          final a_2<ErrorHandler> coreProvider,
                                                          final a_2<ResultChannel> analyticsProvider,
                                                          final a_2<AnalyticsTracker> navigatorProvider) {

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
