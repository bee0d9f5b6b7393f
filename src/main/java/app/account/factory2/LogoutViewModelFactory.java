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
    /**
     * Each field name is kept as it stands, and the type parameter decides what it supplies. This
     * field supplies the SchedulerProvider.
     */
    private final Provider<SchedulerProvider> baseProvider;
    /**
     * This field supplies the AuthService, not a settings object.
     */
    private final Provider<AuthService> settingsProvider;
    /**
     * This field supplies the SuspendingAction.
     */
    private final Provider<SuspendingAction> notificationProvider;

    /**
     * The constructor only stores the three fields. Nothing is fetched from them until get() runs.
     */
    public LogoutViewModelFactory(Provider<SchedulerProvider> baseProvider,
                                   Provider<AuthService> settingsProvider,
                                   Provider<SuspendingAction> notificationProvider) {
        this.baseProvider = baseProvider;
        this.settingsProvider = settingsProvider;
        this.notificationProvider = notificationProvider;
    }

    /**
     * This static entry point wraps the constructor and takes the same arguments in the same
     * order.
     */
    public static LogoutViewModelFactory create(Provider<SchedulerProvider> baseProvider,
                                                 Provider<AuthService> settingsProvider,
                                                 Provider<SuspendingAction> notificationProvider) {
        return new LogoutViewModelFactory(baseProvider, settingsProvider, notificationProvider);
    }

    /**
     * The argument order must match the LogoutViewModel constructor: scheduler, auth service, then
     * action.
     */
    public static LogoutViewModel newInstance(SchedulerProvider base,
                                               AuthService settings,
                                               SuspendingAction notification) {
        return new LogoutViewModel(base, settings, notification);
    }

    @Override
    public LogoutViewModel get() {
        // Every call builds a new LogoutViewModel and calls get() once on each field, left to
        // right.
        return newInstance(baseProvider.get(), settingsProvider.get(), notificationProvider.get());
    }
}
