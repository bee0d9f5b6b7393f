/*
 * Builds a StudioFilterViewModel for dependency injection from six providers, including a
 * StringSource that the other booking factories do not take. get() resolves each provider once and
 * hands the values to newInstance, which only calls the view model's constructor, so each call
 * returns a new view model. Its parameter order starts with the studio repository and ends with
 * the scheduler, unlike the other booking factories.
 */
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
     * Field order matches the order used by the constructor, create, newInstance and get, which
     * keeps the four argument lists easy to check against each other.
     */
    private final Provider<StudioRepository> studioProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;
    private final Provider<ResultChannel> communicationBusProvider;
    private final Provider<StringSource> stringProvider;
    private final Provider<AuthService> authServiceProvider;
    private final Provider<SchedulerProvider> schedulersProviderProvider;

    /**
     * Stores the providers; none of them is invoked until get() runs.
     */
    public StudioFilterViewModelFactory(Provider<StudioRepository> studioProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<ResultChannel> communicationBusProvider, Provider<StringSource> stringProvider, Provider<AuthService> authServiceProvider, Provider<SchedulerProvider> schedulersProviderProvider) {
        this.studioProvider = studioProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.communicationBusProvider = communicationBusProvider;
        this.stringProvider = stringProvider;
        this.authServiceProvider = authServiceProvider;
        this.schedulersProviderProvider = schedulersProviderProvider;
    }

    public static StudioFilterViewModelFactory create(final Provider<StudioRepository> studioProvider,
                                                      final Provider<ErrorHandler> errorHandlerProvider,
                                                      final Provider<ResultChannel> communicationBusProvider,
                                                      final Provider<StringSource> stringProvider,
                                                      final Provider<AuthService> authServiceProvider,
                                                      final Provider<SchedulerProvider> schedulersProviderProvider) {

        return new StudioFilterViewModelFactory(studioProvider, errorHandlerProvider, communicationBusProvider, stringProvider, authServiceProvider, schedulersProviderProvider);
    }

    /**
     * Builds the view model from values already in hand. Because all six parameter types differ, a
     * reordered call fails to compile.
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
     * Makes one get() call per provider on each invocation; if any throws, no view model is
     * returned.
     */
    @Override
    public StudioFilterViewModel get() {
        return newInstance(studioProvider.get(), errorHandlerProvider.get(), communicationBusProvider.get(), stringProvider.get(), authServiceProvider.get(), schedulersProviderProvider.get());
    }
}
