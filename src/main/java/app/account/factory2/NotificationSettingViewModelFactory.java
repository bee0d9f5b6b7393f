/*
 * Builds NotificationSettingViewModel objects from a SchedulerProvider, a UserRepository, a
 * ResultChannel and an AnalyticsTracker. The factory keeps a Provider for each and resolves all
 * four only when get() is called. get() then forwards the values to newInstance, which makes one
 * constructor call. The static newInstance also serves callers that already hold the four objects.
 */
package app.account.factory2;

import com.cyvator.logic.account.NotificationSettingViewModel;

import dagger.internal.Factory;

import app.services.UserRepository;
import app.factory.main.ResultChannel;

import javax.inject.Provider;

import app.util2.SchedulerProvider;

import analytics.event.AnalyticsTracker;

/**
 * Provider를 이용하여 의존성 주입을 관리하고, NotificationSettingViewModel 인스턴스를 생성.
 */
public final class NotificationSettingViewModelFactory implements Factory<NotificationSettingViewModel> {
    /**
     * The four fields are ordered as the constructor expects: scheduler, user repository, result
     * channel, analytics tracker.
     */
    private final Provider<SchedulerProvider> schedulersProviderProvider;
    private final Provider<UserRepository> userServiceProvider;
    /**
     * Holds the Provider<ResultChannel>. Its value is passed third, between the UserRepository and
     * the AnalyticsTracker.
     */
    private final Provider<ResultChannel> communicationBusProvider;
    private final Provider<AnalyticsTracker> eventTrackerProvider;

    public NotificationSettingViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider,
                                            Provider<UserRepository> userServiceProvider,
                                            Provider<ResultChannel> communicationBusProvider,
                                            Provider<AnalyticsTracker> eventTrackerProvider) {
        this.schedulersProviderProvider = schedulersProviderProvider;
        this.userServiceProvider = userServiceProvider;
        this.communicationBusProvider = communicationBusProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    public static NotificationSettingViewModelFactory create(Provider<SchedulerProvider> schedulersProviderProvider,
                                                          Provider<UserRepository> userServiceProvider,
                                                          Provider<ResultChannel> communicationBusProvider,
                                                          Provider<AnalyticsTracker> eventTrackerProvider) {
        return new NotificationSettingViewModelFactory(
            schedulersProviderProvider, userServiceProvider, communicationBusProvider, eventTrackerProvider);
    }

    /**
     * Creates a fresh view model on every call from already resolved dependencies.
     */
    public static NotificationSettingViewModel newInstance(SchedulerProvider schedulersProvider,
                                                        UserRepository userService,
                                                        ResultChannel communicationBus,
                                                        AnalyticsTracker eventTracker) {
        return new NotificationSettingViewModel(schedulersProvider, userService, communicationBus, eventTracker);
    }

    /**
     * Each call queries the four providers left to right and returns a new
     * NotificationSettingViewModel. An exception from one provider means the providers after it
     * are not asked.
     */
    @Override
    public NotificationSettingViewModel get() {
        return newInstance(schedulersProviderProvider.get(),
                userServiceProvider.get(),
                communicationBusProvider.get(),
                eventTrackerProvider.get());
    }
}
