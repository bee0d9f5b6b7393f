package app.video.di;

import com.cyvator.logic.video.VideoPlayerViewModel;

import app.services.VideoRepository;
import app.util2.SchedulerProvider;
import analytics.event.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a VideoPlayerViewModel per get() from three lazily resolved dependencies.
 */
public final class VideoPlayerViewModelFactory
    implements Factory<VideoPlayerViewModel> {
  private final Provider<SchedulerProvider> sessionProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<AnalyticsTracker> navigatorProvider;

  public VideoPlayerViewModelFactory(Provider<SchedulerProvider> sessionProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<AnalyticsTracker> navigatorProvider) {
    this.sessionProvider = sessionProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static VideoPlayerViewModelFactory create(Provider<SchedulerProvider> sessionProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<AnalyticsTracker> navigatorProvider) {
    return new VideoPlayerViewModelFactory(sessionProvider, videoRepositoryProvider, navigatorProvider);
  }

  /**
   * The order must stay session, video repository, tracker to match the VideoPlayerViewModel
   * constructor.
   */
  public static VideoPlayerViewModel newViewModel(SchedulerProvider session,
      VideoRepository videoRepository, AnalyticsTracker navigator) {
    return new VideoPlayerViewModel(session, videoRepository, navigator);
  }

  @Override
  public VideoPlayerViewModel get() {
    // Each get() builds a separate view model; nothing is cached in this factory.
    return newViewModel(
        sessionProvider.get(),
        videoRepositoryProvider.get(),
        navigatorProvider.get());
  }
}
