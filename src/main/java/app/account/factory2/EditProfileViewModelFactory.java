/*
 * Builds EditProfileViewModel objects from six dependencies: a SchedulerProvider, a
 * UserRepository, a ScheduleRepository, a StringSource, an ErrorMessageProvider and an
 * AnalyticsTracker. Each dependency is stored as a Provider and resolved only inside get(). get()
 * forwards the six values to the static newInstance, which performs the single constructor call.
 * Callers that already hold the objects can use newInstance without any providers.
 */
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
    private final Provider<SchedulerProvider> schedulersProviderProvider;
    private final Provider<UserRepository> userServiceProvider;
    /**
     * Supplies the ScheduleRepository, which get() passes as the third constructor argument, right
     * after the UserRepository.
     */
    private final Provider<ScheduleRepository> brandServiceProvider;
    /**
     * This is still a Provider<StringSource>, even though the field name lacks the Provider suffix
     * the others use. It is resolved in get() like every other field.
     */
    private final Provider<StringSource> stringProvider;
    private final Provider<ErrorMessageProvider> errorHandlerProvider;
    private final Provider<AnalyticsTracker> eventTrackerProvider;

    /**
     * Assigns the six providers without validation. A null provider only surfaces later, as a
     * NullPointerException in get().
     */
    public EditProfileViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider,
                                    Provider<UserRepository> userServiceProvider,
                                    Provider<ScheduleRepository> brandServiceProvider,
                                    Provider<StringSource> stringProvider,
                                    Provider<ErrorMessageProvider> errorHandlerProvider,
                                    Provider<AnalyticsTracker> eventTrackerProvider) {
        this.schedulersProviderProvider = schedulersProviderProvider;
        this.userServiceProvider = userServiceProvider;
        this.brandServiceProvider = brandServiceProvider;
        this.stringProvider = stringProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    public static EditProfileViewModelFactory create(Provider<SchedulerProvider> schedulersProviderProvider,
                                                  Provider<UserRepository> userServiceProvider,
                                                  Provider<ScheduleRepository> brandServiceProvider,
                                                  Provider<StringSource> stringProvider,
                                                  Provider<ErrorMessageProvider> errorHandlerProvider,
                                                  Provider<AnalyticsTracker> eventTrackerProvider) {
        return new EditProfileViewModelFactory(
            schedulersProviderProvider, userServiceProvider, brandServiceProvider, stringProvider, 
            errorHandlerProvider, eventTrackerProvider);
    }

    /**
     * The parameter order here fixes the order the view model constructor receives. Reordering
     * these parameters without changing the constructor call would only compile if the swapped
     * types happened to match.
     */
    public static EditProfileViewModel newInstance(SchedulerProvider schedulersProvider,
                                                UserRepository userService,
                                                ScheduleRepository brandService,
                                                StringSource stringProvider,
                                                ErrorMessageProvider errorHandler,
                                                AnalyticsTracker eventTracker) {
        return new EditProfileViewModel(schedulersProvider, userService, brandService, stringProvider, errorHandler, eventTracker);
    }

    /**
     * Each call resolves all six providers left to right and returns a new EditProfileViewModel. A
     * failing provider stops the remaining ones from being queried.
     */
    @Override
    public EditProfileViewModel get() {
        return newInstance(schedulersProviderProvider.get(),
                userServiceProvider.get(),
                brandServiceProvider.get(),
                stringProvider.get(),
                errorHandlerProvider.get(),
                eventTrackerProvider.get());
    }
}
