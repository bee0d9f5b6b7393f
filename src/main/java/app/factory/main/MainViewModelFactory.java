/*
 * Builds MainViewModel objects for Dagger. The constructor stores five javax.inject providers. get
 * pulls one value from each and hands them to newInstance, which calls the MainViewModel
 * constructor. The order is connectivity, auth, brand, result channel, schedulers. It stays the
 * same across the constructor, create, newInstance and get, and MainViewModel receives its
 * arguments by that position.
 */
package app.factory.main;

import app.brand.Brand;

import app.services.AuthService;

import app.util2.SchedulerProvider;

import com.cyvator.logic.MainViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.connectivity.ConnectivityProvider;

public final class MainViewModelFactory implements Factory<MainViewModel> {

  private final Provider<ConnectivityProvider> connectivityProviderProvider;
  private final Provider<AuthService> authProvider;
  private final Provider<Brand> brandProvider;
  /**
   * Supplies the ResultChannel that MainViewModel receives as its fourth argument.
   */
  private final Provider<ResultChannel> communicationBusProvider;
  private final Provider<SchedulerProvider> schedulersProviderProvider;

  public MainViewModelFactory(Provider<ConnectivityProvider> connectivityProviderProvider,
      Provider<AuthService> authProvider, Provider<Brand> brandProvider,
      Provider<ResultChannel> communicationBusProvider, Provider<SchedulerProvider> schedulersProviderProvider) {
    this.connectivityProviderProvider = connectivityProviderProvider;
    this.authProvider = authProvider;
    this.brandProvider = brandProvider;
    this.communicationBusProvider = communicationBusProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  public static MainViewModelFactory create(Provider<ConnectivityProvider> connectivityProviderProvider,
      Provider<AuthService> authProvider, Provider<Brand> brandProvider,
      Provider<ResultChannel> communicationBusProvider, Provider<SchedulerProvider> schedulersProviderProvider) {
    return new MainViewModelFactory(connectivityProviderProvider, authProvider, brandProvider,
        communicationBusProvider, schedulersProviderProvider);
  }

  /**
   * Builds a MainViewModel from values already in hand, without touching any provider; get reuses
   * it once each provider is resolved.
   */
  public static MainViewModel newInstance(ConnectivityProvider connectivityProvider,
      AuthService authService, Brand brandHelper, ResultChannel mainChannel,
      SchedulerProvider scheduler) {
    return new MainViewModel(connectivityProvider, authService, brandHelper, mainChannel, scheduler);
  }

  /**
   * Every call makes a new MainViewModel, calling get once on each of the five providers, left to
   * right.
   */
  @Override public MainViewModel get() {
    return newInstance(connectivityProviderProvider.get(), authProvider.get(), brandProvider.get(),
        communicationBusProvider.get(), schedulersProviderProvider.get());
  }
}
