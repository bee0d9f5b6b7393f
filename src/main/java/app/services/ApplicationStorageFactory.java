package app.services;

import android.app.Application;

import app.preferences.PreferenceStore;

import dagger.internal.Factory;

import app.config.BuildInfo;

import javax.inject.Provider;

/**
 * Builds RevenueCatService from the same three dependencies as ApplicationServiceFactory. Only the
 * product type differs, so keep the two in step when either constructor changes.
 */
public final class ApplicationStorageFactory implements Factory<RevenueCatService> {
  private final Provider<Application> applicationProvider;

  private final Provider<BuildInfo> settingsProvider;

  private final Provider<PreferenceStore> repositoryProvider;

  public ApplicationStorageFactory(Provider<Application> applicationProvider,
      Provider<BuildInfo> settingsProvider, Provider<PreferenceStore> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ApplicationStorageFactory create(Provider<Application> applicationProvider,
      Provider<BuildInfo> settingsProvider, Provider<PreferenceStore> repositoryProvider) {
    return new ApplicationStorageFactory(applicationProvider, settingsProvider, repositoryProvider);
  }

  /**
   * The parameter called settings is BuildInfo and repository is PreferenceStore. The names follow
   * the fields, not the roles.
   */
  public static RevenueCatService newInstance(Application application, BuildInfo settings,
      PreferenceStore repository) {
    return new RevenueCatService(application, settings, repository);
  }

  @Override
  public RevenueCatService get() {
    // Each call resolves the providers again and constructs a new service.
    return newInstance(applicationProvider.get(), settingsProvider.get(), repositoryProvider.get());
  }
}
