package app.account.factory2;

import com.cyvator.logic.account.AccountSwitchViewModel;

import gl.e_2;

import app.services.AuthService;
import app.services.StudioRepository;

import jm.a_2;

import app.util2.SchedulerProvider;

/**
 * Provider를 이용하여 의존성 주입을 관리하고, AccountSwitchViewModel 인스턴스를 생성.
 */
public final class AccountSwitchViewModelFactory implements e_2<AccountSwitchViewModel> {
    /**
     * The StudioRepository comes before the AuthService here. StudioSwitch uses a different order,
     * so keep each one as it is.
     */
    private final a_2<SchedulerProvider> baseProvider;
    private final a_2<StudioRepository> switchProvider;
    private final a_2<AuthService> settingsProvider;

    /**
     * The constructor only stores the three fields.
     */
    public AccountSwitchViewModelFactory(a_2<SchedulerProvider> baseProvider,
                                      a_2<StudioRepository> switchProvider,
                                      a_2<AuthService> settingsProvider) {
        this.baseProvider = baseProvider;
        this.switchProvider = switchProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * This static entry point wraps the constructor and keeps the same argument order.
     */
    public static AccountSwitchViewModelFactory create(a_2<SchedulerProvider> baseProvider,
                                                    a_2<StudioRepository> switchProvider,
                                                    a_2<AuthService> settingsProvider) {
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
