package app.purchase.factory;

import com.cyvator.core.ErrorHandler;
import com.cyvator.logic.purchase.PackagesViewModel;

import analytics.event.AnalyticsTracker;
import app.factory.main.ResultChannel;
import app.preferences.PreferenceStore;
import app.services.AuthService;
import app.services.BookingRepository;
import app.services.PackageRepository;
import app.services.ScheduleRepository;
import app.util2.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for PackagesViewModel that holds nine providers and resolves none of them until
 * get().
 */
public final class PackagesViewModelFactory implements Factory<PackagesViewModel> {
  private final Provider<SchedulerProvider> sessionProvider;

  private final Provider<PackageRepository> subscriptionProvider;

  private final Provider<PreferenceStore> catalogProvider;

  private final Provider<ResultChannel> currencyProvider;

  private final Provider<ErrorHandler> userProvider;

  private final Provider<AuthService> orderProvider;

  private final Provider<BookingRepository> taxProvider;

  private final Provider<ScheduleRepository> packageProvider;

  private final Provider<AnalyticsTracker> invoiceProvider;

  /**
   * Only stores the providers; the order differs from the sibling purchase factories, so match
   * each argument by type, not by position elsewhere.
   */
  public PackagesViewModelFactory(Provider<SchedulerProvider> sessionProvider,
      Provider<PackageRepository> subscriptionProvider, Provider<PreferenceStore> catalogProvider,
      Provider<ResultChannel> currencyProvider, Provider<ErrorHandler> userProvider,
      Provider<AuthService> orderProvider, Provider<BookingRepository> taxProvider,
      Provider<ScheduleRepository> packageProvider, Provider<AnalyticsTracker> invoiceProvider) {
    this.sessionProvider = sessionProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.catalogProvider = catalogProvider;
    this.currencyProvider = currencyProvider;
    this.userProvider = userProvider;
    this.orderProvider = orderProvider;
    this.taxProvider = taxProvider;
    this.packageProvider = packageProvider;
    this.invoiceProvider = invoiceProvider;
  }

  @Override
  public PackagesViewModel get() {
    return newInstance(sessionProvider.get(), subscriptionProvider.get(), catalogProvider.get(), currencyProvider.get(), userProvider.get(), orderProvider.get(), taxProvider.get(), packageProvider.get(), invoiceProvider.get());
  }

  public static PackagesViewModelFactory create(Provider<SchedulerProvider> sessionProvider,
      Provider<PackageRepository> subscriptionProvider, Provider<PreferenceStore> catalogProvider,
      Provider<ResultChannel> currencyProvider, Provider<ErrorHandler> userProvider,
      Provider<AuthService> orderProvider, Provider<BookingRepository> taxProvider,
      Provider<ScheduleRepository> packageProvider, Provider<AnalyticsTracker> invoiceProvider) {
    return new PackagesViewModelFactory(sessionProvider, subscriptionProvider, catalogProvider, currencyProvider, userProvider, orderProvider, taxProvider, packageProvider, invoiceProvider);
  }

  /**
   * Argument order must match the PackagesViewModel constructor exactly; the nine types are
   * distinct, so a misplaced argument fails to compile.
   */
  public static PackagesViewModel newInstance(SchedulerProvider sessionProvider,
      PackageRepository subscriptionProvider, PreferenceStore catalogProvider,
      ResultChannel currencyProvider, ErrorHandler userProvider, AuthService orderProvider,
      BookingRepository taxProvider, ScheduleRepository packageProvider,
      AnalyticsTracker invoiceProvider) {
    return new PackagesViewModel(sessionProvider, subscriptionProvider, catalogProvider, currencyProvider, userProvider, orderProvider, taxProvider, packageProvider, invoiceProvider);
  }
}
