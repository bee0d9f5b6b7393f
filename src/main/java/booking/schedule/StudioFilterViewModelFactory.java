package booking.schedule;

import com.cyvator.core.ErrorHandler;
import com.cyvator.logic.booking.StudioFilterViewModel;

import dagger.internal.Factory;

import app.services.AuthService;
import app.services.StudioRepository;

import app.text.StringSource;

import app.factory.main.ResultChannel;

import app.util2.SchedulerProvider;

import javax.inject.Provider;

/**
 * This class provides dependencies to the injected {@link StudioFilterViewModel}.
 */
public final class StudioFilterViewModelFactory implements Factory<StudioFilterViewModel> {
    /**
     * Names do not follow types. analyticsProvider supplies the ResultChannel, filterProvider the
     * StringSource, scheduleProvider the AuthService and userProvider the SchedulerProvider.
     */
    private final Provider<StudioRepository> studioProvider;
    private final Provider<ErrorHandler> coreProvider;
    private final Provider<ResultChannel> analyticsProvider;
    private final Provider<StringSource> filterProvider;
    private final Provider<AuthService> scheduleProvider;
    private final Provider<SchedulerProvider> userProvider;

    public StudioFilterViewModelFactory(Provider<StudioRepository> studioProvider, Provider<ErrorHandler> coreProvider, Provider<ResultChannel> analyticsProvider, Provider<StringSource> filterProvider, Provider<AuthService> scheduleProvider, Provider<SchedulerProvider> userProvider) {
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
    public static StudioFilterViewModelFactory create(final Provider<StudioRepository> studioProvider,
                                                      final Provider<ErrorHandler> coreProvider,
                                                      final Provider<ResultChannel> analyticsProvider,
                                                      final Provider<StringSource> filterProvider,
                                                      final Provider<AuthService> scheduleProvider,
                                                      final Provider<SchedulerProvider> userProvider) {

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
