/*
 * Builds VideosFilterViewModel objects for Dagger's Factory interface from six providers:
 * schedulers, video repository, result channel, error messages, brand and analytics tracker. The
 * constructor and create only capture the providers. Each get() resolves them in that order and
 * passes the results to the static newViewModel, which invokes the view model constructor. Apart
 * from the final provider fields, the factory holds no state and caches no view model.
 */
package app.video.di;

import com.cyvator.core.ErrorMessageProvider;
import com.cyvator.logic.video.VideosFilterViewModel;

import app.brand.Brand;
import app.factory.main.ResultChannel;
import app.services.VideoRepository;
import app.util2.SchedulerProvider;
import analytics.event.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideosFilterViewModelFactory
    implements Factory<VideosFilterViewModel> {
  /**
   * Each of the six providers is read once per get() call; none is resolved during construction.
   */
  private final Provider<SchedulerProvider> schedulersProviderProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<ResultChannel> communicationBusProvider;

  private final Provider<ErrorMessageProvider> errorHandlerProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<AnalyticsTracker> eventTrackerProvider;

  /**
   * Brand precedes the tracker here, and get() and newViewModel keep that order. Changing one
   * without the others would misplace arguments.
   */
  public VideosFilterViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ResultChannel> communicationBusProvider,
      Provider<ErrorMessageProvider> errorHandlerProvider,
      Provider<Brand> brandProvider,
      Provider<AnalyticsTracker> eventTrackerProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.communicationBusProvider = communicationBusProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.brandProvider = brandProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static VideosFilterViewModelFactory create(Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ResultChannel> communicationBusProvider,
      Provider<ErrorMessageProvider> errorHandlerProvider,
      Provider<Brand> brandProvider,
      Provider<AnalyticsTracker> eventTrackerProvider) {
    // Static equivalent of the constructor, with the providers in the same positions.
    return new VideosFilterViewModelFactory(schedulersProviderProvider, videoRepositoryProvider, communicationBusProvider, errorHandlerProvider, brandProvider, eventTrackerProvider);
  }

  /**
   * Builds the view model from resolved instances, bypassing the providers.
   */
  public static VideosFilterViewModel newViewModel(SchedulerProvider schedulersProvider,
      VideoRepository videoRepository, ResultChannel communicationBusProvider,
      ErrorMessageProvider errorHandler, Brand brand, AnalyticsTracker eventTracker) {
    return new VideosFilterViewModel(schedulersProvider, videoRepository, communicationBusProvider, errorHandler, brand, eventTracker);
  }

  @Override
  public VideosFilterViewModel get() {
    // The schedulers provider is queried first and the tracker provider last. An exception stops
    // resolution there and no view model is returned.
    return newViewModel(
        schedulersProviderProvider.get(),
        videoRepositoryProvider.get(),
        communicationBusProvider.get(),
        errorHandlerProvider.get(),
        brandProvider.get(),
        eventTrackerProvider.get());
  }
}
