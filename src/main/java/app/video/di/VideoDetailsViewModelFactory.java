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

/**
 * Creates a VideoDetailsViewModel per get(); the video repository comes first and the scheduler
 * last, unlike most sibling factories.
 */
public final class VideoDetailsViewModelFactory
    implements Factory<VideoDetailsViewModel> {
  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<AuthService> repositoryProvider;

  private final Provider<ResultChannel> settingsProvider;

  /**
   * An ErrorMessageProvider is injected here despite the bookmark name.
   */
  private final Provider<ErrorMessageProvider> bookmarkRepositoryProvider;

  private final Provider<AnalyticsTracker> navigatorProvider;

  /**
   * The field name says playlist, but it holds the ScheduleRepository.
   */
  private final Provider<ScheduleRepository> playlistRepositoryProvider;

  private final Provider<SchedulerProvider> sessionProvider;

  public VideoDetailsViewModelFactory(Provider<VideoRepository> videoRepositoryProvider,
      Provider<AuthService> repositoryProvider, Provider<ResultChannel> settingsProvider,
      Provider<ErrorMessageProvider> bookmarkRepositoryProvider,
      Provider<AnalyticsTracker> navigatorProvider,
      Provider<ScheduleRepository> playlistRepositoryProvider,
      Provider<SchedulerProvider> sessionProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  public static VideoDetailsViewModelFactory create(
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<AuthService> repositoryProvider,
      Provider<ResultChannel> settingsProvider,
      Provider<ErrorMessageProvider> bookmarkRepositoryProvider,
      Provider<AnalyticsTracker> navigatorProvider,
      Provider<ScheduleRepository> playlistRepositoryProvider,
      Provider<SchedulerProvider> sessionProvider) {
    return new VideoDetailsViewModelFactory(videoRepositoryProvider, repositoryProvider, settingsProvider, bookmarkRepositoryProvider, navigatorProvider, playlistRepositoryProvider, sessionProvider);
  }

  /**
   * The order must match the VideoDetailsViewModel constructor exactly; with seven arguments, a
   * shift silently breaks wiring only where the types still compile.
   */
  public static VideoDetailsViewModel newViewModel(VideoRepository videoRepository,
      AuthService repository, ResultChannel settings, ErrorMessageProvider bookmarkRepository,
      AnalyticsTracker navigator, ScheduleRepository playlistRepository, SchedulerProvider session) {
    return new VideoDetailsViewModel(videoRepository, repository, settings, bookmarkRepository, navigator, playlistRepository, session);
  }

  @Override
  public VideoDetailsViewModel get() {
    // Each get() resolves all seven providers again and returns a new instance.
    return newViewModel(
        videoRepositoryProvider.get(),
        repositoryProvider.get(),
        settingsProvider.get(),
        bookmarkRepositoryProvider.get(),
        navigatorProvider.get(),
        playlistRepositoryProvider.get(),
        sessionProvider.get());
  }
}
