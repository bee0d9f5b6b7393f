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
     * profileProvider supplies the UserRepository, and settingsProvider supplies the AuthService.
     */
    private final Provider<SchedulerProvider> baseProvider;
    private final Provider<UserRepository> profileProvider;
    private final Provider<AuthService> settingsProvider;

    /**
     * The constructor only stores the fields. Nothing is resolved until get() runs.
     */
    public MilestoneDetailViewModelFactory(Provider<SchedulerProvider> baseProvider,
                                        Provider<UserRepository> profileProvider,
                                        Provider<AuthService> settingsProvider) {
        this.baseProvider = baseProvider;
        this.profileProvider = profileProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * This static entry point wraps the constructor and keeps the same argument order.
     */
    public static MilestoneDetailViewModelFactory create(Provider<SchedulerProvider> baseProvider,
                                                      Provider<UserRepository> profileProvider,
                                                      Provider<AuthService> settingsProvider) {
        return new MilestoneDetailViewModelFactory(baseProvider, profileProvider, settingsProvider);
    }

    /**
     * The argument order must match the MilestoneDetailViewModel constructor: scheduler, user,
     * auth.
     */
    public static MilestoneDetailViewModel newInstance(SchedulerProvider base,
                                                    UserRepository profile,
                                                    AuthService settings) {
        return new MilestoneDetailViewModel(base, profile, settings);
    }

    @Override
    public MilestoneDetailViewModel get() {
        // Every call returns a new MilestoneDetailViewModel.
        return newInstance(baseProvider.get(),
                profileProvider.get(),
                settingsProvider.get());
    }
}
