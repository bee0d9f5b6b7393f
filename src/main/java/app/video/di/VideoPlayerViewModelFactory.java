/*
 * Creates VideoPlayerViewModel instances for Dagger's Factory interface from three providers:
 * schedulers, a video repository and an analytics tracker. The constructor and create store the
 * providers. get() resolves them and passes the instances to newViewModel, which calls the view
 * model constructor.
 */
package app.video.di;

import com.cyvator.logic.video.VideoPlayerViewModel;

import app.services.VideoRepository;
import app.util2.SchedulerProvider;
import analytics.event.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoPlayerViewModelFactory
    implements Factory<VideoPlayerViewModel> {
  private final Provider<SchedulerProvider> schedulersProviderProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<AnalyticsTracker> eventTrackerProvider;

  /**
   * Keeps the providers without resolving them, so constructing the factory creates no
   * dependencies.
   */
  public VideoPlayerViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<AnalyticsTracker> eventTrackerProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static VideoPlayerViewModelFactory create(Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<AnalyticsTracker> eventTrackerProvider) {
    return new VideoPlayerViewModelFactory(schedulersProviderProvider, videoRepositoryProvider, eventTrackerProvider);
  }

  /**
   * Direct construction from resolved instances, used by get() and available to callers that
   * bypass providers.
   */
  public static VideoPlayerViewModel newViewModel(SchedulerProvider schedulersProvider,
      VideoRepository videoRepository, AnalyticsTracker eventTracker) {
    return new VideoPlayerViewModel(schedulersProvider, videoRepository, eventTracker);
  }

  @Override
  public VideoPlayerViewModel get() {
    // A new view model per call. Providers are resolved from schedulers to tracker, and a throwing
    // provider prevents construction.
    return newViewModel(
        schedulersProviderProvider.get(),
        videoRepositoryProvider.get(),
        eventTrackerProvider.get());
  }
}
