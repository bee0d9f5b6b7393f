/*
 * Builds a ZypeAuthProvider from BuildInfo and a PreferenceStore. get() resolves both providers in
 * that order and returns a new instance each time, so two get() calls yield two separate objects
 * unless the caller scopes the factory.
 */
package app.services;

import app.preferences.PreferenceStore;

import dagger.internal.Factory;

import app.config.BuildInfo;

import javax.inject.Provider;

public final class PreferencesViewModelFactory implements Factory<ZypeAuthProvider> {
  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  public PreferencesViewModelFactory(Provider<BuildInfo> buildInfoProvider,
      Provider<PreferenceStore> preferencesProvider) {
    this.buildInfoProvider = buildInfoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static PreferencesViewModelFactory create(Provider<BuildInfo> buildInfoProvider,
      Provider<PreferenceStore> preferencesProvider) {
    return new PreferencesViewModelFactory(buildInfoProvider, preferencesProvider);
  }

  /**
   * Takes ready values in the same order as the ZypeAuthProvider constructor.
   */
  public static ZypeAuthProvider newInstance(BuildInfo buildInfo, PreferenceStore preferences) {
    return new ZypeAuthProvider(buildInfo, preferences);
  }

  @Override
  public ZypeAuthProvider get() {
    return newInstance(buildInfoProvider.get(), preferencesProvider.get());
  }
}
