package app.billing.di;

import com.cyvator.logic.billing.detail.BillingDetailViewModel;

import app.factory.main.ResultChannel;
import app.services.AuthService;
import app.util2.SchedulerProvider;
import analytics.event.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies a new BillingDetailViewModel on each get(), with every dependency pulled from its
 * Provider at that moment rather than when the factory was built.
 */
public final class BillingDetailViewModelFactory
    implements Factory<BillingDetailViewModel> {
  private final Provider<SchedulerProvider> sessionProvider;

  private final Provider<AuthService> repositoryProvider;

  private final Provider<ResultChannel> settingsProvider;

  private final Provider<AnalyticsTracker> navigatorProvider;

  public BillingDetailViewModelFactory(
      Provider<SchedulerProvider> sessionProvider,
      Provider<AuthService> repositoryProvider,
      Provider<ResultChannel> settingsProvider,
      Provider<AnalyticsTracker> navigatorProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static BillingDetailViewModelFactory create(
      Provider<SchedulerProvider> sessionProvider,
      Provider<AuthService> repositoryProvider,
      Provider<ResultChannel> settingsProvider,
      Provider<AnalyticsTracker> navigatorProvider) {
    return new BillingDetailViewModelFactory(sessionProvider, repositoryProvider, settingsProvider, navigatorProvider);
  }

  /**
   * Argument order must match the BillingDetailViewModel constructor, because two of the four
   * parameters are easy to swap by name alone.
   */
  public static BillingDetailViewModel newViewModel(SchedulerProvider session,
      AuthService repository, ResultChannel settings, AnalyticsTracker navigator) {
    return new BillingDetailViewModel(session, repository, settings, navigator);
  }

  @Override
  public BillingDetailViewModel get() {
    // Each provider is asked once per call, so a provider that is not scoped hands this view model
    // its own fresh instance.
    return newViewModel(
        sessionProvider.get(),
        repositoryProvider.get(),
        settingsProvider.get(),
        navigatorProvider.get());
  }
}
