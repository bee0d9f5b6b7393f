package app.account.factory2;

import com.cyvator.core.ErrorMessageProvider;
import com.cyvator.logic.account.EditProfileViewModel;

import dagger.internal.Factory;

import app.services.UserRepository;
import app.services.ScheduleRepository;
import app.text.StringSource;

import javax.inject.Provider;

import app.util2.SchedulerProvider;

import analytics.event.AnalyticsTracker;

/**
 * Provider를 이용하여 의존성 주입을 관리하고, EditProfileViewModel 인스턴스를 생성.
 */
public final class EditProfileViewModelFactory implements Factory<EditProfileViewModel> {
    /**
     * courseProvider supplies the ScheduleRepository here, which the history factory names
     * walletProvider. avatarProvider supplies the StringSource.
     */
    private final Provider<SchedulerProvider> baseProvider;
    private final Provider<UserRepository> profileProvider;
    private final Provider<ScheduleRepository> courseProvider;
    private final Provider<StringSource> avatarProvider;
    /**
     * preferencesProvider supplies the ErrorMessageProvider, and milestoneProvider supplies the
     * AnalyticsTracker.
     */
    private final Provider<ErrorMessageProvider> preferencesProvider;
    private final Provider<AnalyticsTracker> milestoneProvider;

    /**
     * The six parameters must stay in this order, because create, newInstance and get() all pass
     * them by position.
     */
    public EditProfileViewModelFactory(Provider<SchedulerProvider> baseProvider,
                                    Provider<UserRepository> profileProvider,
                                    Provider<ScheduleRepository> courseProvider,
                                    Provider<StringSource> avatarProvider,
                                    Provider<ErrorMessageProvider> preferencesProvider,
                                    Provider<AnalyticsTracker> milestoneProvider) {
        this.baseProvider = baseProvider;
        this.profileProvider = profileProvider;
        this.courseProvider = courseProvider;
        this.avatarProvider = avatarProvider;
        this.preferencesProvider = preferencesProvider;
        this.milestoneProvider = milestoneProvider;
    }

    /**
     * This static entry point wraps the constructor and keeps the same six-argument order.
     */
    public static EditProfileViewModelFactory create(Provider<SchedulerProvider> baseProvider,
                                                  Provider<UserRepository> profileProvider,
                                                  Provider<ScheduleRepository> courseProvider,
                                                  Provider<StringSource> avatarProvider,
                                                  Provider<ErrorMessageProvider> preferencesProvider,
                                                  Provider<AnalyticsTracker> milestoneProvider) {
        return new EditProfileViewModelFactory(
            baseProvider, profileProvider, courseProvider, avatarProvider, 
            preferencesProvider, milestoneProvider);
    }

    /**
     * The arguments go to the EditProfileViewModel constructor in the order scheduler, user,
     * schedule, strings, error messages, tracker.
     */
    public static EditProfileViewModel newInstance(SchedulerProvider base,
                                                UserRepository profile,
                                                ScheduleRepository course,
                                                StringSource avatar,
                                                ErrorMessageProvider preferences,
                                                AnalyticsTracker milestone) {
        return new EditProfileViewModel(base, profile, course, avatar, preferences, milestone);
    }

    @Override
    public EditProfileViewModel get() {
        // Every call creates a new EditProfileViewModel and calls get() once on each of the six
        // fields, left to right.
        return newInstance(baseProvider.get(),
                profileProvider.get(),
                courseProvider.get(),
                avatarProvider.get(),
                preferencesProvider.get(),
                milestoneProvider.get());
    }
}
