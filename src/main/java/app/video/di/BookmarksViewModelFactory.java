package app.video.di;

import com.cyvator.core.ErrorMessageProvider;
import com.cyvator.logic.video.BookmarksViewModel;

import app.factory.main.ResultChannel;
import app.services.VideoRepository;
import app.util2.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a BookmarksViewModel per get(); unlike most sibling factories, the scheduler comes last.
 */
public final class BookmarksViewModelFactory
    implements Factory<BookmarksViewModel> {
  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<ResultChannel> settingsProvider;

  /**
   * The type is ErrorMessageProvider, regardless of the bookmark name.
   */
  private final Provider<ErrorMessageProvider> bookmarkRepositoryProvider;

  private final Provider<SchedulerProvider> sessionProvider;

  public BookmarksViewModelFactory(Provider<VideoRepository> videoRepositoryProvider,
      Provider<ResultChannel> settingsProvider,
      Provider<ErrorMessageProvider> bookmarkRepositoryProvider,
      Provider<SchedulerProvider> sessionProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  public static BookmarksViewModelFactory create(
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ResultChannel> settingsProvider,
      Provider<ErrorMessageProvider> bookmarkRepositoryProvider,
      Provider<SchedulerProvider> sessionProvider) {
    return new BookmarksViewModelFactory(videoRepositoryProvider, settingsProvider, bookmarkRepositoryProvider, sessionProvider);
  }

  /**
   * The session parameter is last to match the BookmarksViewModel constructor; moving it would
   * misalign every argument.
   */
  public static BookmarksViewModel newViewModel(VideoRepository videoRepository,
      ResultChannel settings, ErrorMessageProvider bookmarkRepository, SchedulerProvider session) {
    return new BookmarksViewModel(videoRepository, settings, bookmarkRepository, session);
  }

  @Override
  public BookmarksViewModel get() {
    // Each get() pulls fresh values from all four providers, with no caching here.
    return newViewModel(
        videoRepositoryProvider.get(),
        settingsProvider.get(),
        bookmarkRepositoryProvider.get(),
        sessionProvider.get());
  }
}
