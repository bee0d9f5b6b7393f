/*
 * Produces VideosPlaylistViewModel instances for Dagger's Factory interface from providers of
 * schedulers, a video repository and an error message provider. Construction and create only
 * record the providers. get() resolves all three and passes them to newViewModel, which calls the
 * view model constructor.
 */
package app.video.di;

import com.cyvator.core.ErrorMessageProvider;
import com.cyvator.logic.video.VideosPlaylistViewModel;

import app.services.VideoRepository;
import app.util2.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideosPlaylistViewModelFactory
    implements Factory<VideosPlaylistViewModel> {
  private final Provider<SchedulerProvider> schedulersProviderProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<ErrorMessageProvider> errorHandlerProvider;

  /**
   * Stores the providers as given, without null checks. A null provider shows up as a
   * NullPointerException when get() calls it.
   */
  public VideosPlaylistViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ErrorMessageProvider> errorHandlerProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static VideosPlaylistViewModelFactory create(
      Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ErrorMessageProvider> errorHandlerProvider) {
    return new VideosPlaylistViewModelFactory(schedulersProviderProvider, videoRepositoryProvider, errorHandlerProvider);
  }

  /**
   * Lets callers holding the three dependencies build a view model without providers.
   */
  public static VideosPlaylistViewModel newViewModel(SchedulerProvider schedulersProvider,
      VideoRepository videoRepository, ErrorMessageProvider errorHandler) {
    return new VideosPlaylistViewModel(schedulersProvider, videoRepository, errorHandler);
  }

  @Override
  public VideosPlaylistViewModel get() {
    // Each call constructs a new view model. Providers are resolved left to right, and a failure
    // leaves the later ones uncalled.
    return newViewModel(
        schedulersProviderProvider.get(),
        videoRepositoryProvider.get(),
        errorHandlerProvider.get());
  }
}
