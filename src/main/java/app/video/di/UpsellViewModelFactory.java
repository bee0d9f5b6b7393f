package app.video.di;

import com.cyvator.logic.video.UpsellViewModel;

import app.brand.Brand;
import app.factory.main.ResultChannel;
import app.services.AuthService;
import app.services.BillingRepository;
import app.services.VideoRepository;
import app.util2.SchedulerProvider;
import analytics.event.AnalyticsTracker;
import com.cyvator.core.ErrorMessageProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an UpsellViewModel on each get(), resolving all eight dependencies lazily through their
 * Providers.
 */
public final class UpsellViewModelFactory implements Factory<UpsellViewModel> {
  private final Provider<SchedulerProvider> sessionProvider;

  private final Provider<BillingRepository> subscriptionRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<ResultChannel> settingsProvider;

  /**
   * The field name says analytics, but it holds the ErrorMessageProvider and is passed in that
   * slot.
   */
  private final Provider<ErrorMessageProvider> analyticsProvider;

  private final Provider<AnalyticsTracker> navigatorProvider;

  private final Provider<AuthService> repositoryProvider;

  /**
   * The field name says subscription, but it holds the Brand and goes in the last constructor
   * position.
   */
  private final Provider<Brand> subscriptionProvider;

  public UpsellViewModelFactory(Provider<SchedulerProvider> sessionProvider,
      Provider<BillingRepository> subscriptionRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ResultChannel> settingsProvider,
      Provider<ErrorMessageProvider> analyticsProvider,
      Provider<AnalyticsTracker> navigatorProvider,
      Provider<AuthService> repositoryProvider,
      Provider<Brand> subscriptionProvider) {
    this.sessionProvider = sessionProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
    this.repositoryProvider = repositoryProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  public static UpsellViewModelFactory create(Provider<SchedulerProvider> sessionProvider,
      Provider<BillingRepository> subscriptionRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ResultChannel> settingsProvider,
      Provider<ErrorMessageProvider> analyticsProvider,
      Provider<AnalyticsTracker> navigatorProvider,
      Provider<AuthService> repositoryProvider,
      Provider<Brand> subscriptionProvider) {
    return new UpsellViewModelFactory(sessionProvider, subscriptionRepositoryProvider, videoRepositoryProvider, settingsProvider, analyticsProvider, navigatorProvider, repositoryProvider, subscriptionProvider);
  }

  /**
   * The parameter order matches the UpsellViewModel constructor exactly; reordering here without
   * changing the constructor would pass the wrong dependency wherever two types share a slot
   * pattern.
   */
  public static UpsellViewModel newViewModel(SchedulerProvider session,
      BillingRepository subscriptionRepository, VideoRepository videoRepository,
      ResultChannel settings, ErrorMessageProvider analytics, AnalyticsTracker navigator,
      AuthService repository, Brand subscription) {
    return new UpsellViewModel(session, subscriptionRepository, videoRepository, settings, analytics, navigator, repository, subscription);
  }

  @Override
  public UpsellViewModel get() {
    // The call order of the providers follows the parameter order, so any side effects in a
    // provider run in this sequence.
    return newViewModel(
        sessionProvider.get(),
        subscriptionRepositoryProvider.get(),
        videoRepositoryProvider.get(),
        settingsProvider.get(),
        analyticsProvider.get(),
        navigatorProvider.get(),
        repositoryProvider.get(),
        subscriptionProvider.get());
  }
}
