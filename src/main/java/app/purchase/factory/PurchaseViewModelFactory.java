/*
 * Creates PurchaseViewModel instances for Dagger. Seven providers are stored: schedulers,
 * packages, a ScheduleRepository, authentication, a ResultChannel, error handling and analytics.
 * get() resolves all seven at call time, in field order, and passes the values to newInstance.
 * newInstance calls the view-model constructor in that same positional order. No instance is
 * cached.
 */
package app.purchase.factory;

import com.cyvator.core.ErrorHandler;
import com.cyvator.logic.purchase.PurchaseViewModel;

import analytics.event.AnalyticsTracker;
import app.factory.main.ResultChannel;
import app.services.AuthService;
import app.services.PackageRepository;
import app.services.ScheduleRepository;
import app.util2.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PurchaseViewModelFactory implements Factory<PurchaseViewModel> {
  private final Provider<SchedulerProvider> schedulersProviderProvider;

  private final Provider<PackageRepository> packagesServiceProvider;

  /**
   * This provider yields a ScheduleRepository, which is passed as the third constructor argument.
   */
  private final Provider<ScheduleRepository> brandServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<ResultChannel> communicationBusProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * The tracker provider is resolved last, so its value is always the final argument.
   */
  private final Provider<AnalyticsTracker> eventTrackerProvider;

  /**
   * Only stores the providers.
   */
  public PurchaseViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<PackageRepository> packagesServiceProvider, Provider<ScheduleRepository> brandServiceProvider,
      Provider<AuthService> authServiceProvider, Provider<ResultChannel> communicationBusProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<AnalyticsTracker> eventTrackerProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.packagesServiceProvider = packagesServiceProvider;
    this.brandServiceProvider = brandServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.communicationBusProvider = communicationBusProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public PurchaseViewModel get() {
    // Arguments are evaluated left to right, so each provider's get() runs in field order. If any
    // throws, no view model is built, and a null provider field causes a NullPointerException
    // here.
    return newInstance(schedulersProviderProvider.get(), packagesServiceProvider.get(), brandServiceProvider.get(), authServiceProvider.get(), communicationBusProvider.get(), errorHandlerProvider.get(), eventTrackerProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the providers in the same order.
   */
  public static PurchaseViewModelFactory create(Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<PackageRepository> packagesServiceProvider, Provider<ScheduleRepository> brandServiceProvider,
      Provider<AuthService> authServiceProvider, Provider<ResultChannel> communicationBusProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<AnalyticsTracker> eventTrackerProvider) {
    return new PurchaseViewModelFactory(schedulersProviderProvider, packagesServiceProvider, brandServiceProvider, authServiceProvider, communicationBusProvider, errorHandlerProvider, eventTrackerProvider);
  }

  /**
   * The parameter named communicationBusProvider receives the ResultChannel value already resolved
   * in get(), not a Provider. The full argument order must match PurchaseViewModel's constructor.
   */
  public static PurchaseViewModel newInstance(SchedulerProvider schedulersProvider,
      PackageRepository packagesService, ScheduleRepository brandService,
      AuthService authService, ResultChannel communicationBusProvider, ErrorHandler errorHandler,
      AnalyticsTracker eventTracker) {
    return new PurchaseViewModel(schedulersProvider, packagesService, brandService, authService, communicationBusProvider, errorHandler, eventTracker);
  }
}
