/*
 * Produces PurchaseHistoryViewModel instances for Dagger. The factory holds providers for a
 * SchedulerProvider, a BookingRepository, an ErrorHandler and an AnalyticsTracker. get() resolves
 * the four providers at call time and passes the values through newInstance into the view-model
 * constructor. Each call yields a new view model.
 */
package app.purchase.factory;

import com.cyvator.core.ErrorHandler;
import com.cyvator.logic.purchase.PurchaseHistoryViewModel;

import analytics.event.AnalyticsTracker;
import app.services.BookingRepository;
import app.util2.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PurchaseHistoryViewModelFactory implements Factory<PurchaseHistoryViewModel> {
  private final Provider<SchedulerProvider> schedulersProviderProvider;

  /**
   * Supplies the BookingRepository, the second constructor argument.
   */
  private final Provider<BookingRepository> bookingServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AnalyticsTracker> eventTrackerProvider;

  public PurchaseHistoryViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<BookingRepository> bookingServiceProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<AnalyticsTracker> eventTrackerProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.bookingServiceProvider = bookingServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public PurchaseHistoryViewModel get() {
    // The four providers are resolved left to right. A throwing provider stops construction after
    // the ones before it have run.
    return newInstance(schedulersProviderProvider.get(), bookingServiceProvider.get(), errorHandlerProvider.get(), eventTrackerProvider.get());
  }

  public static PurchaseHistoryViewModelFactory create(Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<BookingRepository> bookingServiceProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<AnalyticsTracker> eventTrackerProvider) {
    return new PurchaseHistoryViewModelFactory(schedulersProviderProvider, bookingServiceProvider, errorHandlerProvider, eventTrackerProvider);
  }

  /**
   * Accepts already resolved dependencies so the view model can be built without the factory. The
   * argument order must match PurchaseHistoryViewModel's constructor.
   */
  public static PurchaseHistoryViewModel newInstance(SchedulerProvider schedulersProvider,
      BookingRepository bookingService, ErrorHandler errorHandler,
      AnalyticsTracker eventTracker) {
    return new PurchaseHistoryViewModel(schedulersProvider, bookingService, errorHandler, eventTracker);
  }
}
