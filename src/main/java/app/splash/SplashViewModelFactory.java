package app.splash;

import com.cyvator.logic.splash.SplashViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.dashboard.modules.MilestoneProvider;

import app.preferences.PreferenceStore;

import app.services.AuthService;

import app.services.UserRepository;

import app.text.StringSource;

import app.util2.SchedulerProvider;

import app.connectivity.ConnectivityProvider;

/**
 * Seven providers are stored here and resolved on every get(), so nothing is fetched until a view
 * model is requested.
 */
public final class SplashViewModelFactory implements Factory<SplashViewModel> {
  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<ConnectivityProvider> errorHandlerProvider;

  private final Provider<AuthService> authServiceProvider;

  /**
   * configProvider supplies the StringSource, which is passed fourth.
   */
  private final Provider<StringSource> configProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * userProvider supplies the MilestoneProvider, which is passed sixth.
   */
  private final Provider<MilestoneProvider> userProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  public SplashViewModelFactory(Provider<SchedulerProvider> schedulersProvider,
      Provider<ConnectivityProvider> errorHandlerProvider,
      Provider<AuthService> authServiceProvider, Provider<StringSource> configProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<MilestoneProvider> userProvider,
      Provider<PreferenceStore> preferencesProvider) {
    this.schedulersProvider = schedulersProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.authServiceProvider = authServiceProvider;
    this.configProvider = configProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userProvider = userProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SplashViewModel get() {
    // All seven arguments have distinct types, so reordering them fails to compile rather than
    // miswiring the view model.
    return newInstance(
        schedulersProvider.get(),
        errorHandlerProvider.get(),
        authServiceProvider.get(),
        configProvider.get(),
        userRepositoryProvider.get(),
        userProvider.get(),
        preferencesProvider.get());
  }

  public static SplashViewModelFactory create(Provider<SchedulerProvider> schedulersProvider,
      Provider<ConnectivityProvider> errorHandlerProvider,
      Provider<AuthService> authServiceProvider, Provider<StringSource> configProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<MilestoneProvider> userProvider,
      Provider<PreferenceStore> preferencesProvider) {
    return new SplashViewModelFactory(
        schedulersProvider,
        errorHandlerProvider,
        authServiceProvider,
        configProvider,
        userRepositoryProvider,
        userProvider,
        preferencesProvider);
  }

  /**
   * Static entry point for callers that hold instances rather than providers.
   */
  public static SplashViewModel newInstance(SchedulerProvider schedulersProvider,
      ConnectivityProvider errorHandler, AuthService authService, StringSource configProvider,
      UserRepository userRepository, MilestoneProvider userProvider,
      PreferenceStore preferencesProvider) {
    return new SplashViewModel(
        schedulersProvider, errorHandler, authService, configProvider, userRepository, userProvider, preferencesProvider);
  }
}
