/*
 * Implements Dagger's Factory for ErrorContainerViewModel from three dependencies: a
 * SchedulerProvider, a ConnectivityProvider and an AuthService. The constructor keeps the three
 * providers. Each get() resolves them and forwards the results to newInstance, which constructs a
 * new view model. create() is a static equivalent of the constructor, and newInstance() lets
 * callers build the view model from instances they already hold.
 */
package app.splash;

import com.cyvator.logic.splash.ErrorContainerViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.services.AuthService;

import app.util2.SchedulerProvider;

import app.connectivity.ConnectivityProvider;

public final class ErrorContainerViewModelFactory implements Factory<ErrorContainerViewModel> {
  private final Provider<SchedulerProvider> schedulersProviderProvider;

  private final Provider<ConnectivityProvider> connectivityChangesProviderProvider;

  private final Provider<AuthService> authServiceProvider;

  public ErrorContainerViewModelFactory(
      Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<ConnectivityProvider> connectivityChangesProviderProvider,
      Provider<AuthService> authServiceProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.connectivityChangesProviderProvider = connectivityChangesProviderProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public ErrorContainerViewModel get() {
    // The arguments are positional, so the provider order here must match newInstance's parameter
    // order. Each provider is asked once per get() call.
    return newInstance(
        schedulersProviderProvider.get(), connectivityChangesProviderProvider.get(), authServiceProvider.get());
  }

  public static ErrorContainerViewModelFactory create(
      Provider<SchedulerProvider> schedulersProviderProvider,
      Provider<ConnectivityProvider> connectivityChangesProviderProvider,
      Provider<AuthService> authServiceProvider) {
    return new ErrorContainerViewModelFactory(
        schedulersProviderProvider, connectivityChangesProviderProvider, authServiceProvider);
  }

  public static ErrorContainerViewModel newInstance(SchedulerProvider schedulersProvider,
      ConnectivityProvider connectivityChangesProvider, AuthService authService) {
    return new ErrorContainerViewModel(schedulersProvider, connectivityChangesProvider, authService);
  }
}
