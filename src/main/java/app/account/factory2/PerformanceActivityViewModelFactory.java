package app.account.factory2;

import com.cyvator.core.ErrorMessageProvider;
import com.cyvator.logic.account.PerformanceActivityViewModel;

import gl.e_2;

import app.services.ScheduleRepository;
import app.services.UserRepository;
import app.services.AuthService;

import jm.a_2;

import app.util2.SchedulerProvider;

import app.dashboard.modules.PerformanceStatsRepository;
import app.dashboard.modules.MilestoneProvider;
import app.factory.main.ResultChannel;
import analytics.event.AnalyticsTracker;

/**
 * Provider를 이용하여 의존성 주입을 관리하고, PerformanceActivityViewModel 인스턴스를 생성.
 */
public final class PerformanceActivityViewModelFactory implements e_2<PerformanceActivityViewModel> {
    /**
     * The field names do not follow their types. For example, walletProvider holds the
     * ScheduleRepository, and milestoneProvider holds the AnalyticsTracker.
     */
    private final a_2<SchedulerProvider> baseProvider;
    private final a_2<UserRepository> profileProvider;
    private final a_2<AuthService> settingsProvider;
    private final a_2<ScheduleRepository> walletProvider;
    private final a_2<PerformanceStatsRepository> courseProvider;
    private final a_2<ErrorMessageProvider> preferencesProvider;
    /**
     * analyticsProvider supplies the MilestoneProvider, and reminderProvider supplies the
     * ResultChannel.
     */
    private final a_2<MilestoneProvider> analyticsProvider;
    private final a_2<ResultChannel> reminderProvider;
    private final a_2<AnalyticsTracker> milestoneProvider;

    /**
     * The nine parameters must stay in this order, because create, newInstance and get() all pass
     * them by position.
     */
    public PerformanceActivityViewModelFactory(a_2<SchedulerProvider> baseProvider,
                                            a_2<UserRepository> profileProvider,
                                            a_2<AuthService> settingsProvider,
                                            a_2<ScheduleRepository> walletProvider,
                                            a_2<PerformanceStatsRepository> courseProvider,
                                            a_2<ErrorMessageProvider> preferencesProvider,
                                            a_2<MilestoneProvider> analyticsProvider,
                                            a_2<ResultChannel> reminderProvider,
                                            a_2<AnalyticsTracker> milestoneProvider) {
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
    public static PerformanceActivityViewModelFactory create(a_2<SchedulerProvider> baseProvider,
                                                          a_2<UserRepository> profileProvider,
                                                          a_2<AuthService> settingsProvider,
                                                          a_2<ScheduleRepository> walletProvider,
                                                          a_2<PerformanceStatsRepository> courseProvider,
                                                          a_2<ErrorMessageProvider> preferencesProvider,
                                                          a_2<MilestoneProvider> analyticsProvider,
                                                          a_2<ResultChannel> reminderProvider,
                                                          a_2<AnalyticsTracker> milestoneProvider) {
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
