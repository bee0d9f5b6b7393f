package app.factory.main;

import app.brand.Brand;

import app.services.AuthService;

import app.util2.SchedulerProvider;

import com.cyvator.logic.MainViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.connectivity.ConnectivityProvider;

public final class MainViewModelFactory implements Factory<MainViewModel> {

  /**
   * Field names do not match their types; go by the type parameter, not the name, when wiring or
   * reordering arguments.
   */
  private final Provider<ConnectivityProvider> repositoryProvider;
  private final Provider<AuthService> authProvider;
  private final Provider<Brand> dataSourceProvider;
  private final Provider<ResultChannel> sessionProvider;
  private final Provider<SchedulerProvider> settingsProvider;

  public MainViewModelFactory(Provider<ConnectivityProvider> repositoryProvider,
      Provider<AuthService> authProvider, Provider<Brand> dataSourceProvider,
      Provider<ResultChannel> sessionProvider, Provider<SchedulerProvider> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authProvider = authProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MainViewModelFactory create(Provider<ConnectivityProvider> repositoryProvider,
      Provider<AuthService> authProvider, Provider<Brand> dataSourceProvider,
      Provider<ResultChannel> sessionProvider, Provider<SchedulerProvider> settingsProvider) {
    return new MainViewModelFactory(repositoryProvider, authProvider, dataSourceProvider,
        sessionProvider, settingsProvider);
  }

  /**
   * Argument order must match the MainViewModel constructor: connectivity, auth, brand, result
   * channel, scheduler.
   */
  public static MainViewModel newInstance(ConnectivityProvider connectivityProvider,
      AuthService authService, Brand brandHelper, ResultChannel mainChannel,
      SchedulerProvider scheduler) {
    return new MainViewModel(connectivityProvider, authService, brandHelper, mainChannel, scheduler);
  }

  /**
   * Each call builds a new MainViewModel and asks every provider for a value once, in constructor
   * order.
   */
  @Override public MainViewModel get() {
    return newInstance(repositoryProvider.get(), authProvider.get(), dataSourceProvider.get(),
        sessionProvider.get(), settingsProvider.get());
  }
}
