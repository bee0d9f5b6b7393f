package app.account.factory2;

import com.cyvator.core.ErrorMessageProvider;
import com.cyvator.logic.account.EditProfileViewModel;

import gl.e_2;

import app.services.UserRepository;
import app.services.ScheduleRepository;
import app.text.StringSource;

import jm.a_2;

import app.util2.SchedulerProvider;

import analytics.event.AnalyticsTracker;

/**
 * Provider를 이용하여 의존성 주입을 관리하고, EditProfileViewModel 인스턴스를 생성.
 */
public final class EditProfileViewModelFactory implements e_2<EditProfileViewModel> {
    /**
     * courseProvider supplies the ScheduleRepository here, which the history factory names
     * walletProvider. avatarProvider supplies the StringSource.
     */
    private final a_2<SchedulerProvider> baseProvider;
    private final a_2<UserRepository> profileProvider;
    private final a_2<ScheduleRepository> courseProvider;
    private final a_2<StringSource> avatarProvider;
    /**
     * preferencesProvider supplies the ErrorMessageProvider, and milestoneProvider supplies the
     * AnalyticsTracker.
     */
    private final a_2<ErrorMessageProvider> preferencesProvider;
    private final a_2<AnalyticsTracker> milestoneProvider;

    /**
     * The six parameters must stay in this order, because create, newInstance and get() all pass
     * them by position.
     */
    public EditProfileViewModelFactory(a_2<SchedulerProvider> baseProvider,
                                    a_2<UserRepository> profileProvider,
                                    a_2<ScheduleRepository> courseProvider,
                                    a_2<StringSource> avatarProvider,
                                    a_2<ErrorMessageProvider> preferencesProvider,
                                    a_2<AnalyticsTracker> milestoneProvider) {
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
    public static EditProfileViewModelFactory create(a_2<SchedulerProvider> baseProvider,
                                                  a_2<UserRepository> profileProvider,
                                                  a_2<ScheduleRepository> courseProvider,
                                                  a_2<StringSource> avatarProvider,
                                                  a_2<ErrorMessageProvider> preferencesProvider,
                                                  a_2<AnalyticsTracker> milestoneProvider) {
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
