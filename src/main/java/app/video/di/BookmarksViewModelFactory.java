/*
 * Supplies BookmarksViewModel objects through Dagger's Factory interface, from providers of a
 * video repository, result channel, error message provider and scheduler provider. Building the
 * factory only captures the providers. Each get() resolves them and delegates to the static
 * newViewModel, which calls the view model constructor with the arguments in the same order. The
 * factory caches nothing between calls, so every request yields a separately constructed view
 * model.
 */
package app.video.di;

import com.cyvator.core.ErrorMessageProvider;
import com.cyvator.logic.video.BookmarksViewModel;

import app.factory.main.ResultChannel;
import app.services.VideoRepository;
import app.util2.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BookmarksViewModelFactory
    implements Factory<BookmarksViewModel> {
  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<ResultChannel> communicationBusProvider;

  private final Provider<ErrorMessageProvider> errorHandlerProvider;

  private final Provider<SchedulerProvider> schedulersProviderProvider;

  /**
   * The providers are stored without a null check; a null provider surfaces as a
   * NullPointerException only when get() calls it.
   */
  public BookmarksViewModelFactory(Provider<VideoRepository> videoRepositoryProvider,
      Provider<ResultChannel> communicationBusProvider,
      Provider<ErrorMessageProvider> errorHandlerProvider,
      Provider<SchedulerProvider> schedulersProviderProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.communicationBusProvider = communicationBusProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  public static BookmarksViewModelFactory create(
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ResultChannel> communicationBusProvider,
      Provider<ErrorMessageProvider> errorHandlerProvider,
      Provider<SchedulerProvider> schedulersProviderProvider) {
    return new BookmarksViewModelFactory(videoRepositoryProvider, communicationBusProvider, errorHandlerProvider, schedulersProviderProvider);
  }

  /**
   * Lets code that already holds the four dependencies build a view model directly, without going
   * through providers.
   */
  public static BookmarksViewModel newViewModel(VideoRepository videoRepository,
      ResultChannel communicationBusProvider, ErrorMessageProvider errorHandler, SchedulerProvider schedulersProvider) {
    return new BookmarksViewModel(videoRepository, communicationBusProvider, errorHandler, schedulersProvider);
  }

  @Override
  public BookmarksViewModel get() {
    // The repository provider is queried first and the scheduler provider last. A failure in any
    // of them prevents construction, and the providers after it are not called.
    return newViewModel(
        videoRepositoryProvider.get(),
        communicationBusProvider.get(),
        errorHandlerProvider.get(),
        schedulersProviderProvider.get());
  }
}
