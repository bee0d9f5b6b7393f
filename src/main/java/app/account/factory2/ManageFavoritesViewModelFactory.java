package app.account.factory2;

import com.cyvator.core.ErrorMessageProvider;
import com.cyvator.logic.account.ManageFavoritesViewModel;

import gl.e_2;

import app.services.UserRepository;
import app.services.AuthService;

import jm.a_2;

import app.util2.SchedulerProvider;

/**
 * Provider를 이용하여 의존성 주입을 관리하고, ManageFavoritesViewModel 인스턴스를 생성.
 */
public final class ManageFavoritesViewModelFactory implements e_2<ManageFavoritesViewModel> {
    /**
     * Here the AuthService comes before the UserRepository. This is the reverse of the performance
     * factories, so keep the order as shown when editing.
     */
    private final a_2<SchedulerProvider> baseProvider;
    private final a_2<AuthService> settingsProvider;
    private final a_2<UserRepository> profileProvider;
    /**
     * preferencesProvider supplies the ErrorMessageProvider.
     */
    private final a_2<ErrorMessageProvider> preferencesProvider;

    public ManageFavoritesViewModelFactory(a_2<SchedulerProvider> baseProvider,
                                        a_2<AuthService> settingsProvider,
                                        a_2<UserRepository> profileProvider,
                                        a_2<ErrorMessageProvider> preferencesProvider) {
        this.baseProvider = baseProvider;
        this.settingsProvider = settingsProvider;
        this.profileProvider = profileProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * This static entry point wraps the constructor and keeps the same four-argument order.
     */
    public static ManageFavoritesViewModelFactory create(a_2<SchedulerProvider> baseProvider,
                                                      a_2<AuthService> settingsProvider,
                                                      a_2<UserRepository> profileProvider,
                                                      a_2<ErrorMessageProvider> preferencesProvider) {
        return new ManageFavoritesViewModelFactory(baseProvider, settingsProvider, profileProvider, preferencesProvider);
    }

    /**
     * The arguments go to the ManageFavoritesViewModel constructor in the order scheduler, auth,
     * user, error messages.
     */
    public static ManageFavoritesViewModel newInstance(SchedulerProvider base,
                                                    AuthService settings,
                                                    UserRepository profile,
                                                    ErrorMessageProvider preferences) {
        return new ManageFavoritesViewModel(base, settings, profile, preferences);
    }

    @Override
    public ManageFavoritesViewModel get() {
        // Every call returns a new view model and calls get() once on each field, in argument
        // order.
        return newInstance(baseProvider.get(),
                settingsProvider.get(),
                profileProvider.get(),
                preferencesProvider.get());
    }
}
