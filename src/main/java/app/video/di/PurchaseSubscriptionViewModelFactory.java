package app.video.di;

import com.cyvator.core.ErrorMessageProvider;
import com.cyvator.logic.video.PurchaseSubscriptionViewModel;

import app.brand.Brand;
import app.factory.main.ResultChannel;
import app.services.BillingRepository;
import app.services.VideoRepository;
import app.util2.SchedulerProvider;
import analytics.event.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a PurchaseSubscriptionViewModel on each get() from seven lazily resolved dependencies; it
 * is the same set as the upsell factory without AuthService.
 */
public final class PurchaseSubscriptionViewModelFactory
    implements Factory<PurchaseSubscriptionViewModel> {
  private final Provider<SchedulerProvider> sessionProvider;

  private final Provider<BillingRepository> subscriptionRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<ResultChannel> settingsProvider;

  /**
   * The field name says analytics, but the type is ErrorMessageProvider.
   */
  private final Provider<ErrorMessageProvider> analyticsProvider;

  private final Provider<AnalyticsTracker> navigatorProvider;

  /**
   * This field holds the Brand and is passed last.
   */
  private final Provider<Brand> subscriptionProvider;

  public PurchaseSubscriptionViewModelFactory(Provider<SchedulerProvider> sessionProvider,
      Provider<BillingRepository> subscriptionRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ResultChannel> settingsProvider,
      Provider<ErrorMessageProvider> analyticsProvider,
      Provider<AnalyticsTracker> navigatorProvider,
      Provider<Brand> subscriptionProvider) {
    this.sessionProvider = sessionProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  public static PurchaseSubscriptionViewModelFactory create(
      Provider<SchedulerProvider> sessionProvider,
      Provider<BillingRepository> subscriptionRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ResultChannel> settingsProvider,
      Provider<ErrorMessageProvider> analyticsProvider,
      Provider<AnalyticsTracker> navigatorProvider,
      Provider<Brand> subscriptionProvider) {
    return new PurchaseSubscriptionViewModelFactory(sessionProvider, subscriptionRepositoryProvider, videoRepositoryProvider, settingsProvider, analyticsProvider, navigatorProvider, subscriptionProvider);
  }

  /**
   * The parameter order mirrors the PurchaseSubscriptionViewModel constructor; keep the two in
   * step when adding dependencies.
   */
  public static PurchaseSubscriptionViewModel newViewModel(SchedulerProvider session,
      BillingRepository subscriptionRepository, VideoRepository videoRepository,
      ResultChannel settings, ErrorMessageProvider analytics, AnalyticsTracker navigator,
      Brand subscription) {
    return new PurchaseSubscriptionViewModel(session, subscriptionRepository, videoRepository, settings, analytics, navigator, subscription);
  }

  @Override
  public PurchaseSubscriptionViewModel get() {
    // Providers are read once each per call and in parameter order.
    return newViewModel(
        sessionProvider.get(),
        subscriptionRepositoryProvider.get(),
        videoRepositoryProvider.get(),
        settingsProvider.get(),
        analyticsProvider.get(),
        navigatorProvider.get(),
        subscriptionProvider.get());
  }
}
