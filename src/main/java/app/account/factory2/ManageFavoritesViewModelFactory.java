/*
 * Creates ManageFavoritesViewModel objects from four dependencies: a SchedulerProvider, an
 * AuthService, a UserRepository and an ErrorMessageProvider. The factory stores one Provider per
 * dependency and leaves them untouched until get(). get() resolves all four and hands them to
 * newInstance, which calls the view model constructor once per call.
 */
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
     * The declared order, scheduler, auth, user, error handler, mirrors the constructor
     * parameters. get() lists the fields in this same order.
     */
    private final Provider<SchedulerProvider> schedulersProviderProvider;
    private final Provider<AuthService> authServiceProvider;
    private final Provider<UserRepository> userServiceProvider;
    private final Provider<ErrorMessageProvider> errorHandlerProvider;

    /**
     * Stores the four providers as passed, with no checks. Nulls are detected only when get()
     * dereferences them.
     */
    public ManageFavoritesViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider,
                                        Provider<AuthService> authServiceProvider,
                                        Provider<UserRepository> userServiceProvider,
                                        Provider<ErrorMessageProvider> errorHandlerProvider) {
        this.schedulersProviderProvider = schedulersProviderProvider;
        this.authServiceProvider = authServiceProvider;
        this.userServiceProvider = userServiceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static ManageFavoritesViewModelFactory create(Provider<SchedulerProvider> schedulersProviderProvider,
                                                      Provider<AuthService> authServiceProvider,
                                                      Provider<UserRepository> userServiceProvider,
                                                      Provider<ErrorMessageProvider> errorHandlerProvider) {
        return new ManageFavoritesViewModelFactory(schedulersProviderProvider, authServiceProvider, userServiceProvider, errorHandlerProvider);
    }

    /**
     * Static path for callers that already hold the four objects. It produces a new view model
     * every time.
     */
    public static ManageFavoritesViewModel newInstance(SchedulerProvider schedulersProvider,
                                                    AuthService authService,
                                                    UserRepository userService,
                                                    ErrorMessageProvider errorHandler) {
        return new ManageFavoritesViewModel(schedulersProvider, authService, userService, errorHandler);
    }

    /**
     * Returns a new ManageFavoritesViewModel per call. The providers are queried left to right, so
     * if the auth provider throws, the user and error providers are never asked.
     */
    @Override
    public ManageFavoritesViewModel get() {
        return newInstance(schedulersProviderProvider.get(),
                authServiceProvider.get(),
                userServiceProvider.get(),
                errorHandlerProvider.get());
    }
}
