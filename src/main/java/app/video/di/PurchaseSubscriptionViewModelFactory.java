/*
 * Produces PurchaseSubscriptionViewModel instances for Dagger's Factory interface from seven
 * providers: schedulers, billing repository, video repository, result channel, error message
 * provider, analytics tracker and brand. The constructor and create store the providers without
 * resolving them. get() resolves all seven in declaration order and forwards them to newViewModel,
 * which invokes the view model constructor. Because the factory holds no mutable state, concurrent
 * or repeated get() calls do not interfere through it. Whether the resolved dependencies are
 * shared between view models depends on the providers, not on this class.
 */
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

public final class PurchaseSubscriptionViewModelFactory
    implements Factory<PurchaseSubscriptionViewModel> {
  /**
   * All seven provider fields are final and assigned once in the constructor; get() reads them but
   * never reassigns them.
   */
  private final Provider<SchedulerProvider> schedulersProviderProvider;

  private final Provider<BillingRepository> billingManagerProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<ResultChannel> communicationBusProvider;

  private final Provider<ErrorMessageProvider> errorHandlerProvider;

  private final Provider<AnalyticsTracker> eventTrackerProvider;

  private final Provider<Brand> brandProvider;

  /**
   * Only stores references. No dependency is created until get() runs, so building the factory
   * costs nothing beyond the assignments.
   */
  public PurchaseSubscriptionViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<BillingRepository> billingManagerProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ResultChannel> communicationBusProvider,
      Provider<ErrorMessageProvider> errorHandlerProvider,
      Provider<AnalyticsTracker> eventTrackerProvider,
      Provider<Brand> brandProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.communicationBusProvider = communicationBusProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.brandProvider = brandProvider;
  }

  public static PurchaseSubscriptionViewModelFactory create(
      Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<BillingRepository> billingManagerProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ResultChannel> communicationBusProvider,
      Provider<ErrorMessageProvider> errorHandlerProvider,
      Provider<AnalyticsTracker> eventTrackerProvider,
      Provider<Brand> brandProvider) {
    // Equivalent to calling the constructor; the argument order must stay aligned with its
    // parameter list.
    return new PurchaseSubscriptionViewModelFactory(schedulersProviderProvider, billingManagerProvider, videoRepositoryProvider, communicationBusProvider, errorHandlerProvider, eventTrackerProvider, brandProvider);
  }

  /**
   * Direct construction path for callers that already have resolved instances. It bypasses the
   * providers entirely.
   */
  public static PurchaseSubscriptionViewModel newViewModel(SchedulerProvider schedulersProvider,
      BillingRepository billingManager, VideoRepository videoRepository,
      ResultChannel communicationBusProvider, ErrorMessageProvider errorHandler, AnalyticsTracker eventTracker,
      Brand brand) {
    return new PurchaseSubscriptionViewModel(schedulersProvider, billingManager, videoRepository, communicationBusProvider, errorHandler, eventTracker, brand);
  }

  @Override
  public PurchaseSubscriptionViewModel get() {
    // Resolves the providers left to right, from schedulers to brand. An exception from any
    // provider aborts the call before the view model exists.
    return newViewModel(
        schedulersProviderProvider.get(),
        billingManagerProvider.get(),
        videoRepositoryProvider.get(),
        communicationBusProvider.get(),
        errorHandlerProvider.get(),
        eventTrackerProvider.get(),
        brandProvider.get());
  }
}
