package app.purchase.factory;

import com.cyvator.core.ErrorHandler;
import com.cyvator.logic.purchase.MembershipDetailsViewModel;

import app.services.AuthService;
import app.util2.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for MembershipDetailsViewModel that holds three providers and resolves them only
 * when get() runs.
 */
public final class MembershipDetailsViewModelFactory implements Factory<MembershipDetailsViewModel> {
  private final Provider<SchedulerProvider> sessionProvider;

  private final Provider<AuthService> billingProvider;

  private final Provider<ErrorHandler> userProvider;

  public MembershipDetailsViewModelFactory(Provider<SchedulerProvider> sessionProvider,
      Provider<AuthService> billingProvider, Provider<ErrorHandler> userProvider) {
    this.sessionProvider = sessionProvider;
    this.billingProvider = billingProvider;
    this.userProvider = userProvider;
  }

  @Override
  public MembershipDetailsViewModel get() {
    return newInstance(sessionProvider.get(), billingProvider.get(), userProvider.get());
  }

  public static MembershipDetailsViewModelFactory create(
      Provider<SchedulerProvider> sessionProvider, Provider<AuthService> billingProvider,
      Provider<ErrorHandler> userProvider) {
    return new MembershipDetailsViewModelFactory(sessionProvider, billingProvider, userProvider);
  }

  /**
   * Parameter order mirrors the view model constructor; the three types differ, so a reordering is
   * caught at compile time.
   */
  public static MembershipDetailsViewModel newInstance(SchedulerProvider sessionProvider,
      AuthService billingProvider, ErrorHandler userProvider) {
    return new MembershipDetailsViewModel(sessionProvider, billingProvider, userProvider);
  }
}
