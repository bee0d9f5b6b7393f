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

/**
 * Produces a VideosFilterViewModel on every get(), reading six Providers at call time.
 */
public final class VideosFilterViewModelFactory
    implements Factory<VideosFilterViewModel> {
  private final Provider<SchedulerProvider> sessionProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<ResultChannel> settingsProvider;

  /**
   * The field name says bookmark repository, but the type is ErrorMessageProvider; the type
   * decides what is injected.
   */
  private final Provider<ErrorMessageProvider> bookmarkRepositoryProvider;

  /**
   * This field holds the Brand, despite its name.
   */
  private final Provider<Brand> subscriptionProvider;

  private final Provider<AnalyticsTracker> navigatorProvider;

  public VideosFilterViewModelFactory(Provider<SchedulerProvider> sessionProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ResultChannel> settingsProvider,
      Provider<ErrorMessageProvider> bookmarkRepositoryProvider,
      Provider<Brand> subscriptionProvider,
      Provider<AnalyticsTracker> navigatorProvider) {
    this.sessionProvider = sessionProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static VideosFilterViewModelFactory create(Provider<SchedulerProvider> sessionProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ResultChannel> settingsProvider,
      Provider<ErrorMessageProvider> bookmarkRepositoryProvider,
      Provider<Brand> subscriptionProvider,
      Provider<AnalyticsTracker> navigatorProvider) {
    return new VideosFilterViewModelFactory(sessionProvider, videoRepositoryProvider, settingsProvider, bookmarkRepositoryProvider, subscriptionProvider, navigatorProvider);
  }

  /**
   * The argument order is fixed by the VideosFilterViewModel constructor; the Brand comes before
   * the tracker here, unlike in the upsell factory.
   */
  public static VideosFilterViewModel newViewModel(SchedulerProvider session,
      VideoRepository videoRepository, ResultChannel settings,
      ErrorMessageProvider bookmarkRepository, Brand subscription, AnalyticsTracker navigator) {
    return new VideosFilterViewModel(session, videoRepository, settings, bookmarkRepository, subscription, navigator);
  }

  @Override
  public VideosFilterViewModel get() {
    // Providers are read in declaration order, one call each per view model.
    return newViewModel(
        sessionProvider.get(),
        videoRepositoryProvider.get(),
        settingsProvider.get(),
        bookmarkRepositoryProvider.get(),
        subscriptionProvider.get(),
        navigatorProvider.get());
  }
}
