/*
 * Supplies VideoDetailsViewModel objects for Dagger's Factory interface from seven providers. They
 * cover the video repository, auth service, result channel, error messages, analytics tracker, a
 * ScheduleRepository and schedulers. Creating the factory only captures the providers. get()
 * resolves them in declaration order and forwards them to newViewModel, which runs the view model
 * constructor. The final provider fields are the only state, so get() may be called any number of
 * times, each call returning a separately built view model.
 */
package app.video.di;

import com.cyvator.core.ErrorMessageProvider;
import com.cyvator.logic.video.VideoDetailsViewModel;

import app.factory.main.ResultChannel;
import app.services.AuthService;
import app.services.ScheduleRepository;
import app.services.VideoRepository;
import app.util2.SchedulerProvider;
import analytics.event.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoDetailsViewModelFactory
    implements Factory<VideoDetailsViewModel> {
  /**
   * The fields are declared in the order the constructor and get() use them. The video repository
   * comes first and the scheduler provider last, unlike sibling factories that start with
   * schedulers.
   */
  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<ResultChannel> communicationBusProvider;

  private final Provider<ErrorMessageProvider> errorHandlerProvider;

  private final Provider<AnalyticsTracker> eventTrackerProvider;

  private final Provider<ScheduleRepository> brandServiceProvider;

  private final Provider<SchedulerProvider> schedulersProviderProvider;

  /**
   * Only assigns the providers; no dependency is resolved here. Null arguments are not rejected
   * and would fail later, inside get().
   */
  public VideoDetailsViewModelFactory(Provider<VideoRepository> videoRepositoryProvider,
      Provider<AuthService> authServiceProvider, Provider<ResultChannel> communicationBusProvider,
      Provider<ErrorMessageProvider> errorHandlerProvider,
      Provider<AnalyticsTracker> eventTrackerProvider,
      Provider<ScheduleRepository> brandServiceProvider,
      Provider<SchedulerProvider> schedulersProviderProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.authServiceProvider = authServiceProvider;
    this.communicationBusProvider = communicationBusProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.brandServiceProvider = brandServiceProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  public static VideoDetailsViewModelFactory create(
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<AuthService> authServiceProvider,
      Provider<ResultChannel> communicationBusProvider,
      Provider<ErrorMessageProvider> errorHandlerProvider,
      Provider<AnalyticsTracker> eventTrackerProvider,
      Provider<ScheduleRepository> brandServiceProvider,
      Provider<SchedulerProvider> schedulersProviderProvider) {
    // Identical in effect to the constructor; the seven providers keep their positions.
    return new VideoDetailsViewModelFactory(videoRepositoryProvider, authServiceProvider, communicationBusProvider, errorHandlerProvider, eventTrackerProvider, brandServiceProvider, schedulersProviderProvider);
  }

  /**
   * Builds the view model from instances the caller already holds, without involving any provider.
   */
  public static VideoDetailsViewModel newViewModel(VideoRepository videoRepository,
      AuthService authService, ResultChannel communicationBusProvider, ErrorMessageProvider errorHandler,
      AnalyticsTracker eventTracker, ScheduleRepository brandService, SchedulerProvider schedulersProvider) {
    return new VideoDetailsViewModel(videoRepository, authService, communicationBusProvider, errorHandler, eventTracker, brandService, schedulersProvider);
  }

  @Override
  public VideoDetailsViewModel get() {
    // Resolves the video repository first and the schedulers last. If any provider throws, the
    // remaining ones are skipped and no view model is constructed.
    return newViewModel(
        videoRepositoryProvider.get(),
        authServiceProvider.get(),
        communicationBusProvider.get(),
        errorHandlerProvider.get(),
        eventTrackerProvider.get(),
        brandServiceProvider.get(),
        schedulersProviderProvider.get());
  }
}
