package app.account.factory2;

import com.cyvator.logic.account.NotificationSettingViewModel;

import gl.e_2;

import app.services.UserRepository;
import app.factory.main.ResultChannel;

import jm.a_2;

import app.util2.SchedulerProvider;

import analytics.event.AnalyticsTracker;

/**
 * Provider를 이용하여 의존성 주입을 관리하고, NotificationSettingViewModel 인스턴스를 생성.
 */
public final class NotificationSettingViewModelFactory implements e_2<NotificationSettingViewModel> {
    /**
     * profileProvider supplies the UserRepository, reminderProvider supplies the ResultChannel,
     * and milestoneProvider supplies the AnalyticsTracker.
     */
    private final a_2<SchedulerProvider> baseProvider;
    private final a_2<UserRepository> profileProvider;
    private final a_2<ResultChannel> reminderProvider;
    private final a_2<AnalyticsTracker> milestoneProvider;

    /**
     * The constructor only stores the fields. The dependencies are fetched later, in get().
     */
    public NotificationSettingViewModelFactory(a_2<SchedulerProvider> baseProvider,
                                            a_2<UserRepository> profileProvider,
                                            a_2<ResultChannel> reminderProvider,
                                            a_2<AnalyticsTracker> milestoneProvider) {
        this.baseProvider = baseProvider;
        this.profileProvider = profileProvider;
        this.reminderProvider = reminderProvider;
        this.milestoneProvider = milestoneProvider;
    }

    /**
     * This static entry point wraps the constructor and keeps the same four-argument order.
     */
    public static NotificationSettingViewModelFactory create(a_2<SchedulerProvider> baseProvider,
                                                          a_2<UserRepository> profileProvider,
                                                          a_2<ResultChannel> reminderProvider,
                                                          a_2<AnalyticsTracker> milestoneProvider) {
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
