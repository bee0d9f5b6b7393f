/*
 * Supplies LogoutViewModel instances built from a SchedulerProvider, an AuthService and a
 * SuspendingAction. The three providers are stored at construction and read in get(), which
 * delegates the constructor call to the static newInstance.
 */
package app.account.factory2;

import com.cyvator.logic.account.LogoutViewModel;

import dagger.internal.Factory;

import app.services.AuthService;

import javax.inject.Provider;

import app.factory.main.SuspendingAction;

import app.util2.SchedulerProvider;

/**
 * Provider를 이용하여 의존성 주입을 관리하고, LogoutViewModel 인스턴스를 생성.
 */
public final class LogoutViewModelFactory implements Factory<LogoutViewModel> {
    private final Provider<SchedulerProvider> schedulersProviderProvider;
    private final Provider<AuthService> authServiceProvider;
    /**
     * Holds the Provider<SuspendingAction>. Its value is the third and last constructor argument.
     */
    private final Provider<SuspendingAction> backendManagerProvider;

    public LogoutViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider,
                                   Provider<AuthService> authServiceProvider,
                                   Provider<SuspendingAction> backendManagerProvider) {
        this.schedulersProviderProvider = schedulersProviderProvider;
        this.authServiceProvider = authServiceProvider;
        this.backendManagerProvider = backendManagerProvider;
    }

    public static LogoutViewModelFactory create(Provider<SchedulerProvider> schedulersProviderProvider,
                                                 Provider<AuthService> authServiceProvider,
                                                 Provider<SuspendingAction> backendManagerProvider) {
        return new LogoutViewModelFactory(schedulersProviderProvider, authServiceProvider, backendManagerProvider);
    }

    /**
     * Builds a new LogoutViewModel from objects the caller has already resolved. No provider is
     * involved on this path.
     */
    public static LogoutViewModel newInstance(SchedulerProvider schedulersProvider,
                                               AuthService authService,
                                               SuspendingAction backendManager) {
        return new LogoutViewModel(schedulersProvider, authService, backendManager);
    }

    /**
     * Each call resolves the three providers in order and builds a fresh view model. A null
     * provider field causes a NullPointerException here, not at construction.
     */
    @Override
    public LogoutViewModel get() {
        return newInstance(schedulersProviderProvider.get(), authServiceProvider.get(), backendManagerProvider.get());
    }
}
