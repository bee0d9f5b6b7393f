package app.account.factory2;

import com.cyvator.core.ErrorMessageProvider;
import com.cyvator.logic.account.PerformanceHistoryViewModel;

import gl.e_2;

import app.services.ScheduleRepository;
import app.services.UserRepository;

import jm.a_2;

import app.util2.SchedulerProvider;

import app.dashboard.modules.PerformanceStatsRepository;

/**
 * Provider를 이용하여 의존성 주입을 관리하고, PerformanceHistoryViewModel 인스턴스를 생성.
 */
public final class PerformanceHistoryViewModelFactory implements e_2<PerformanceHistoryViewModel> {
    /**
     * courseProvider supplies the PerformanceStatsRepository, walletProvider supplies the
     * ScheduleRepository, and preferencesProvider supplies the ErrorMessageProvider.
     */
    private final a_2<SchedulerProvider> baseProvider;
    private final a_2<PerformanceStatsRepository> courseProvider;
    private final a_2<UserRepository> profileProvider;
    private final a_2<ScheduleRepository> walletProvider;
    private final a_2<ErrorMessageProvider> preferencesProvider;

    /**
     * The stats repository comes second here. In the activity factory it comes fifth, so the two
     * signatures are not interchangeable.
     */
    public PerformanceHistoryViewModelFactory(a_2<SchedulerProvider> baseProvider,
                                         a_2<PerformanceStatsRepository> courseProvider,
                                         a_2<UserRepository> profileProvider,
                                         a_2<ScheduleRepository> walletProvider,
                                         a_2<ErrorMessageProvider> preferencesProvider) {
        this.baseProvider = baseProvider;
        this.courseProvider = courseProvider;
        this.profileProvider = profileProvider;
        this.walletProvider = walletProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * This static entry point wraps the constructor and keeps the same five-argument order.
     */
    public static PerformanceHistoryViewModelFactory create(a_2<SchedulerProvider> baseProvider,
                                                         a_2<PerformanceStatsRepository> courseProvider,
                                                         a_2<UserRepository> profileProvider,
                                                         a_2<ScheduleRepository> walletProvider,
                                                         a_2<ErrorMessageProvider> preferencesProvider) {
        return new PerformanceHistoryViewModelFactory(baseProvider, courseProvider, 
                profileProvider, walletProvider, preferencesProvider);
    }

    /**
     * The argument order must match the PerformanceHistoryViewModel constructor: scheduler, stats,
     * user, schedule, error messages.
     */
    public static PerformanceHistoryViewModel newInstance(SchedulerProvider base,
                                                       PerformanceStatsRepository course,
                                                       UserRepository profile,
                                                       ScheduleRepository wallet,
                                                       ErrorMessageProvider preferences) {
        return new PerformanceHistoryViewModel(base, course, profile, wallet, preferences);
    }

    @Override
    public PerformanceHistoryViewModel get() {
        // Every call builds a new view model and calls get() once on each of the five fields, in
        // this order.
        return newInstance(baseProvider.get(),
                courseProvider.get(),
                profileProvider.get(),
                walletProvider.get(),
                preferencesProvider.get());
    }
}
