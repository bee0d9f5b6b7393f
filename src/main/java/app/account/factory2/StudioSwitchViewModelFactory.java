package app.account.factory2;

import com.cyvator.logic.account.StudioSwitchViewModel;

import dagger.internal.Factory;

import app.services.AuthService;
import app.services.StudioRepository;

import javax.inject.Provider;

import app.util2.SchedulerProvider;

import analytics.event.AnalyticsTracker;

/**
 * Provider를 이용하여 의존성 주입을 관리하고, StudioSwitchViewModel 인스턴스를 생성.
 */
public final class StudioSwitchViewModelFactory implements Factory<StudioSwitchViewModel> {
    /**
     * Here the AnalyticsTracker comes second, ahead of the AuthService, and switchProvider
     * supplies the StudioRepository.
     */
    private final Provider<SchedulerProvider> baseProvider;
    private final Provider<AnalyticsTracker> milestoneProvider;
    private final Provider<AuthService> settingsProvider;
    private final Provider<StudioRepository> switchProvider;

    /**
     * The constructor only stores the four fields.
     */
    public StudioSwitchViewModelFactory(Provider<SchedulerProvider> baseProvider,
                                     Provider<AnalyticsTracker> milestoneProvider,
                                     Provider<AuthService> settingsProvider,
                                     Provider<StudioRepository> switchProvider) {
        this.baseProvider = baseProvider;
        this.milestoneProvider = milestoneProvider;
        this.settingsProvider = settingsProvider;
        this.switchProvider = switchProvider;
    }

    /**
     * This static entry point wraps the constructor and keeps the same four-argument order.
     */
    public static StudioSwitchViewModelFactory create(Provider<SchedulerProvider> baseProvider,
                                                   Provider<AnalyticsTracker> milestoneProvider,
                                                   Provider<AuthService> settingsProvider,
                                                   Provider<StudioRepository> switchProvider) {
        return new StudioSwitchViewModelFactory(
            baseProvider, milestoneProvider, settingsProvider, switchProvider);
    }

    /**
     * The parameter is named switch_ because switch is a reserved word in Java.
     */
    public static StudioSwitchViewModel newInstance(SchedulerProvider base,
                                                 AnalyticsTracker milestone,
                                                 AuthService settings,
                                                 StudioRepository switch_) {
        // The argument order is scheduler, tracker, auth, studio repository.
        return new StudioSwitchViewModel(base, milestone, settings, switch_);
    }

    @Override
    public StudioSwitchViewModel get() {
        // Every call returns a new StudioSwitchViewModel and calls get() once on each field.
        return newInstance(baseProvider.get(),
                milestoneProvider.get(),
                settingsProvider.get(),
                switchProvider.get());
    }
}
