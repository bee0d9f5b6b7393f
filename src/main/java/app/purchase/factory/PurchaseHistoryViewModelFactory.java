package app.purchase.factory;

import com.cyvator.core.ErrorHandler;
import com.cyvator.logic.purchase.PurchaseHistoryViewModel;

import analytics.event.AnalyticsTracker;
import app.services.BookingRepository;
import app.util2.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for PurchaseHistoryViewModel that holds four providers and resolves them lazily.
 */
public final class PurchaseHistoryViewModelFactory implements Factory<PurchaseHistoryViewModel> {
  private final Provider<SchedulerProvider> sessionProvider;

  private final Provider<BookingRepository> taxProvider;

  private final Provider<ErrorHandler> userProvider;

  private final Provider<AnalyticsTracker> invoiceProvider;

  /**
   * Only stores the providers; nothing is requested from them here, so a missing binding surfaces
   * at get().
   */
  public PurchaseHistoryViewModelFactory(Provider<SchedulerProvider> sessionProvider,
      Provider<BookingRepository> taxProvider, Provider<ErrorHandler> userProvider,
      Provider<AnalyticsTracker> invoiceProvider) {
    this.sessionProvider = sessionProvider;
    this.taxProvider = taxProvider;
    this.userProvider = userProvider;
    this.invoiceProvider = invoiceProvider;
  }

  @Override
  public PurchaseHistoryViewModel get() {
    return newInstance(sessionProvider.get(), taxProvider.get(), userProvider.get(), invoiceProvider.get());
  }

  public static PurchaseHistoryViewModelFactory create(Provider<SchedulerProvider> sessionProvider,
      Provider<BookingRepository> taxProvider, Provider<ErrorHandler> userProvider,
      Provider<AnalyticsTracker> invoiceProvider) {
    return new PurchaseHistoryViewModelFactory(sessionProvider, taxProvider, userProvider, invoiceProvider);
  }

  /**
   * Parameter order mirrors the PurchaseHistoryViewModel constructor; the four types are distinct,
   * so a reordering is caught by the compiler.
   */
  public static PurchaseHistoryViewModel newInstance(SchedulerProvider sessionProvider,
      BookingRepository taxProvider, ErrorHandler userProvider,
      AnalyticsTracker invoiceProvider) {
    return new PurchaseHistoryViewModel(sessionProvider, taxProvider, userProvider, invoiceProvider);
  }
}
