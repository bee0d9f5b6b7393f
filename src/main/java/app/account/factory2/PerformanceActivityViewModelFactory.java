/*
 * Builds PerformanceActivityViewModel objects from nine dependencies: a SchedulerProvider, a
 * UserRepository, an AuthService, a ScheduleRepository, a PerformanceStatsRepository, an
 * ErrorMessageProvider, a MilestoneProvider, a ResultChannel and an AnalyticsTracker. Each is held
 * as a javax.inject.Provider and resolved only inside get(). get() forwards the nine values, in a
 * fixed order, to the static newInstance, which calls the constructor once. create and the public
 * constructor both produce a factory holding the same providers.
 */
package app.account.factory2;

import com.cyvator.core.ErrorMessageProvider;
import com.cyvator.logic.account.PerformanceActivityViewModel;

import dagger.internal.Factory;

import app.services.ScheduleRepository;
import app.services.UserRepository;
import app.services.AuthService;

import javax.inject.Provider;

import app.util2.SchedulerProvider;

import app.dashboard.modules.PerformanceStatsRepository;
import app.dashboard.modules.MilestoneProvider;
import app.factory.main.ResultChannel;
import analytics.event.AnalyticsTracker;

/**
 * Provider를 이용하여 의존성 주입을 관리하고, PerformanceActivityViewModel 인스턴스를 생성.
 */
public final class PerformanceActivityViewModelFactory implements Factory<PerformanceActivityViewModel> {
    /**
     * The nine fields are declared in constructor order. get() reads them in this sequence to
     * build the argument list.
     */
    private final Provider<SchedulerProvider> schedulersProviderProvider;
    private final Provider<UserRepository> userServiceProvider;
    private final Provider<AuthService> authServiceProvider;
    private final Provider<ScheduleRepository> brandServiceProvider;
    /**
     * Supplies the PerformanceStatsRepository, passed fifth, right after the ScheduleRepository.
     */
    private final Provider<PerformanceStatsRepository> statsProvider;
    private final Provider<ErrorMessageProvider> errorHandlerProvider;
    /**
     * Holds the Provider<MilestoneProvider>. Its value is the seventh constructor argument.
     */
    private final Provider<MilestoneProvider> milestoneProviderProvider;
    private final Provider<ResultChannel> communicationBusProvider;
    private final Provider<AnalyticsTracker> eventTrackerProvider;

    /**
     * Assigns each provider as received, without null checks. A missing dependency shows up only
     * as a NullPointerException when get() runs.
     */
    public PerformanceActivityViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider,
                                            Provider<UserRepository> userServiceProvider,
                                            Provider<AuthService> authServiceProvider,
                                            Provider<ScheduleRepository> brandServiceProvider,
                                            Provider<PerformanceStatsRepository> statsProvider,
                                            Provider<ErrorMessageProvider> errorHandlerProvider,
                                            Provider<MilestoneProvider> milestoneProviderProvider,
                                            Provider<ResultChannel> communicationBusProvider,
                                            Provider<AnalyticsTracker> eventTrackerProvider) {
        this.schedulersProviderProvider = schedulersProviderProvider;
        this.userServiceProvider = userServiceProvider;
        this.authServiceProvider = authServiceProvider;
        this.brandServiceProvider = brandServiceProvider;
        this.statsProvider = statsProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.milestoneProviderProvider = milestoneProviderProvider;
        this.communicationBusProvider = communicationBusProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    /**
     * Static shortcut that passes all nine providers, in order, to the constructor. It returns a
     * new factory per call.
     */
    public static PerformanceActivityViewModelFactory create(Provider<SchedulerProvider> schedulersProviderProvider,
                                                          Provider<UserRepository> userServiceProvider,
                                                          Provider<AuthService> authServiceProvider,
                                                          Provider<ScheduleRepository> brandServiceProvider,
                                                          Provider<PerformanceStatsRepository> statsProvider,
                                                          Provider<ErrorMessageProvider> errorHandlerProvider,
                                                          Provider<MilestoneProvider> milestoneProviderProvider,
                                                          Provider<ResultChannel> communicationBusProvider,
                                                          Provider<AnalyticsTracker> eventTrackerProvider) {
        return new PerformanceActivityViewModelFactory(
            schedulersProviderProvider, userServiceProvider, authServiceProvider, brandServiceProvider, 
            statsProvider, errorHandlerProvider, milestoneProviderProvider, 
            communicationBusProvider, eventTrackerProvider);
    }

    /**
     * Here statsProvider and communicationBusProvider are the resolved objects, a
     * PerformanceStatsRepository and a ResultChannel, not the Provider fields that share their
     * names. A static method cannot see those fields anyway.
     */
    public static PerformanceActivityViewModel newInstance(SchedulerProvider schedulersProvider,
                                                        UserRepository userService,
                                                        AuthService authService,
                                                        ScheduleRepository brandService,
                                                        PerformanceStatsRepository statsProvider,
                                                        ErrorMessageProvider errorHandler,
                                                        MilestoneProvider milestoneProvider,
                                                        ResultChannel communicationBusProvider,
                                                        AnalyticsTracker eventTracker) {
        // Uses new on each call, so every caller gets a separate view model.
        return new PerformanceActivityViewModel(schedulersProvider, userService, authService, brandService, 
                                             statsProvider, errorHandler, milestoneProvider, 
                                             communicationBusProvider, eventTracker);
    }

    /**
     * Resolves the nine providers left to right and builds one new view model. If, for example,
     * statsProvider throws, the error handler, milestone, channel and tracker providers are never
     * queried.
     */
    @Override
    public PerformanceActivityViewModel get() {
        return newInstance(schedulersProviderProvider.get(),
                userServiceProvider.get(),
                authServiceProvider.get(),
                brandServiceProvider.get(),
                statsProvider.get(),
                errorHandlerProvider.get(),
                milestoneProviderProvider.get(),
                communicationBusProvider.get(),
                eventTrackerProvider.get());
    }
}
