/*
 * Builds MilestoneDetailViewModel objects from a SchedulerProvider, a UserRepository and an
 * AuthService. Each is held as a Provider, resolved in get(), and passed through the static
 * newInstance to the view model constructor.
 */
package app.account.factory2;

import com.cyvator.logic.account.MilestoneDetailViewModel;

import dagger.internal.Factory;

import app.services.UserRepository;
import app.services.AuthService;

import javax.inject.Provider;

import app.util2.SchedulerProvider;

/**
 * Provider를 이용하여 의존성 주입을 관리하고, MilestoneDetailViewModel 인스턴스를 생성.
 */
public final class MilestoneDetailViewModelFactory implements Factory<MilestoneDetailViewModel> {
    /**
     * The fields follow the constructor order, user repository before auth service. get() depends
     * on this when it rebuilds the argument list.
     */
    private final Provider<SchedulerProvider> schedulersProviderProvider;
    private final Provider<UserRepository> userServiceProvider;
    private final Provider<AuthService> authServiceProvider;

    public MilestoneDetailViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider,
                                        Provider<UserRepository> userServiceProvider,
                                        Provider<AuthService> authServiceProvider) {
        this.schedulersProviderProvider = schedulersProviderProvider;
        this.userServiceProvider = userServiceProvider;
        this.authServiceProvider = authServiceProvider;
    }

    public static MilestoneDetailViewModelFactory create(Provider<SchedulerProvider> schedulersProviderProvider,
                                                      Provider<UserRepository> userServiceProvider,
                                                      Provider<AuthService> authServiceProvider) {
        return new MilestoneDetailViewModelFactory(schedulersProviderProvider, userServiceProvider, authServiceProvider);
    }

    public static MilestoneDetailViewModel newInstance(SchedulerProvider schedulersProvider,
                                                    UserRepository userService,
                                                    AuthService authService) {
        // Every call constructs a separate view model. Nothing is cached between calls.
        return new MilestoneDetailViewModel(schedulersProvider, userService, authService);
    }

    /**
     * Resolves the three providers in field order. An exception from any of them stops
     * construction before the later providers are queried.
     */
    @Override
    public MilestoneDetailViewModel get() {
        return newInstance(schedulersProviderProvider.get(),
                userServiceProvider.get(),
                authServiceProvider.get());
    }
}
