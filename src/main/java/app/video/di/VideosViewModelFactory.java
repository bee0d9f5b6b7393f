/*
 * Creates VideosViewModel objects for Dagger's Factory interface from seven providers. They cover
 * schedulers, auth service, video repository, error messages, result channel, analytics tracker
 * and a ScheduleRepository. The constructor and create only store the providers. get() resolves
 * them in declaration order and hands them to newViewModel, which performs the construction. The
 * factory's only state is its final provider fields, so every get() call builds an independent
 * view model.
 */
package app.video.di;

import com.cyvator.core.ErrorMessageProvider;
import com.cyvator.logic.video.VideosViewModel;

import app.factory.main.ResultChannel;
import app.services.AuthService;
import app.services.ScheduleRepository;
import app.services.VideoRepository;
import app.util2.SchedulerProvider;
import analytics.event.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideosViewModelFactory implements Factory<VideosViewModel> {
  /**
   * The fields follow the constructor's parameter order. The error message provider comes before
   * the result channel, which is the reverse of several sibling factories.
   */
  private final Provider<SchedulerProvider> schedulersProviderProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<ErrorMessageProvider> errorHandlerProvider;

  private final Provider<ResultChannel> communicationBusProvider;

  private final Provider<AnalyticsTracker> eventTrackerProvider;

  private final Provider<ScheduleRepository> brandServiceProvider;

  /**
   * Assigns the providers without resolving them, so building the factory triggers no dependency
   * creation.
   */
  public VideosViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<AuthService> authServiceProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ErrorMessageProvider> errorHandlerProvider,
      Provider<ResultChannel> communicationBusProvider,
      Provider<AnalyticsTracker> eventTrackerProvider,
      Provider<ScheduleRepository> brandServiceProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.authServiceProvider = authServiceProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.communicationBusProvider = communicationBusProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.brandServiceProvider = brandServiceProvider;
  }

  public static VideosViewModelFactory create(Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<AuthService> authServiceProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ErrorMessageProvider> errorHandlerProvider,
      Provider<ResultChannel> communicationBusProvider,
      Provider<AnalyticsTracker> eventTrackerProvider,
      Provider<ScheduleRepository> brandServiceProvider) {
    // Same effect as the constructor; the seven providers pass through unchanged and in place.
    return new VideosViewModelFactory(schedulersProviderProvider, authServiceProvider, videoRepositoryProvider, errorHandlerProvider, communicationBusProvider, eventTrackerProvider, brandServiceProvider);
  }

  /**
   * Builds the view model from already-resolved instances, skipping the providers.
   */
  public static VideosViewModel newViewModel(SchedulerProvider schedulersProvider, AuthService authService,
      VideoRepository videoRepository, ErrorMessageProvider errorHandler,
      ResultChannel communicationBusProvider, AnalyticsTracker eventTracker, ScheduleRepository brandService) {
    return new VideosViewModel(schedulersProvider, authService, videoRepository, errorHandler, communicationBusProvider, eventTracker, brandService);
  }

  @Override
  public VideosViewModel get() {
    // Resolution runs from schedulers to the ScheduleRepository provider. If one provider throws,
    // those after it are not called and no view model is built.
    return newViewModel(
        schedulersProviderProvider.get(),
        authServiceProvider.get(),
        videoRepositoryProvider.get(),
        errorHandlerProvider.get(),
        communicationBusProvider.get(),
        eventTrackerProvider.get(),
        brandServiceProvider.get());
  }
}
