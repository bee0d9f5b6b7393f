/*
 * Builds an InstructorDetailViewModel for dependency injection. Ten providers are stored, one per
 * constructor argument. get() pulls a value from each and hands them to newInstance, which only
 * calls the view model's constructor, so every get() call yields a new view model. Among the
 * booking factories here, only this one takes a PreferenceStore and a ScheduleStatusTracker.
 */
package booking.schedule;

import com.cyvator.core.ErrorHandler;
import com.cyvator.logic.booking.InstructorDetailViewModel;

import dagger.internal.Factory;

import app.services.AuthService;
import app.services.BookingRepository;
import app.services.ScheduleRepository;
import app.services.StudioRepository;

import app.preferences.PreferenceStore;

import app.util2.SchedulerProvider;

import app.factory.main.ResultChannel;

import analytics.event.AnalyticsTracker;

import javax.inject.Provider;

/**
 * This class provides dependencies to the injected {@link InstructorDetailViewModel}.
 */
public final class InstructorDetailViewModelFactory implements Factory<InstructorDetailViewModel> {
    private final Provider<SchedulerProvider> schedulersProviderProvider;
    private final Provider<PreferenceStore> prefsProvider;
    /**
     * ScheduleStatusTracker is a type in this package. SharedInstanceFactory implements Factory of
     * it, and dagger's Factory extends Provider, so it can fill this slot and hand out a new
     * tracker on each get().
     */
    private final Provider<ScheduleStatusTracker> geofenceHelperProvider;
    private final Provider<AuthService> authServiceProvider;
    private final Provider<StudioRepository> studioProvider;
    private final Provider<BookingRepository> bookingServiceProvider;
    /**
     * Field names differ from their types: brandServiceProvider holds a ScheduleRepository
     * provider and studioProvider a StudioRepository provider. The declared type is what decides
     * injection.
     */
    private final Provider<ScheduleRepository> brandServiceProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;
    private final Provider<ResultChannel> communicationBusProvider;
    private final Provider<AnalyticsTracker> eventTrackerProvider;

    /**
     * Only stores the providers; none of them is called until get() runs.
     */
    public InstructorDetailViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider, Provider<PreferenceStore> prefsProvider, Provider<ScheduleStatusTracker> geofenceHelperProvider, Provider<AuthService> authServiceProvider, Provider<StudioRepository> studioProvider, Provider<BookingRepository> bookingServiceProvider, Provider<ScheduleRepository> brandServiceProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<ResultChannel> communicationBusProvider, Provider<AnalyticsTracker> eventTrackerProvider) {
        this.schedulersProviderProvider = schedulersProviderProvider;
        this.prefsProvider = prefsProvider;
        this.geofenceHelperProvider = geofenceHelperProvider;
        this.authServiceProvider = authServiceProvider;
        this.studioProvider = studioProvider;
        this.bookingServiceProvider = bookingServiceProvider;
        this.brandServiceProvider = brandServiceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.communicationBusProvider = communicationBusProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    /**
     * Static counterpart of the constructor that takes the same ten providers in the same order.
     */
    public static InstructorDetailViewModelFactory create(final Provider<SchedulerProvider> schedulersProviderProvider,
                                                          final Provider<PreferenceStore> prefsProvider,
                                                          final Provider<ScheduleStatusTracker> geofenceHelperProvider,
                                                          final Provider<AuthService> authServiceProvider,
                                                          final Provider<StudioRepository> studioProvider,
                                                          final Provider<BookingRepository> bookingServiceProvider,
                                                          final Provider<ScheduleRepository> brandServiceProvider,
                                                          final Provider<ErrorHandler> errorHandlerProvider,
                                                          final Provider<ResultChannel> communicationBusProvider,
                                                          final Provider<AnalyticsTracker> eventTrackerProvider) {

        return new InstructorDetailViewModelFactory(schedulersProviderProvider, prefsProvider, geofenceHelperProvider, authServiceProvider,
                studioProvider, bookingServiceProvider, brandServiceProvider, errorHandlerProvider, communicationBusProvider, eventTrackerProvider);
    }

    /**
     * Builds the view model from ready values without any providers, for callers that already hold
     * them. The ten parameter types are all distinct, so placing an argument in the wrong position
     * fails to compile rather than wiring the wrong dependency.
     */
    public static InstructorDetailViewModel newInstance(final SchedulerProvider scheduler,
                                                        final PreferenceStore preferenceStore,
                                                        final ScheduleStatusTracker scheduleStatusTracker,
                                                        final AuthService authService,
                                                        final StudioRepository studioRepository,
                                                        final BookingRepository bookingRepository,
                                                        final ScheduleRepository scheduleRepository,
                                                        final ErrorHandler errorHandler,
                                                        final ResultChannel resultChannel,
                                                        final AnalyticsTracker analyticsTracker) {
        return new InstructorDetailViewModel(scheduler, preferenceStore, scheduleStatusTracker, authService, studioRepository,
                bookingRepository, scheduleRepository, errorHandler, resultChannel, analyticsTracker);
    }

    /**
     * Calls all ten providers once per invocation, in parameter order. If one throws, the view
     * model is not built and the later providers are not called.
     */
    @Override
    public InstructorDetailViewModel get() {
        return newInstance(schedulersProviderProvider.get(), prefsProvider.get(), geofenceHelperProvider.get(), authServiceProvider.get(),
                studioProvider.get(), bookingServiceProvider.get(), brandServiceProvider.get(), errorHandlerProvider.get(), communicationBusProvider.get(), eventTrackerProvider.get());
    }
}
