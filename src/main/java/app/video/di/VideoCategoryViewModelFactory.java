package app.video.di;

import com.cyvator.core.ErrorMessageProvider;
import com.cyvator.logic.video.VideoCategoryViewModel;

import app.factory.main.ResultChannel;
import app.services.VideoRepository;
import app.util2.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a VideoCategoryViewModel on each get(), resolving four dependencies lazily.
 */
public final class VideoCategoryViewModelFactory
    implements Factory<VideoCategoryViewModel> {
  private final Provider<SchedulerProvider> sessionProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<ResultChannel> settingsProvider;

  /**
   * This field is named for bookmarks but holds an ErrorMessageProvider.
   */
  private final Provider<ErrorMessageProvider> bookmarkRepositoryProvider;

  public VideoCategoryViewModelFactory(Provider<SchedulerProvider> sessionProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ResultChannel> settingsProvider,
      Provider<ErrorMessageProvider> bookmarkRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  public static VideoCategoryViewModelFactory create(Provider<SchedulerProvider> sessionProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ResultChannel> settingsProvider,
      Provider<ErrorMessageProvider> bookmarkRepositoryProvider) {
    return new VideoCategoryViewModelFactory(sessionProvider, videoRepositoryProvider, settingsProvider, bookmarkRepositoryProvider);
  }

  /**
   * The order matches the VideoCategoryViewModel constructor: scheduler, videos, result channel,
   * then error messages.
   */
  public static VideoCategoryViewModel newViewModel(SchedulerProvider session,
      VideoRepository videoRepository, ResultChannel settings,
      ErrorMessageProvider bookmarkRepository) {
    return new VideoCategoryViewModel(session, videoRepository, settings, bookmarkRepository);
  }

  @Override
  public VideoCategoryViewModel get() {
    // A new view model is built per call, so callers that need one shared instance must keep it
    // themselves.
    return newViewModel(
        sessionProvider.get(),
        videoRepositoryProvider.get(),
        settingsProvider.get(),
        bookmarkRepositoryProvider.get());
  }
}
