/*
 * Builds StudioSwitchViewModel objects from a SchedulerProvider, an AnalyticsTracker, an
 * AuthService and a StudioRepository. The four Providers are stored at construction and only
 * resolved when get() runs. get() passes their values through the static newInstance to the view
 * model constructor, producing a new instance per call.
 */
package app.account.factory2;

import com.cyvator.logic.account.StudioSwitchViewModel;

import dagger.internal.Factory;

import app.services.AuthService;
import app.services.StudioRepository;

import javax.inject.Provider;

import app.util2.SchedulerProvider;

import analytics.event.AnalyticsTracker;

/**
 * Provider를 이용하여 의존성 주입을 관리하고, StudioSwitchViewModel 인스턴스를 생성.
 */
public final class StudioSwitchViewModelFactory implements Factory<StudioSwitchViewModel> {
    /**
     * Here the AnalyticsTracker comes second, ahead of the AuthService.
     */
    private final Provider<SchedulerProvider> schedulersProviderProvider;
    private final Provider<AnalyticsTracker> eventTrackerProvider;
    private final Provider<AuthService> authServiceProvider;
    private final Provider<StudioRepository> studiosServiceProvider;

    /**
     * Assigns the four providers as given. The parameter order must match the field order used in
     * get(), or two providers of different types would not compile in their new slots.
     */
    public StudioSwitchViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider,
                                     Provider<AnalyticsTracker> eventTrackerProvider,
                                     Provider<AuthService> authServiceProvider,
                                     Provider<StudioRepository> studiosServiceProvider) {
        this.schedulersProviderProvider = schedulersProviderProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.authServiceProvider = authServiceProvider;
        this.studiosServiceProvider = studiosServiceProvider;
    }

    public static StudioSwitchViewModelFactory create(Provider<SchedulerProvider> schedulersProviderProvider,
                                                   Provider<AnalyticsTracker> eventTrackerProvider,
                                                   Provider<AuthService> authServiceProvider,
                                                   Provider<StudioRepository> studiosServiceProvider) {
        return new StudioSwitchViewModelFactory(
            schedulersProviderProvider, eventTrackerProvider, authServiceProvider, studiosServiceProvider);
    }

    /**
     * Direct construction path for callers with resolved dependencies. Each call returns a
     * separate view model.
     */
    public static StudioSwitchViewModel newInstance(SchedulerProvider schedulersProvider,
                                                 AnalyticsTracker eventTracker,
                                                 AuthService authService,
                                                 StudioRepository studiosService) {
        return new StudioSwitchViewModel(schedulersProvider, eventTracker, authService, studiosService);
    }

    /**
     * Resolves the four providers in declared order, scheduler first and studio repository last.
     * An exception from one stops the later ones from being queried.
     */
    @Override
    public StudioSwitchViewModel get() {
        return newInstance(schedulersProviderProvider.get(),
                eventTrackerProvider.get(),
                authServiceProvider.get(),
                studiosServiceProvider.get());
    }
}
