package app.video.di;

import com.cyvator.core.ErrorMessageProvider;
import com.cyvator.logic.video.VideosPlaylistViewModel;

import app.services.VideoRepository;
import app.util2.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies a VideosPlaylistViewModel per get() from three Providers read at call time.
 */
public final class VideosPlaylistViewModelFactory
    implements Factory<VideosPlaylistViewModel> {
  private final Provider<SchedulerProvider> sessionProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  /**
   * The field holds an ErrorMessageProvider, not a bookmark repository.
   */
  private final Provider<ErrorMessageProvider> bookmarkRepositoryProvider;

  public VideosPlaylistViewModelFactory(Provider<SchedulerProvider> sessionProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ErrorMessageProvider> bookmarkRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  public static VideosPlaylistViewModelFactory create(
      Provider<SchedulerProvider> sessionProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ErrorMessageProvider> bookmarkRepositoryProvider) {
    return new VideosPlaylistViewModelFactory(sessionProvider, videoRepositoryProvider, bookmarkRepositoryProvider);
  }

  /**
   * The argument order must match the VideosPlaylistViewModel constructor.
   */
  public static VideosPlaylistViewModel newViewModel(SchedulerProvider session,
      VideoRepository videoRepository, ErrorMessageProvider bookmarkRepository) {
    return new VideosPlaylistViewModel(session, videoRepository, bookmarkRepository);
  }

  @Override
  public VideosPlaylistViewModel get() {
    // Every get() constructs a distinct view model; nothing is stored in this factory.
    return newViewModel(
        sessionProvider.get(),
        videoRepositoryProvider.get(),
        bookmarkRepositoryProvider.get());
  }
}
