/*
 * Builds MyPurchasesViewModel instances for Dagger. Each of the view model's dependencies sits
 * behind a provider: scheduling, packages, authentication, video, brand, error handling, a
 * ResultChannel and analytics tracking. The constructor and create only capture the providers.
 * get() resolves every provider at call time, in declaration order, and forwards the values to
 * newInstance. newInstance calls the view-model constructor with the arguments in the same
 * positional order. Each get() returns a new view model.
 */
package app.purchase.factory;

import com.cyvator.core.ErrorHandler;
import com.cyvator.logic.purchase.MyPurchasesViewModel;

import analytics.event.AnalyticsTracker;
import app.brand.Brand;
import app.factory.main.ResultChannel;
import app.services.AuthService;
import app.services.PackageRepository;
import app.services.VideoRepository;
import app.util2.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for MyPurchasesViewModel that holds eight providers.
 */
public final class MyPurchasesViewModelFactory implements Factory<MyPurchasesViewModel> {
  private final Provider<SchedulerProvider> schedulersProviderProvider;

  private final Provider<PackageRepository> packagesServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  /**
   * Supplies the VideoRepository that becomes the fourth constructor argument.
   */
  private final Provider<VideoRepository> zypeServiceProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Supplies the ResultChannel passed as the seventh argument, just before the analytics tracker.
   */
  private final Provider<ResultChannel> communicationBusProvider;

  private final Provider<AnalyticsTracker> eventTrackerProvider;

  /**
   * Parameter order here matches create, get and newInstance. Reordering one of them without the
   * others would still compile wherever two adjacent parameters share a type. None do here, so a
   * mismatch would fail at compile time.
   */
  public MyPurchasesViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<PackageRepository> packagesServiceProvider, Provider<AuthService> authServiceProvider,
      Provider<VideoRepository> zypeServiceProvider, Provider<Brand> brandProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<ResultChannel> communicationBusProvider,
      Provider<AnalyticsTracker> eventTrackerProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.packagesServiceProvider = packagesServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.zypeServiceProvider = zypeServiceProvider;
    this.brandProvider = brandProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.communicationBusProvider = communicationBusProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public MyPurchasesViewModel get() {
    // The eight providers are resolved left to right, exactly in constructor order. If any
    // provider throws, the exception leaves get() with the earlier providers already called and no
    // view model created. A null provider field causes a NullPointerException here, not at
    // construction.
    return newInstance(schedulersProviderProvider.get(), packagesServiceProvider.get(), authServiceProvider.get(), zypeServiceProvider.get(), brandProvider.get(), errorHandlerProvider.get(), communicationBusProvider.get(), eventTrackerProvider.get());
  }

  /**
   * Static entry point with the same parameters and order as the constructor; it delegates to it
   * unchanged.
   */
  public static MyPurchasesViewModelFactory create(Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<PackageRepository> packagesServiceProvider, Provider<AuthService> authServiceProvider,
      Provider<VideoRepository> zypeServiceProvider, Provider<Brand> brandProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<ResultChannel> communicationBusProvider,
      Provider<AnalyticsTracker> eventTrackerProvider) {
    return new MyPurchasesViewModelFactory(schedulersProviderProvider, packagesServiceProvider, authServiceProvider, zypeServiceProvider, brandProvider, errorHandlerProvider, communicationBusProvider, eventTrackerProvider);
  }

  /**
   * Lets tests or other callers build the view model directly from resolved dependencies. The
   * eight values are passed straight through in the order MyPurchasesViewModel's constructor
   * declares.
   */
  public static MyPurchasesViewModel newInstance(SchedulerProvider schedulersProvider,
      PackageRepository packagesService, AuthService authService,
      VideoRepository zypeService, Brand brand, ErrorHandler errorHandler,
      ResultChannel communicationBus, AnalyticsTracker eventTracker) {
    return new MyPurchasesViewModel(schedulersProvider, packagesService, authService, zypeService, brand, errorHandler, communicationBus, eventTracker);
  }
}
