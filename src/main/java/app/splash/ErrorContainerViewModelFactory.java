package app.splash;

import com.cyvator.logic.splash.ErrorContainerViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.services.AuthService;

import app.util2.SchedulerProvider;

import app.connectivity.ConnectivityProvider;

/**
 * Each provider is resolved once per get(); construction only stores them.
 */
public final class ErrorContainerViewModelFactory implements Factory<ErrorContainerViewModel> {
  private final Provider<SchedulerProvider> schedulersProviderProvider;

  /**
   * Supplies the ConnectivityProvider that becomes the view model's errorHandler argument.
   */
  private final Provider<ConnectivityProvider> errorHandlerProvider;

  private final Provider<AuthService> authServiceProvider;

  public ErrorContainerViewModelFactory(
      Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<ConnectivityProvider> errorHandlerProvider,
      Provider<AuthService> authServiceProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public ErrorContainerViewModel get() {
    // The order must match the ErrorContainerViewModel constructor: schedulers, connectivity,
    // auth.
    return newInstance(
        schedulersProviderProvider.get(), errorHandlerProvider.get(), authServiceProvider.get());
  }

  public static ErrorContainerViewModelFactory create(
      Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<ConnectivityProvider> errorHandlerProvider,
      Provider<AuthService> authServiceProvider) {
    return new ErrorContainerViewModelFactory(
        schedulersProviderProvider, errorHandlerProvider, authServiceProvider);
  }

  public static ErrorContainerViewModel newInstance(SchedulerProvider schedulersProvider,
      ConnectivityProvider errorHandler, AuthService authService) {
    return new ErrorContainerViewModel(schedulersProvider, errorHandler, authService);
  }
}
