/*
 * Builds BillingDetailViewModel instances on demand for Dagger's Factory interface, from providers
 * of a scheduler provider, auth service, result channel and analytics tracker. The constructor and
 * create only capture the providers. get() resolves each provider and passes the results to the
 * static newViewModel, which does the actual construction. The factory keeps no state beyond its
 * final provider fields, and its methods can be called in any order.
 */
package app.billing.di;

import com.cyvator.logic.billing.detail.BillingDetailViewModel;

import app.factory.main.ResultChannel;
import app.services.AuthService;
import app.util2.SchedulerProvider;
import analytics.event.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BillingDetailViewModelFactory
    implements Factory<BillingDetailViewModel> {
  /**
   * Providers are held instead of resolved instances, so the four dependencies are looked up only
   * inside get() and not when the factory is built.
   */
  private final Provider<SchedulerProvider> schedulersProviderProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<ResultChannel> busProvider;

  private final Provider<AnalyticsTracker> eventTrackerProvider;

  public BillingDetailViewModelFactory(
      Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<AuthService> authServiceProvider,
      Provider<ResultChannel> busProvider,
      Provider<AnalyticsTracker> eventTrackerProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.authServiceProvider = authServiceProvider;
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static BillingDetailViewModelFactory create(
      Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<AuthService> authServiceProvider,
      Provider<ResultChannel> busProvider,
      Provider<AnalyticsTracker> eventTrackerProvider) {
    // Static entry point with the same effect as the constructor; it takes the providers in the
    // same order.
    return new BillingDetailViewModelFactory(schedulersProviderProvider, authServiceProvider, busProvider, eventTrackerProvider);
  }

  /**
   * Argument order must match the BillingDetailViewModel constructor.
   */
  public static BillingDetailViewModel newViewModel(SchedulerProvider schedulersProvider,
      AuthService authService, ResultChannel busProvider, AnalyticsTracker eventTracker) {
    return new BillingDetailViewModel(schedulersProvider, authService, busProvider, eventTracker);
  }

  @Override
  public BillingDetailViewModel get() {
    // Each call constructs a new view model. Arguments are evaluated left to right, so if one
    // provider throws, the later ones are never queried and no view model is built.
    return newViewModel(
        schedulersProviderProvider.get(),
        authServiceProvider.get(),
        busProvider.get(),
        eventTrackerProvider.get());
  }
}
