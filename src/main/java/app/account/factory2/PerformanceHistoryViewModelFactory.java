package app.account.factory2;

import com.cyvator.core.ErrorMessageProvider;
import com.cyvator.logic.account.PerformanceHistoryViewModel;

import dagger.internal.Factory;

import app.services.ScheduleRepository;
import app.services.UserRepository;

import javax.inject.Provider;

import app.util2.SchedulerProvider;

import app.dashboard.modules.PerformanceStatsRepository;

/**
 * Provider를 이용하여 의존성 주입을 관리하고, PerformanceHistoryViewModel 인스턴스를 생성.
 */
public final class PerformanceHistoryViewModelFactory implements Factory<PerformanceHistoryViewModel> {
    /**
     * courseProvider supplies the PerformanceStatsRepository, walletProvider supplies the
     * ScheduleRepository, and preferencesProvider supplies the ErrorMessageProvider.
     */
    private final Provider<SchedulerProvider> baseProvider;
    private final Provider<PerformanceStatsRepository> courseProvider;
    private final Provider<UserRepository> profileProvider;
    private final Provider<ScheduleRepository> walletProvider;
    private final Provider<ErrorMessageProvider> preferencesProvider;

    /**
     * The stats repository comes second here. In the activity factory it comes fifth, so the two
     * signatures are not interchangeable.
     */
    public PerformanceHistoryViewModelFactory(Provider<SchedulerProvider> baseProvider,
                                         Provider<PerformanceStatsRepository> courseProvider,
                                         Provider<UserRepository> profileProvider,
                                         Provider<ScheduleRepository> walletProvider,
                                         Provider<ErrorMessageProvider> preferencesProvider) {
        this.baseProvider = baseProvider;
        this.courseProvider = courseProvider;
        this.profileProvider = profileProvider;
        this.walletProvider = walletProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * This static entry point wraps the constructor and keeps the same five-argument order.
     */
    public static PerformanceHistoryViewModelFactory create(Provider<SchedulerProvider> baseProvider,
                                                         Provider<PerformanceStatsRepository> courseProvider,
                                                         Provider<UserRepository> profileProvider,
                                                         Provider<ScheduleRepository> walletProvider,
                                                         Provider<ErrorMessageProvider> preferencesProvider) {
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
