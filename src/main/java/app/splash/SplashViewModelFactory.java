/*
 * Implements Dagger's Factory for SplashViewModel, which takes seven dependencies: a
 * SchedulerProvider, a ConnectivityProvider, an AuthService, a StringSource, a UserRepository, a
 * MilestoneProvider and a PreferenceStore. The constructor stores one provider for each. Every
 * get() resolves all seven and passes the results to newInstance, which builds a new view model.
 * create() mirrors the constructor. newInstance() is also usable directly by callers that already
 * hold the seven instances. Several field names differ from their types, for example
 * stringProvider holds a StringSource provider and preferencesProvider a PreferenceStore provider,
 * so match them by type when editing.
 */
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

public final class SplashViewModelFactory implements Factory<SplashViewModel> {
  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<ConnectivityProvider> connectivityChangesProviderProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<StringSource> stringProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MilestoneProvider> milestoneProviderProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  public SplashViewModelFactory(Provider<SchedulerProvider> schedulersProvider,
      Provider<ConnectivityProvider> connectivityChangesProviderProvider,
      Provider<AuthService> authServiceProvider, Provider<StringSource> stringProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<MilestoneProvider> milestoneProviderProvider,
      Provider<PreferenceStore> preferencesProvider) {
    this.schedulersProvider = schedulersProvider;
    this.connectivityChangesProviderProvider = connectivityChangesProviderProvider;
    this.authServiceProvider = authServiceProvider;
    this.stringProvider = stringProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.milestoneProviderProvider = milestoneProviderProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SplashViewModel get() {
    // Values are passed by position, and the providers are resolved in this order on each call.
    // Reordering these lines without reordering newInstance's parameters would break the build
    // only where the types differ.
    return newInstance(
        schedulersProvider.get(),
        connectivityChangesProviderProvider.get(),
        authServiceProvider.get(),
        stringProvider.get(),
        userRepositoryProvider.get(),
        milestoneProviderProvider.get(),
        preferencesProvider.get());
  }

  public static SplashViewModelFactory create(Provider<SchedulerProvider> schedulersProvider,
      Provider<ConnectivityProvider> connectivityChangesProviderProvider,
      Provider<AuthService> authServiceProvider, Provider<StringSource> stringProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<MilestoneProvider> milestoneProviderProvider,
      Provider<PreferenceStore> preferencesProvider) {
    return new SplashViewModelFactory(
        schedulersProvider,
        connectivityChangesProviderProvider,
        authServiceProvider,
        stringProvider,
        userRepositoryProvider,
        milestoneProviderProvider,
        preferencesProvider);
  }

  public static SplashViewModel newInstance(SchedulerProvider schedulersProvider,
      ConnectivityProvider connectivityChangesProvider, AuthService authService, StringSource stringProvider,
      UserRepository userRepository, MilestoneProvider milestoneProvider,
      PreferenceStore preferencesProvider) {
    // The parameter order matches the SplashViewModel constructor one to one, so a change to that
    // constructor requires the same change here and in get().
    return new SplashViewModel(
        schedulersProvider, connectivityChangesProvider, authService, stringProvider, userRepository, milestoneProvider, preferencesProvider);
  }
}
