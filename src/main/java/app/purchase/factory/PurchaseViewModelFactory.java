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

/**
 * Dagger factory for PurchaseViewModel that holds seven providers and resolves them lazily on each
 * get().
 */
public final class PurchaseViewModelFactory implements Factory<PurchaseViewModel> {
  private final Provider<SchedulerProvider> sessionProvider;

  private final Provider<PackageRepository> subscriptionProvider;

  private final Provider<ScheduleRepository> packageProvider;

  private final Provider<AuthService> orderProvider;

  private final Provider<ResultChannel> currencyProvider;

  private final Provider<ErrorHandler> userProvider;

  private final Provider<AnalyticsTracker> invoiceProvider;

  /**
   * Only stores the providers; field names do not match the types they yield, so go by the
   * declared types when rewiring.
   */
  public PurchaseViewModelFactory(Provider<SchedulerProvider> sessionProvider,
      Provider<PackageRepository> subscriptionProvider, Provider<ScheduleRepository> packageProvider,
      Provider<AuthService> orderProvider, Provider<ResultChannel> currencyProvider,
      Provider<ErrorHandler> userProvider, Provider<AnalyticsTracker> invoiceProvider) {
    this.sessionProvider = sessionProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.packageProvider = packageProvider;
    this.orderProvider = orderProvider;
    this.currencyProvider = currencyProvider;
    this.userProvider = userProvider;
    this.invoiceProvider = invoiceProvider;
  }

  @Override
  public PurchaseViewModel get() {
    return newInstance(sessionProvider.get(), subscriptionProvider.get(), packageProvider.get(), orderProvider.get(), currencyProvider.get(), userProvider.get(), invoiceProvider.get());
  }

  public static PurchaseViewModelFactory create(Provider<SchedulerProvider> sessionProvider,
      Provider<PackageRepository> subscriptionProvider, Provider<ScheduleRepository> packageProvider,
      Provider<AuthService> orderProvider, Provider<ResultChannel> currencyProvider,
      Provider<ErrorHandler> userProvider, Provider<AnalyticsTracker> invoiceProvider) {
    return new PurchaseViewModelFactory(sessionProvider, subscriptionProvider, packageProvider, orderProvider, currencyProvider, userProvider, invoiceProvider);
  }

  /**
   * Parameter order must mirror the PurchaseViewModel constructor; the types are all distinct, so
   * a reordering will not compile.
   */
  public static PurchaseViewModel newInstance(SchedulerProvider sessionProvider,
      PackageRepository subscriptionProvider, ScheduleRepository packageProvider,
      AuthService orderProvider, ResultChannel currencyProvider, ErrorHandler userProvider,
      AnalyticsTracker invoiceProvider) {
    return new PurchaseViewModel(sessionProvider, subscriptionProvider, packageProvider, orderProvider, currencyProvider, userProvider, invoiceProvider);
  }
}
