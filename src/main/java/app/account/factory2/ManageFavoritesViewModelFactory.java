package app.account.factory2;

import com.cyvator.core.ErrorMessageProvider;
import com.cyvator.logic.account.ManageFavoritesViewModel;

import dagger.internal.Factory;

import app.services.UserRepository;
import app.services.AuthService;

import javax.inject.Provider;

import app.util2.SchedulerProvider;

/**
 * Provider를 이용하여 의존성 주입을 관리하고, ManageFavoritesViewModel 인스턴스를 생성.
 */
public final class ManageFavoritesViewModelFactory implements Factory<ManageFavoritesViewModel> {
    /**
     * Here the AuthService comes before the UserRepository. This is the reverse of the performance
     * factories, so keep the order as shown when editing.
     */
    private final Provider<SchedulerProvider> baseProvider;
    private final Provider<AuthService> settingsProvider;
    private final Provider<UserRepository> profileProvider;
    /**
     * preferencesProvider supplies the ErrorMessageProvider.
     */
    private final Provider<ErrorMessageProvider> preferencesProvider;

    public ManageFavoritesViewModelFactory(Provider<SchedulerProvider> baseProvider,
                                        Provider<AuthService> settingsProvider,
                                        Provider<UserRepository> profileProvider,
                                        Provider<ErrorMessageProvider> preferencesProvider) {
        this.baseProvider = baseProvider;
        this.settingsProvider = settingsProvider;
        this.profileProvider = profileProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * This static entry point wraps the constructor and keeps the same four-argument order.
     */
    public static ManageFavoritesViewModelFactory create(Provider<SchedulerProvider> baseProvider,
                                                      Provider<AuthService> settingsProvider,
                                                      Provider<UserRepository> profileProvider,
                                                      Provider<ErrorMessageProvider> preferencesProvider) {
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
