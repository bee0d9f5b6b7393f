/*
 * Creates UpsellViewModel objects for Dagger's Factory interface from eight providers. These cover
 * schedulers, billing and video repositories, the result channel, error messages, analytics, auth
 * and brand. Construction of the factory and the static create method only record the providers.
 * get() resolves them in declaration order and passes the instances to newViewModel, which builds
 * the view model. The only state is the final provider fields, so the factory can be reused for
 * any number of get() calls.
 */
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

public final class UpsellViewModelFactory implements Factory<UpsellViewModel> {
  /**
   * Eight final provider fields, each read once per get() call and never reassigned after the
   * constructor.
   */
  private final Provider<SchedulerProvider> schedulersProviderProvider;

  private final Provider<BillingRepository> billingManagerProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<ResultChannel> communicationBusProvider;

  private final Provider<ErrorMessageProvider> errorHandlerProvider;

  private final Provider<AnalyticsTracker> eventTrackerProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<Brand> brandProvider;

  /**
   * The parameter order here, with auth and brand last, is the same order get() and newViewModel
   * use. Keep all three in step when adding or moving a dependency.
   */
  public UpsellViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<BillingRepository> billingManagerProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ResultChannel> communicationBusProvider,
      Provider<ErrorMessageProvider> errorHandlerProvider,
      Provider<AnalyticsTracker> eventTrackerProvider,
      Provider<AuthService> authServiceProvider,
      Provider<Brand> brandProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.communicationBusProvider = communicationBusProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.authServiceProvider = authServiceProvider;
    this.brandProvider = brandProvider;
  }

  public static UpsellViewModelFactory create(Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<BillingRepository> billingManagerProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ResultChannel> communicationBusProvider,
      Provider<ErrorMessageProvider> errorHandlerProvider,
      Provider<AnalyticsTracker> eventTrackerProvider,
      Provider<AuthService> authServiceProvider,
      Provider<Brand> brandProvider) {
    // Same result as the constructor; the eight providers pass through unchanged and in the same
    // positions.
    return new UpsellViewModelFactory(schedulersProviderProvider, billingManagerProvider, videoRepositoryProvider, communicationBusProvider, errorHandlerProvider, eventTrackerProvider, authServiceProvider, brandProvider);
  }

  /**
   * Builds the view model from already-resolved instances, for callers that do not go through
   * providers.
   */
  public static UpsellViewModel newViewModel(SchedulerProvider schedulersProvider,
      BillingRepository billingManager, VideoRepository videoRepository,
      ResultChannel communicationBusProvider, ErrorMessageProvider errorHandler, AnalyticsTracker eventTracker,
      AuthService authService, Brand brand) {
    return new UpsellViewModel(schedulersProvider, billingManager, videoRepository, communicationBusProvider, errorHandler, eventTracker, authService, brand);
  }

  @Override
  public UpsellViewModel get() {
    // Each call produces a new view model. The schedulers provider is resolved first and the brand
    // provider last, and a throwing provider stops the sequence before construction.
    return newViewModel(
        schedulersProviderProvider.get(),
        billingManagerProvider.get(),
        videoRepositoryProvider.get(),
        communicationBusProvider.get(),
        errorHandlerProvider.get(),
        eventTrackerProvider.get(),
        authServiceProvider.get(),
        brandProvider.get());
  }
}
