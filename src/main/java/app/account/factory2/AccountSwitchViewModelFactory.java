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
     * The StudioRepository comes before the AuthService here. StudioSwitch uses a different order,
     * so keep each one as it is.
     */
    private final Provider<SchedulerProvider> baseProvider;
    private final Provider<StudioRepository> switchProvider;
    private final Provider<AuthService> settingsProvider;

    /**
     * The constructor only stores the three fields.
     */
    public AccountSwitchViewModelFactory(Provider<SchedulerProvider> baseProvider,
                                      Provider<StudioRepository> switchProvider,
                                      Provider<AuthService> settingsProvider) {
        this.baseProvider = baseProvider;
        this.switchProvider = switchProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * This static entry point wraps the constructor and keeps the same argument order.
     */
    public static AccountSwitchViewModelFactory create(Provider<SchedulerProvider> baseProvider,
                                                    Provider<StudioRepository> switchProvider,
                                                    Provider<AuthService> settingsProvider) {
        return new AccountSwitchViewModelFactory(baseProvider, switchProvider, settingsProvider);
    }

    /**
     * switch_ has its trailing underscore because switch is a Java keyword.
     */
    public static AccountSwitchViewModel newInstance(SchedulerProvider base,
                                                  StudioRepository switch_,
                                                  AuthService settings) {
        // The argument order must match the AccountSwitchViewModel constructor: scheduler, studio
        // repository, auth.
        return new AccountSwitchViewModel(base, switch_, settings);
    }

    @Override
    public AccountSwitchViewModel get() {
        // Every call returns a new view model and calls get() once on each field.
        return newInstance(baseProvider.get(),
                switchProvider.get(),
                settingsProvider.get());
    }
}
