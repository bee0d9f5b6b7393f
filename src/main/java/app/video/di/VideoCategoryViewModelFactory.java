/*
 * Builds VideoCategoryViewModel instances for Dagger's Factory interface from providers of
 * schedulers, a video repository, a result channel and an error message provider. The constructor
 * and create only keep the providers. get() resolves each one and hands the four instances to the
 * static newViewModel, which calls the view model constructor. No state other than the final
 * provider fields is kept, and nothing is cached between calls.
 */
package app.video.di;

import com.cyvator.core.ErrorMessageProvider;
import com.cyvator.logic.video.VideoCategoryViewModel;

import app.factory.main.ResultChannel;
import app.services.VideoRepository;
import app.util2.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoCategoryViewModelFactory
    implements Factory<VideoCategoryViewModel> {
  private final Provider<SchedulerProvider> schedulersProviderProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<ResultChannel> communicationBusProvider;

  private final Provider<ErrorMessageProvider> errorHandlerProvider;

  /**
   * Stores the providers without calling them or checking them for null; a null provider fails
   * only when get() uses it.
   */
  public VideoCategoryViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ResultChannel> communicationBusProvider,
      Provider<ErrorMessageProvider> errorHandlerProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.communicationBusProvider = communicationBusProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static VideoCategoryViewModelFactory create(Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ResultChannel> communicationBusProvider,
      Provider<ErrorMessageProvider> errorHandlerProvider) {
    // Static counterpart of the constructor, taking the providers in the same order.
    return new VideoCategoryViewModelFactory(schedulersProviderProvider, videoRepositoryProvider, communicationBusProvider, errorHandlerProvider);
  }

  /**
   * Constructs the view model straight from resolved dependencies, skipping the providers.
   */
  public static VideoCategoryViewModel newViewModel(SchedulerProvider schedulersProvider,
      VideoRepository videoRepository, ResultChannel communicationBusProvider,
      ErrorMessageProvider errorHandler) {
    return new VideoCategoryViewModel(schedulersProvider, videoRepository, communicationBusProvider, errorHandler);
  }

  @Override
  public VideoCategoryViewModel get() {
    // Providers are queried left to right, from schedulers to error message provider. An exception
    // from one leaves the later ones unqueried and returns no view model.
    return newViewModel(
        schedulersProviderProvider.get(),
        videoRepositoryProvider.get(),
        communicationBusProvider.get(),
        errorHandlerProvider.get());
  }
}
