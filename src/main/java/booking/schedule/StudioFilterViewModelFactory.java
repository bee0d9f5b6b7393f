package booking.schedule;

import com.cyvator.core.ErrorHandler;
import com.cyvator.logic.booking.StudioFilterViewModel;

import gl.e_2;

import app.services.AuthService;
import app.services.StudioRepository;

import app.text.StringSource;

import app.factory.main.ResultChannel;

import app.util2.SchedulerProvider;

import jm.a_2;

/**
 * This class provides dependencies to the injected {@link StudioFilterViewModel}.
 */
public final class StudioFilterViewModelFactory implements e_2<StudioFilterViewModel> {
    /**
     * Names do not follow types. analyticsProvider supplies the ResultChannel, filterProvider the
     * StringSource, scheduleProvider the AuthService and userProvider the SchedulerProvider.
     */
    private final a_2<StudioRepository> studioProvider;
    private final a_2<ErrorHandler> coreProvider;
    private final a_2<ResultChannel> analyticsProvider;
    private final a_2<StringSource> filterProvider;
    private final a_2<AuthService> scheduleProvider;
    private final a_2<SchedulerProvider> userProvider;

    public StudioFilterViewModelFactory(a_2<StudioRepository> studioProvider, a_2<ErrorHandler> coreProvider, a_2<ResultChannel> analyticsProvider, a_2<StringSource> filterProvider, a_2<AuthService> scheduleProvider, a_2<SchedulerProvider> userProvider) {
        this.studioProvider = studioProvider;
        this.coreProvider = coreProvider;
        this.analyticsProvider = analyticsProvider;
        this.filterProvider = filterProvider;
        this.scheduleProvider = scheduleProvider;
        this.userProvider = userProvider;
    }

    /**
     * Static counterpart of the constructor, with identical parameter order.
     */
    public static StudioFilterViewModelFactory create(final a_2<StudioRepository> studioProvider,
                                                      final a_2<ErrorHandler> coreProvider,
                                                      final a_2<ResultChannel> analyticsProvider,
                                                      final a_2<StringSource> filterProvider,
                                                      final a_2<AuthService> scheduleProvider,
                                                      final a_2<SchedulerProvider> userProvider) {

        return new StudioFilterViewModelFactory(studioProvider, coreProvider, analyticsProvider, filterProvider, scheduleProvider, userProvider);
    }

    /**
     * The repository comes first and the scheduler last here, unlike the other view model
     * factories, which start with the scheduler. Keep get() aligned with this order.
     */
    public static StudioFilterViewModel newInstance(final StudioRepository studioRepository,
                                                    final ErrorHandler errorHandler,
                                                    final ResultChannel resultChannel,
                                                    final StringSource stringSource,
                                                    final AuthService authService,
                                                    final SchedulerProvider scheduler) {
        return new StudioFilterViewModel(studioRepository, errorHandler, resultChannel, stringSource, authService, scheduler);
    }

    /**
     * Creates a new view model per call from the current provider values.
     */
    @Override
    public StudioFilterViewModel get() {
        return newInstance(studioProvider.get(), coreProvider.get(), analyticsProvider.get(), filterProvider.get(), scheduleProvider.get(), userProvider.get());
    }
}
