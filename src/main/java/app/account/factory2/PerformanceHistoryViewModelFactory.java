/*
 * Creates PerformanceHistoryViewModel objects from five dependencies: a SchedulerProvider, a
 * PerformanceStatsRepository, a UserRepository, a ScheduleRepository and an ErrorMessageProvider.
 * Each is stored as a Provider and resolved in get(). get() hands the five values to the static
 * newInstance, which performs the constructor call. Every get() returns a new view model.
 */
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
    private final Provider<SchedulerProvider> schedulersProviderProvider;
    /**
     * Supplies the PerformanceStatsRepository. It comes second here, before the UserRepository, so
     * the constructor order differs from the activity factory's.
     */
    private final Provider<PerformanceStatsRepository> brandStatsProvider;
    private final Provider<UserRepository> userServiceProvider;
    /**
     * Supplies the ScheduleRepository, passed fourth, after the UserRepository.
     */
    private final Provider<ScheduleRepository> brandServiceProvider;
    private final Provider<ErrorMessageProvider> errorHandlerProvider;

    /**
     * Stores the five providers with no validation. A null is only noticed when get() dereferences
     * it.
     */
    public PerformanceHistoryViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider,
                                         Provider<PerformanceStatsRepository> brandStatsProvider,
                                         Provider<UserRepository> userServiceProvider,
                                         Provider<ScheduleRepository> brandServiceProvider,
                                         Provider<ErrorMessageProvider> errorHandlerProvider) {
        this.schedulersProviderProvider = schedulersProviderProvider;
        this.brandStatsProvider = brandStatsProvider;
        this.userServiceProvider = userServiceProvider;
        this.brandServiceProvider = brandServiceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static PerformanceHistoryViewModelFactory create(Provider<SchedulerProvider> schedulersProviderProvider,
                                                         Provider<PerformanceStatsRepository> brandStatsProvider,
                                                         Provider<UserRepository> userServiceProvider,
                                                         Provider<ScheduleRepository> brandServiceProvider,
                                                         Provider<ErrorMessageProvider> errorHandlerProvider) {
        return new PerformanceHistoryViewModelFactory(schedulersProviderProvider, brandStatsProvider, 
                userServiceProvider, brandServiceProvider, errorHandlerProvider);
    }

    /**
     * Builds a new view model from objects the caller already holds. Its parameter order is the
     * order the constructor receives.
     */
    public static PerformanceHistoryViewModel newInstance(SchedulerProvider schedulersProvider,
                                                       PerformanceStatsRepository brandStatsProvider,
                                                       UserRepository userService,
                                                       ScheduleRepository brandService,
                                                       ErrorMessageProvider errorHandler) {
        return new PerformanceHistoryViewModel(schedulersProvider, brandStatsProvider, userService, brandService, errorHandler);
    }

    /**
     * Queries the five providers left to right. A failure in any of them aborts construction, and
     * no partial view model is returned.
     */
    @Override
    public PerformanceHistoryViewModel get() {
        return newInstance(schedulersProviderProvider.get(),
                brandStatsProvider.get(),
                userServiceProvider.get(),
                brandServiceProvider.get(),
                errorHandlerProvider.get());
    }
}
