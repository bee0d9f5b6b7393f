/*
 * Creates MembershipDetailsViewModel instances for Dagger from three dependencies: a
 * SchedulerProvider, an AuthService and an ErrorHandler. Each is held behind its own provider.
 * get() resolves all three at call time and passes them through newInstance to the view-model
 * constructor, in that constructor's order.
 */
package app.purchase.factory;

import com.cyvator.core.ErrorHandler;
import com.cyvator.logic.purchase.MembershipDetailsViewModel;

import app.services.AuthService;
import app.util2.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MembershipDetailsViewModelFactory implements Factory<MembershipDetailsViewModel> {
  /**
   * This field holds a provider of the SchedulerProvider, so its get() yields the
   * SchedulerProvider passed as the first constructor argument.
   */
  private final Provider<SchedulerProvider> schedulersProviderProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public MembershipDetailsViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<AuthService> authServiceProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.authServiceProvider = authServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MembershipDetailsViewModel get() {
    // Arguments are evaluated left to right. If one provider throws, the providers before it have
    // already been called, and no view model is built.
    return newInstance(schedulersProviderProvider.get(), authServiceProvider.get(), errorHandlerProvider.get());
  }

  public static MembershipDetailsViewModelFactory create(
      Provider<SchedulerProvider> schedulersProviderProvider, Provider<AuthService> authServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new MembershipDetailsViewModelFactory(schedulersProviderProvider, authServiceProvider, errorHandlerProvider);
  }

  /**
   * Static so the view model can be built from already resolved values. The parameter order must
   * stay aligned with MyPurchasesViewModel's sibling constructor here, MembershipDetailsViewModel.
   */
  public static MembershipDetailsViewModel newInstance(SchedulerProvider schedulersProvider,
      AuthService authService, ErrorHandler errorHandler) {
    return new MembershipDetailsViewModel(schedulersProvider, authService, errorHandler);
  }
}
