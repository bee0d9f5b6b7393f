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
 * Dagger factory for MyPurchasesViewModel that holds eight providers, each typed by the dependency
 * it yields rather than by its field name.
 */
public final class MyPurchasesViewModelFactory implements Factory<MyPurchasesViewModel> {
  private final Provider<SchedulerProvider> sessionProvider;

  private final Provider<PackageRepository> subscriptionProvider;

  private final Provider<AuthService> packageProvider;

  private final Provider<VideoRepository> orderProvider;

  private final Provider<Brand> paymentProvider;

  private final Provider<ErrorHandler> userProvider;

  private final Provider<ResultChannel> currencyProvider;

  private final Provider<AnalyticsTracker> invoiceProvider;

  /**
   * Stores the providers only; nothing is resolved until get(), so construction here cannot fail
   * on a missing dependency.
   */
  public MyPurchasesViewModelFactory(Provider<SchedulerProvider> sessionProvider,
      Provider<PackageRepository> subscriptionProvider, Provider<AuthService> packageProvider,
      Provider<VideoRepository> orderProvider, Provider<Brand> paymentProvider,
      Provider<ErrorHandler> userProvider, Provider<ResultChannel> currencyProvider,
      Provider<AnalyticsTracker> invoiceProvider) {
    this.sessionProvider = sessionProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.packageProvider = packageProvider;
    this.orderProvider = orderProvider;
    this.paymentProvider = paymentProvider;
    this.userProvider = userProvider;
    this.currencyProvider = currencyProvider;
    this.invoiceProvider = invoiceProvider;
  }

  @Override
  public MyPurchasesViewModel get() {
    return newInstance(sessionProvider.get(), subscriptionProvider.get(), packageProvider.get(), orderProvider.get(), paymentProvider.get(), userProvider.get(), currencyProvider.get(), invoiceProvider.get());
  }

  public static MyPurchasesViewModelFactory create(Provider<SchedulerProvider> sessionProvider,
      Provider<PackageRepository> subscriptionProvider, Provider<AuthService> packageProvider,
      Provider<VideoRepository> orderProvider, Provider<Brand> paymentProvider,
      Provider<ErrorHandler> userProvider, Provider<ResultChannel> currencyProvider,
      Provider<AnalyticsTracker> invoiceProvider) {
    return new MyPurchasesViewModelFactory(sessionProvider, subscriptionProvider, packageProvider, orderProvider, paymentProvider, userProvider, currencyProvider, invoiceProvider);
  }

  /**
   * Argument order must match the MyPurchasesViewModel constructor; all eight types are distinct,
   * so a swap fails to compile rather than miswiring silently.
   */
  public static MyPurchasesViewModel newInstance(SchedulerProvider sessionProvider,
      PackageRepository subscriptionProvider, AuthService packageProvider,
      VideoRepository orderProvider, Brand paymentProvider, ErrorHandler userProvider,
      ResultChannel currencyProvider, AnalyticsTracker invoiceProvider) {
    return new MyPurchasesViewModel(sessionProvider, subscriptionProvider, packageProvider, orderProvider, paymentProvider, userProvider, currencyProvider, invoiceProvider);
  }
}
