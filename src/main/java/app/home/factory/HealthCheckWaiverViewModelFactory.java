/*
 * Builds a HealthCheckWaiverViewModel from a scheduler provider, the user repository and an
 * error-message provider. The constructor and create only store the Providers. get() resolves all
 * three, in constructor order, at the moment a view model is asked for.
 */
package app.home.factory;

import app.services.UserRepository;
import app.util2.SchedulerProvider;
import com.cyvator.core.ErrorMessageProvider;
import com.cyvator.logic.waiver.HealthCheckWaiverViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for HealthCheckWaiverViewModel.
 */
public final class HealthCheckWaiverViewModelFactory implements Factory<HealthCheckWaiverViewModel> {
  private final Provider<SchedulerProvider> schedulersProviderProvider;
  /**
   * userServiceProvider supplies a UserRepository, and errorHandlerProvider an
   * ErrorMessageProvider.
   */
  private final Provider<UserRepository> userServiceProvider;
  private final Provider<ErrorMessageProvider> errorHandlerProvider;

  public HealthCheckWaiverViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider, Provider<UserRepository> userServiceProvider, Provider<ErrorMessageProvider> errorHandlerProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.userServiceProvider = userServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static HealthCheckWaiverViewModelFactory create(Provider<SchedulerProvider> schedulersProviderProvider, Provider<UserRepository> userServiceProvider, Provider<ErrorMessageProvider> errorHandlerProvider) {
    return new HealthCheckWaiverViewModelFactory(schedulersProviderProvider, userServiceProvider, errorHandlerProvider);
  }

  public static HealthCheckWaiverViewModel newInstance(SchedulerProvider schedulersProvider, UserRepository userService, ErrorMessageProvider errorHandler) {
    return new HealthCheckWaiverViewModel(schedulersProvider, userService, errorHandler);
  }

  @Override
  public HealthCheckWaiverViewModel get() {
    // Each call builds a new view model; shared instances come only from the bindings' scopes.
    return newInstance(schedulersProviderProvider.get(), userServiceProvider.get(), errorHandlerProvider.get());
  }
}
