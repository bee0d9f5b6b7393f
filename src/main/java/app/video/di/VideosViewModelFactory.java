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

/**
 * Builds a VideosViewModel on each get(), with the same dependency types as the details factory
 * but in a different order.
 */
public final class VideosViewModelFactory implements Factory<VideosViewModel> {
  private final Provider<SchedulerProvider> sessionProvider;

  private final Provider<AuthService> repositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<ErrorMessageProvider> bookmarkRepositoryProvider;

  private final Provider<ResultChannel> settingsProvider;

  private final Provider<AnalyticsTracker> navigatorProvider;

  /**
   * The field holds the ScheduleRepository, despite the playlist name.
   */
  private final Provider<ScheduleRepository> playlistRepositoryProvider;

  public VideosViewModelFactory(Provider<SchedulerProvider> sessionProvider,
      Provider<AuthService> repositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ErrorMessageProvider> bookmarkRepositoryProvider,
      Provider<ResultChannel> settingsProvider,
      Provider<AnalyticsTracker> navigatorProvider,
      Provider<ScheduleRepository> playlistRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.navigatorProvider = navigatorProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
  }

  public static VideosViewModelFactory create(Provider<SchedulerProvider> sessionProvider,
      Provider<AuthService> repositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ErrorMessageProvider> bookmarkRepositoryProvider,
      Provider<ResultChannel> settingsProvider,
      Provider<AnalyticsTracker> navigatorProvider,
      Provider<ScheduleRepository> playlistRepositoryProvider) {
    return new VideosViewModelFactory(sessionProvider, repositoryProvider, videoRepositoryProvider, bookmarkRepositoryProvider, settingsProvider, navigatorProvider, playlistRepositoryProvider);
  }

  /**
   * The order follows the VideosViewModel constructor and differs from
   * VideoDetailsViewModelFactory, so do not copy argument lists between them.
   */
  public static VideosViewModel newViewModel(SchedulerProvider session, AuthService repository,
      VideoRepository videoRepository, ErrorMessageProvider bookmarkRepository,
      ResultChannel settings, AnalyticsTracker navigator, ScheduleRepository playlistRepository) {
    return new VideosViewModel(session, repository, videoRepository, bookmarkRepository, settings, navigator, playlistRepository);
  }

  @Override
  public VideosViewModel get() {
    // Providers are queried once per call; unscoped bindings yield fresh objects for every view
    // model.
    return newViewModel(
        sessionProvider.get(),
        repositoryProvider.get(),
        videoRepositoryProvider.get(),
        bookmarkRepositoryProvider.get(),
        settingsProvider.get(),
        navigatorProvider.get(),
        playlistRepositoryProvider.get());
  }
}
