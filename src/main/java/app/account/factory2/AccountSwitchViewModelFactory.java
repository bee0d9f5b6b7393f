/*
 * Creates AccountSwitchViewModel instances from a SchedulerProvider, a StudioRepository and an
 * AuthService, each held as a Provider. get() takes one value from each provider and passes them
 * through newInstance to the view model constructor, so every call yields a new view model.
 */
package app.account.factory2;

import com.cyvator.logic.account.AccountSwitchViewModel;

import dagger.internal.Factory;

import app.services.AuthService;
import app.services.StudioRepository;

import javax.inject.Provider;

import app.util2.SchedulerProvider;

/**
 * Provider를 이용하여 의존성 주입을 관리하고, AccountSwitchViewModel 인스턴스를 생성.
 */
public final class AccountSwitchViewModelFactory implements Factory<AccountSwitchViewModel> {
    /**
     * The field order matches the constructor order: scheduler, studio repository, then auth
     * service. get() relies on this order when it lists the fields.
     */
    private final Provider<SchedulerProvider> schedulersProviderProvider;
    private final Provider<StudioRepository> studiosServiceProvider;
    private final Provider<AuthService> authServiceProvider;

    public AccountSwitchViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider,
                                      Provider<StudioRepository> studiosServiceProvider,
                                      Provider<AuthService> authServiceProvider) {
        this.schedulersProviderProvider = schedulersProviderProvider;
        this.studiosServiceProvider = studiosServiceProvider;
        this.authServiceProvider = authServiceProvider;
    }

    /**
     * Equivalent to calling the constructor with the same three providers in the same order. It
     * returns a new factory each time.
     */
    public static AccountSwitchViewModelFactory create(Provider<SchedulerProvider> schedulersProviderProvider,
                                                    Provider<StudioRepository> studiosServiceProvider,
                                                    Provider<AuthService> authServiceProvider) {
        return new AccountSwitchViewModelFactory(schedulersProviderProvider, studiosServiceProvider, authServiceProvider);
    }

    public static AccountSwitchViewModel newInstance(SchedulerProvider schedulersProvider,
                                                  StudioRepository studiosService,
                                                  AuthService authService) {
        return new AccountSwitchViewModel(schedulersProvider, studiosService, authService);
    }

    /**
     * Queries the three providers left to right. An exception from the studio repository provider
     * means the auth service provider is never asked.
     */
    @Override
    public AccountSwitchViewModel get() {
        return newInstance(schedulersProviderProvider.get(),
                studiosServiceProvider.get(),
                authServiceProvider.get());
    }
}
