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
     * profileProvider supplies the UserRepository, reminderProvider supplies the ResultChannel,
     * and milestoneProvider supplies the AnalyticsTracker.
     */
    private final Provider<SchedulerProvider> baseProvider;
    private final Provider<UserRepository> profileProvider;
    private final Provider<ResultChannel> reminderProvider;
    private final Provider<AnalyticsTracker> milestoneProvider;

    /**
     * The constructor only stores the fields. The dependencies are fetched later, in get().
     */
    public NotificationSettingViewModelFactory(Provider<SchedulerProvider> baseProvider,
                                            Provider<UserRepository> profileProvider,
                                            Provider<ResultChannel> reminderProvider,
                                            Provider<AnalyticsTracker> milestoneProvider) {
        this.baseProvider = baseProvider;
        this.profileProvider = profileProvider;
        this.reminderProvider = reminderProvider;
        this.milestoneProvider = milestoneProvider;
    }

    /**
     * This static entry point wraps the constructor and keeps the same four-argument order.
     */
    public static NotificationSettingViewModelFactory create(Provider<SchedulerProvider> baseProvider,
                                                          Provider<UserRepository> profileProvider,
                                                          Provider<ResultChannel> reminderProvider,
                                                          Provider<AnalyticsTracker> milestoneProvider) {
        return new NotificationSettingViewModelFactory(
            baseProvider, profileProvider, reminderProvider, milestoneProvider);
    }

    /**
     * The argument order must match the NotificationSettingViewModel constructor: scheduler, user,
     * result channel, tracker.
     */
    public static NotificationSettingViewModel newInstance(SchedulerProvider base,
                                                        UserRepository profile,
                                                        ResultChannel reminder,
                                                        AnalyticsTracker milestone) {
        return new NotificationSettingViewModel(base, profile, reminder, milestone);
    }

    @Override
    public NotificationSettingViewModel get() {
        // Every call builds a new view model and calls get() once on each field, in argument
        // order.
        return newInstance(baseProvider.get(),
                profileProvider.get(),
                reminderProvider.get(),
                milestoneProvider.get());
    }
}
