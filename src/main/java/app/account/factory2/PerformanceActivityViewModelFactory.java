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
     * The field names do not follow their types. For example, walletProvider holds the
     * ScheduleRepository, and milestoneProvider holds the AnalyticsTracker.
     */
    private final Provider<SchedulerProvider> baseProvider;
    private final Provider<UserRepository> profileProvider;
    private final Provider<AuthService> settingsProvider;
    private final Provider<ScheduleRepository> walletProvider;
    private final Provider<PerformanceStatsRepository> courseProvider;
    private final Provider<ErrorMessageProvider> preferencesProvider;
    /**
     * analyticsProvider supplies the MilestoneProvider, and reminderProvider supplies the
     * ResultChannel.
     */
    private final Provider<MilestoneProvider> analyticsProvider;
    private final Provider<ResultChannel> reminderProvider;
    private final Provider<AnalyticsTracker> milestoneProvider;

    /**
     * The nine parameters must stay in this order, because create, newInstance and get() all pass
     * them by position.
     */
    public PerformanceActivityViewModelFactory(Provider<SchedulerProvider> baseProvider,
                                            Provider<UserRepository> profileProvider,
                                            Provider<AuthService> settingsProvider,
                                            Provider<ScheduleRepository> walletProvider,
                                            Provider<PerformanceStatsRepository> courseProvider,
                                            Provider<ErrorMessageProvider> preferencesProvider,
                                            Provider<MilestoneProvider> analyticsProvider,
                                            Provider<ResultChannel> reminderProvider,
                                            Provider<AnalyticsTracker> milestoneProvider) {
        this.baseProvider = baseProvider;
        this.profileProvider = profileProvider;
        this.settingsProvider = settingsProvider;
        this.walletProvider = walletProvider;
        this.courseProvider = courseProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.reminderProvider = reminderProvider;
        this.milestoneProvider = milestoneProvider;
    }

    /**
     * This static entry point wraps the constructor and keeps the same nine-argument order.
     */
    public static PerformanceActivityViewModelFactory create(Provider<SchedulerProvider> baseProvider,
                                                          Provider<UserRepository> profileProvider,
                                                          Provider<AuthService> settingsProvider,
                                                          Provider<ScheduleRepository> walletProvider,
                                                          Provider<PerformanceStatsRepository> courseProvider,
                                                          Provider<ErrorMessageProvider> preferencesProvider,
                                                          Provider<MilestoneProvider> analyticsProvider,
                                                          Provider<ResultChannel> reminderProvider,
                                                          Provider<AnalyticsTracker> milestoneProvider) {
        return new PerformanceActivityViewModelFactory(
            baseProvider, profileProvider, settingsProvider, walletProvider, 
            courseProvider, preferencesProvider, analyticsProvider, 
            reminderProvider, milestoneProvider);
    }

    /**
     * The arguments reach the PerformanceActivityViewModel constructor in the same order they
     * arrive here. If two arguments of different types are swapped, the code will not compile. No
     * two parameters share a type, so each slot is fixed.
     */
    public static PerformanceActivityViewModel newInstance(SchedulerProvider base,
                                                        UserRepository profile,
                                                        AuthService settings,
                                                        ScheduleRepository wallet,
                                                        PerformanceStatsRepository course,
                                                        ErrorMessageProvider preferences,
                                                        MilestoneProvider analytics,
                                                        ResultChannel reminder,
                                                        AnalyticsTracker milestone) {
        // The order is scheduler, user, auth, schedule, stats, error messages, milestones, result
        // channel, tracker.
        return new PerformanceActivityViewModel(base, profile, settings, wallet, 
                                             course, preferences, analytics, 
                                             reminder, milestone);
    }

    @Override
    public PerformanceActivityViewModel get() {
        // Every call creates a new view model and calls get() once on each of the nine fields, in
        // argument order. If one of them throws, no view model is built.
        return newInstance(baseProvider.get(),
                profileProvider.get(),
                settingsProvider.get(),
                walletProvider.get(),
                courseProvider.get(),
                preferencesProvider.get(),
                analyticsProvider.get(),
                reminderProvider.get(),
                milestoneProvider.get());
    }
}
