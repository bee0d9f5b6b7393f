package app.account.factory2;

import com.cyvator.logic.account.MilestoneDetailViewModel;

import gl.e_2;

import app.services.UserRepository;
import app.services.AuthService;

import jm.a_2;

import app.util2.SchedulerProvider;

/**
 * Provider를 이용하여 의존성 주입을 관리하고, MilestoneDetailViewModel 인스턴스를 생성.
 */
public final class MilestoneDetailViewModelFactory implements e_2<MilestoneDetailViewModel> {
    /**
     * profileProvider supplies the UserRepository, and settingsProvider supplies the AuthService.
     */
    private final a_2<SchedulerProvider> baseProvider;
    private final a_2<UserRepository> profileProvider;
    private final a_2<AuthService> settingsProvider;

    /**
     * The constructor only stores the fields. Nothing is resolved until get() runs.
     */
    public MilestoneDetailViewModelFactory(a_2<SchedulerProvider> baseProvider,
                                        a_2<UserRepository> profileProvider,
                                        a_2<AuthService> settingsProvider) {
        this.baseProvider = baseProvider;
        this.profileProvider = profileProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * This static entry point wraps the constructor and keeps the same argument order.
     */
    public static MilestoneDetailViewModelFactory create(a_2<SchedulerProvider> baseProvider,
                                                      a_2<UserRepository> profileProvider,
                                                      a_2<AuthService> settingsProvider) {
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
